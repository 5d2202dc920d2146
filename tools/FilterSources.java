import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Mirrors the source tree into the folder that the compilers read, less the files that the
 * exclusion list names (paths relative to the source root; a line ending in / names a folder;
 * # starts a comment). Unchanged files are not copied again, files no longer wanted are deleted.
 * Usage: java tools/FilterSources.java src-root excludes-file out-dir
 */
public class FilterSources {
    public static void main(String[] args) throws Exception {
        Path src = Paths.get(args[0]), out = Paths.get(args[2]);
        Set<String> files = new HashSet<>();
        List<String> dirs = new ArrayList<>();
        for (String l : Files.readAllLines(Paths.get(args[1]))) {
            l = l.strip();
            if (l.isEmpty() || l.startsWith("#")) continue;
            if (l.endsWith("/")) dirs.add(l); else files.add(l);
        }
        Set<Path> wanted = new HashSet<>();
        try (var s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (files.contains(rel) || dirs.stream().anyMatch(rel::startsWith)) continue;
                Path t = out.resolve(rel);
                wanted.add(t);
                if (Files.exists(t) && Files.size(t) == Files.size(f) && Arrays.equals(Files.readAllBytes(t), Files.readAllBytes(f))) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.exists(out)) try (var s = Files.walk(out)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                if (Files.isRegularFile(p) && !wanted.contains(p)) Files.delete(p);
                else if (Files.isDirectory(p) && !p.equals(out)) try (var d = Files.list(p)) { if (d.findAny().isEmpty()) Files.delete(p); }
            }
        }
        System.out.println(wanted.size() + " source files in the build");
    }
}
