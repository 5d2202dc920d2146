/*
 * Drives aapt2 in two phases. Each library res folder is compiled to its own zip on a thread pool.
 * Meanwhile the main thread copies the app's res tree without its public*.xml files and compiles
 * it. The public entries become a stable-ids file unless one is given, and a single link call then
 * combines the framework, manifest, assets, every library zip and the app zip. The link waits on
 * every library future, so it starts only after all compiles end. When both java and packages are
 * given, libraryR reads the R.txt that link wrote and emits the per-package R sources.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

/**
 * Compiles and links the app's and the libraries' resources with aapt2 into resources.ap_, writes
 * the app's R (gb.cydatra.pro.R) and a non-final R for each library package with the symbols of its
 * R.txt. Ids pinned in res/values/public*.xml (one file a part) are passed as --stable-ids, so they keep their values
 * and nothing becomes public.
 * Usage: java tools/AndroidRes.java key=value... with keys manifest, res, assets, libres (lists, ','),
 * packages (lists, ','), framework, out, java (R source dir, optional), stable (ids file; default
 * from public.xml).
 */
public class AndroidRes {
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument is split at its first '=', so "out=build/res" maps out to build/res. An
        // argument without '=' makes substring(0, -1) throw, and a repeated key keeps its last
        // value.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path out = Paths.get(a.get("out")), res = Paths.get(a.get("res"));
        Files.createDirectories(out.resolve("compiled"));
        List<Path> libs = new ArrayList<>();
        // libres may name several list files, each holding one res folder per line; blank lines
        // are skipped and the rest are trimmed.
        for (String list : a.get("libres").split(","))
            for (String l : Files.readAllLines(Paths.get(list))) if (!l.isBlank()) libs.add(Paths.get(l.trim()));
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        List<Future<Path>> zips = new ArrayList<>();
        for (Path lib : libs) zips.add(pool.submit(() -> {
            // The zip takes the name of the res folder's parent, so library res folders need
            // distinct parent names.
            String name = lib.getParent().getFileName().toString();
            Path zip = out.resolve("compiled").resolve(name + ".zip");
            Path stamp = lib.getParent().resolve(".stamp");
            // FixLibRes rewrites the .stamp beside a res copy each time it recopies it, so a stamp
            // newer than the zip forces a recompile. An existing zip with no stamp is reused as it
            // is.
            if (!Files.exists(zip) || (Files.exists(stamp) && Files.getLastModifiedTime(zip).compareTo(Files.getLastModifiedTime(stamp)) < 0))
                run("aapt2", "compile", "--dir", lib.toString(), "-o", zip.toString());
            return zip;
        }));
        // shutdown accepts no new tasks but lets the submitted compiles finish; their results are
        // collected through the futures at link time.
        pool.shutdown();
        // App res without public.xml: its ids go in as --stable-ids.
        Path appRes = out.resolve("app-res");
        // The copy is rebuilt from scratch so that files deleted from res do not linger and
        // Files.copy below never meets an existing target.
        deleteTree(appRes);
        List<Path> publicXml = new ArrayList<>();
        if (Files.isDirectory(res)) try (var s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // Only files whose parent folder is exactly "values" are held back; a public.xml
                // under values-v21 is copied and compiled like any other file.
                if (f.getParent().getFileName().toString().equals("values") && f.getFileName().toString().matches("public.*\\.xml")) { publicXml.add(f); continue; }
                Path t = appRes.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
            }
        }
        Path appZip = out.resolve("app.zip");
        Files.deleteIfExists(appZip);
        // The folder is created even when res is absent, so compile --dir always has a directory
        // to read.
        Files.createDirectories(appRes);
        run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());
        Path stable = out.resolve("stable-ids.txt");
        if (a.containsKey("stable")) Files.copy(Paths.get(a.get("stable")), stable, StandardCopyOption.REPLACE_EXISTING);
        else {
            String pkg = manifestPackage(Paths.get(a.get("manifest")));
            StringBuilder sb = new StringBuilder();
            for (Path f : publicXml) {
                // The pattern needs the attributes in the order type, name, id, all double-quoted.
                // Given package p, <public type="string" name="title" id="0x7f0e0001"/> becomes
                // "p:string/title = 0x7f0e0001".
                Matcher m = Pattern.compile("<public\\s+type=\"([^\"]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"([^\"]+)\"").matcher(Files.readString(f));
                while (m.find()) sb.append(pkg).append(':').append(m.group(1)).append('/').append(m.group(2)).append(" = ").append(m.group(3)).append('\n');
            }
            // With no public files an empty ids file is still written, so --stable-ids always has
            // a file.
            Files.writeString(stable, sb);
        }
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", out.resolve("resources.ap_").toString(),
                "-I", a.get("framework"), "--manifest", a.get("manifest"), "--auto-add-overlay",
                "--stable-ids", stable.toString(), "--emit-ids", out.resolve("ids.txt").toString(),
                "--output-text-symbols", out.resolve("R.txt").toString(), "--min-sdk-version", "24"));
        if (a.containsKey("assets") && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
        if (a.containsKey("java")) { cmd.add("--java"); cmd.add(a.get("java")); Files.createDirectories(Paths.get(a.get("java"))); }
        // get() blocks until that library compile ends and rethrows its failure. Because -R uses
        // overlay semantics, the app zip is added last so its resources win over library ones.
        for (Future<Path> z : zips) { cmd.add("-R"); cmd.add(z.get().toString()); }
        cmd.add("-R"); cmd.add(appZip.toString());
        run(cmd.toArray(new String[0]));
        // libraryR depends on the R.txt this link has just written.
        if (a.containsKey("java") && a.containsKey("packages")) libraryR(a, out);
    }

    /** An R per library package with the symbols its R.txt lists, values from the linked table. */
    static void libraryR(Map<String, String> a, Path out) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            // R.txt lines look like "int string title 0x7f0e0001". A limit of 4 keeps an int[]
            // value such as "{ 0x1, 0x2 }" whole, and the map key becomes "string/title".
            String[] p = l.split(" ", 4);
            if (p.length == 4) values.put(p[1] + "/" + p[2], p[3]);
        }
        String appPkg = manifestPackage(Paths.get(a.get("manifest")));
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
        for (String list : a.get("packages").split(",")) {
            Path f = Paths.get(list);
            for (String l : Files.readAllLines(f)) {
                if (l.isBlank()) continue;
                // Each packages line is "<aar folder> <package>", as UnpackAars writes it; a line
                // with only one field makes p[1] throw. The app's own package is skipped because
                // link --java already writes its R.
                String[] p = l.trim().split(" ");
                if (p[1].equals(appPkg)) continue;
                var types = byPkg.computeIfAbsent(p[1], k -> new TreeMap<>());
                for (String r : Files.readAllLines(f.getParent().resolve(p[0]).resolve("R.txt"))) {
                    String[] q = r.split(" ", 4);
                    // The TreeSet stores "kind name" pairs, sorting them and removing duplicates
                    // when several libraries share a package.
                    if (q.length >= 3) types.computeIfAbsent(q[1], k -> new TreeSet<>()).add(q[0] + " " + q[2]);
                }
            }
        }
        Path java = Paths.get(a.get("java"));
        for (var e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String sym : t.getValue()) {
                    String[] s = sym.split(" ");
                    String v = values.get(t.getKey() + "/" + s[1]);
                    // A symbol missing from the linked table gets 0 or an empty array, so the
                    // class still compiles. The fields are not final, so they are not compile-time
                    // constants that could be inlined.
                    if (v == null) v = s[0].equals("int[]") ? "{ }" : "0";
                    sb.append("    public static ").append(s[0]).append(' ').append(s[1]).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Dots become folders, so package a.b turns into java/a/b/R.java.
            Path f = java.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // The first package="…" anywhere in the file wins; with none, "" is returned and the
        // stable ids start with ":".
        return m.find() ? m.group(1) : "";
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // stall the child. On failure the whole output is printed and the message keeps at most
        // 300 characters of the command. On success at most 50 lines without "warn" are echoed.
        String o = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) { System.err.println(o); throw new RuntimeException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length()))); }
        if (!o.isBlank()) System.out.print(o.lines().filter(l -> !l.contains("warn")).limit(50).reduce("", (x, y) -> x + y + "\n"));
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse order visits children before their parents, so each directory is already empty
        // when it is deleted.
        try (var s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
    }
}
