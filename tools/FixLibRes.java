/*
 * Works in two passes over the listed res folders. First it gathers every macro definition from
 * the values* files of all folders into one map. Then it rewrites each folder into out/<name>/res,
 * inlining macro references and stripping framework attributes per XML file. The set of known
 * framework attributes comes from an aapt dump taken before any copying. res-dirs.txt lists every
 * target, copied this run or not, in the form that AndroidRes reads as libres.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Copies library res folders so that Debian's aapt2 (Android 10) links them: expands material's
 * macro resources, drops folders for API 30 and up, and removes android attributes that
 * framework-res.apk (API 29) lacks. Unchanged inputs are not copied again.
 * Usage: java tools/FixLibRes.java res-dirs.txt out-dir framework-res.apk [more res-dirs.txt ...]
 */
public class FixLibRes {
    /**
     * DOTALL lets a macro body span several lines, and the lazy .*? ends each match at the first
     * </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    public static void main(String[] args) throws Exception {
        Path out = Paths.get(args[1]);
        Set<String> known = frameworkAttrs(args[2]);
        List<Path> dirs = new ArrayList<>();
        // args[1] is the output folder and args[2] the APK; every other argument is a list file of
        // res folders.
        for (int i = 0; i < args.length; i++) if (i == 0 || i >= 3)
            for (String l : Files.readAllLines(Paths.get(args[i]))) if (!l.isBlank()) dirs.add(Paths.get(l.trim()));
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) for (Path f : xmlFiles(d)) if (f.getParent().getFileName().toString().startsWith("values")) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        List<String> list = new ArrayList<>();
        for (Path d : dirs) {
            String name = d.getParent().getFileName().toString();
            Path target = out.resolve(name).resolve("res");
            list.add(target.toAbsolutePath().toString());
            Path stamp = out.resolve(name).resolve(".stamp");
            // The stamp records only the source path, so a folder already copied from the same
            // path is skipped even if its files changed.
            if (Files.exists(stamp) && Files.readString(stamp).equals(d.toAbsolutePath().toString())) continue;
            deleteTree(out.resolve(name));
            for (Path f : walk(d)) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                // values-v31 and drawable-v30-night are skipped, while values-v29 is kept; the
                // digits must be followed by '-' or the end of the name.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                Path t = target.resolve(d.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                String s = Files.readString(f);
                s = MACRO.matcher(s).replaceAll("");
                // Up to three rounds expand macros whose bodies refer to other macros up to three
                // levels deep. Names not found in the map become @null, and quoteReplacement keeps
                // any $ or \ in a body literal.
                for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(sb);
                    s = sb.toString();
                }
                s = dropUnknown(s, known);
                Files.writeString(t, s);
            }
            Files.writeString(stamp, d.toAbsolutePath().toString());
        }
        Files.write(out.resolve("res-dirs.txt"), list);
    }

    /** Removes android:X attributes, items and attr references that API 29 does not know. */
    static String dropUnknown(String s, Set<String> known) {
        // Collects every name written after android: or android:attr/ that the dump lacks. Names
        // are word characters only, so they can be pasted into the patterns below unescaped.
        Matcher m = Pattern.compile("android:(?:attr/)?([A-Za-z0-9_]+)").matcher(s);
        Set<String> unknown = new HashSet<>();
        while (m.find()) if (!known.contains(m.group(1))) unknown.add(m.group(1));
        for (String u : unknown) {
            // Each pass removes one form: empty and attributed attr declarations, style items for
            // the attribute, XML attributes, items whose value refers to it, and attributes whose
            // value refers to it.
            s = s.replaceAll("<attr\\s+name=\"android:" + u + "\"\\s*/>", "");
            s = s.replaceAll("(?s)<attr\\s+name=\"android:" + u + "\"[^>]*?/>", "");
            s = s.replaceAll("(?s)<item\\s+name=\"android:" + u + "\"[^>]*>.*?</item>", "");
            s = s.replaceAll("\\s+android:" + u + "=\"[^\"]*\"", "");
            s = s.replaceAll("(?s)<item\\s[^>]*>\\s*[?@]android:attr/" + u + "\\s*</item>", "");
            s = s.replaceAll("\\s+[A-Za-z0-9_:]+=\"[?@]android:attr/" + u + "\"", "");
        }
        return s;
    }

    static Set<String> frameworkAttrs(String apk) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        // The dump output is read in full before waitFor so the child never blocks on a full pipe.
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) out.add(m.group(1));
        if (p.waitFor() != 0) throw new IOException("aapt dump resources failed for " + apk);
        return out;
    }

    static List<Path> walk(Path d) throws IOException {
        // Sorting fixes the file order, which in turn makes the choice among repeated macro
        // definitions repeatable.
        try (var s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }
    static List<Path> xmlFiles(Path d) throws IOException {
        return walk(d).stream().filter(p -> p.toString().endsWith(".xml")).toList();
    }
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (var s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    }
}
