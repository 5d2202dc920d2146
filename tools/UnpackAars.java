/*
 * Reads the sorted *.aar files of one folder. For each archive, its embedded jars are spread into
 * a shared class folder through unjar, and its res, manifest and R.txt are copied under
 * aars/<name>. Service files from every jar build up in a sorted map and are written only after
 * the last AAR. An owner map remembers the first AAR that supplied each entry, so later class
 * files that differ can be reported. packages.txt feeds AndroidRes's packages key, and
 * res-dirs.txt feeds FixLibRes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar go into one class
 * folder (META-INF/services concatenated, signatures and module-info skipped), res/,
 * AndroidManifest.xml and R.txt into aars/<name>/. Writes aars/packages.txt (manifest package of
 * each AAR with a non-empty R.txt) and aars/res-dirs.txt.
 * Usage: java tools/UnpackAars.java aar-files classes-dir aars-dir
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]), classes = Paths.get(args[1]), aars = Paths.get(args[2]);
        Files.createDirectories(classes);
        Files.createDirectories(aars);
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        Map<String, String> owner = new HashMap<>();
        List<String> packages = new ArrayList<>(), resDirs = new ArrayList<>();
        List<Path> files = new ArrayList<>();
        // A missing input folder yields zero AARs, but both list files are still written, empty.
        if (Files.isDirectory(in)) try (var s = Files.list(in)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(files::add); }
        for (Path aar : files) {
            // "lib-1.0.aar" becomes the folder name "lib-1.0".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aars.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The inner jar is read into memory because unjar scans it with a stream.
                        byte[] jar = zip.getInputStream(e).readAllBytes();
                        unjar(jar, classes, services, owner, name);
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = out.resolve(n);
                        Files.createDirectories(t.getParent());
                        // Existing files are overwritten, but files left over from an earlier
                        // unpack are not removed.
                        try (InputStream is = zip.getInputStream(e)) { Files.copy(is, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path rtxt = out.resolve("R.txt"), manifest = out.resolve("AndroidManifest.xml");
            // Only AARs with both a non-empty R.txt and a manifest are listed, as "name package"
            // lines.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                String m = Files.readString(manifest);
                var x = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                if (x.find()) packages.add(name + " " + x.group(1));
            }
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toAbsolutePath().toString());
        }
        for (var s : services.entrySet()) {
            Path t = classes.resolve(s.getKey());
            Files.createDirectories(t.getParent());
            Files.write(t, s.getValue().toByteArray());
        }
        Files.write(aars.resolve("packages.txt"), packages);
        Files.write(aars.resolve("res-dirs.txt"), resDirs);
        System.out.println("unpacked " + files.size() + " AARs");
    }

    static void unjar(byte[] jar, Path classes, Map<String, ByteArrayOutputStream> services, Map<String, String> owner, String from) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skips directory entries, module descriptors at any depth, the jar manifest and
                // signature files, which would clash once many jars share one folder.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || n.equals("META-INF/MANIFEST.MF")) continue;
                byte[] data = z.readAllBytes();
                if (n.startsWith("META-INF/services/")) {
                    ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                    // A newline after each contribution keeps the last line of one file from
                    // joining the first line of the next.
                    b.write(data); b.write('\n');
                    continue;
                }
                Path t = classes.resolve(n);
                // The check compares against the file on disk, written earlier this run by a
                // previous AAR, and only for class entries.
                if (n.endsWith(".class") && owner.containsKey(n) && !Arrays.equals(Files.readAllBytes(t), data))
                    System.err.println("warning: " + n + " of " + from + " differs from the copy of " + owner.get(n));
                // The first AAR stays recorded as owner, while the bytes on disk come from
                // whichever AAR wrote last.
                owner.putIfAbsent(n, from);
                Files.createDirectories(t.getParent());
                Files.write(t, data);
            }
        }
    }
}
