import java.io.*;
import java.net.URI;
import java.net.http.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * Resolves the Android libraries of deps.txt the way Gradle does (highest version wins, strict
 * ranges, POM dependencyManagement as constraints, KMP roots replaced by their -android/-jvm
 * artifact) and writes the flat list into the generated blocks of the two deps poms.
 * Usage: java tools/AarDeps.java deps.txt main-pom.xml test-pom.xml
 * deps.txt: "g:a:v" root, "test g:a:v" test root, "-g:a" ignore (a may end in *), "=g:a:v" force.
 */
public class AarDeps {
    static final String REPO = "https://repo.maven.apache.org/maven2/";
    static final Path LOCAL = Paths.get(System.getProperty("user.home"), ".m2", "repository");
    static final HttpClient HTTP = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build();

    record Dep(String ga, String version, boolean strict) {}
    static final class Pom {
        String ga, version, packaging;
        List<Dep> deps = new ArrayList<>();
        Map<String, String> managed = new LinkedHashMap<>();
    }

    static final Map<String, Pom> poms = new HashMap<>();
    static final List<String> ignores = new ArrayList<>();
    static final Map<String, String> forces = new HashMap<>();

    public static void main(String[] args) throws Exception {
        List<String> roots = new ArrayList<>(), testRoots = new ArrayList<>();
        for (String raw : Files.readAllLines(Paths.get(args[0]))) {
            String l = raw.replaceAll("#.*", "").trim();
            if (l.isEmpty()) continue;
            if (l.startsWith("-")) ignores.add(l.substring(1));
            else if (l.startsWith("=")) { String[] p = l.substring(1).split(":"); forces.put(p[0] + ":" + p[1], p[2]); }
            else if (l.startsWith("test ")) testRoots.add(l.substring(5).trim());
            else roots.add(l);
        }
        Map<String, String> main = resolve(roots);
        List<String> all = new ArrayList<>(roots); all.addAll(testRoots);
        Map<String, String> withTest = resolve(all);
        Map<String, String> test = new TreeMap<>();
        for (var e : withTest.entrySet()) if (!main.containsKey(e.getKey())) test.put(e.getKey(), e.getValue());
        for (var e : main.entrySet()) if (!e.getValue().equals(withTest.get(e.getKey())))
            System.err.println("warning: tests would move " + e.getKey() + " to " + withTest.get(e.getKey()));
        write(Paths.get(args[1]), main);
        write(Paths.get(args[2]), test);
        StringBuilder lock = new StringBuilder();
        for (var e : main.entrySet()) lock.append(e.getKey()).append(':').append(e.getValue()).append(':').append(type(e.getKey(), e.getValue())).append('\n');
        for (var e : test.entrySet()) lock.append("test ").append(e.getKey()).append(':').append(e.getValue()).append(':').append(type(e.getKey(), e.getValue())).append('\n');
        Files.writeString(Paths.get(args[0] + ".resolved"), lock);
        System.out.println(main.size() + " main artifacts, " + test.size() + " test artifacts");
    }

    static boolean ignored(String ga) {
        for (String i : ignores) {
            if (i.endsWith("*") ? ga.startsWith(i.substring(0, i.length() - 1)) : ga.equals(i)) return true;
        }
        return false;
    }

    /** Returns ga -> version of every artifact that has a file to put on the class path. */
    static Map<String, String> resolve(List<String> roots) throws Exception {
        Map<String, String> selected = new HashMap<>();
        Set<String> strict = new HashSet<>();
        for (String r : roots) { String[] p = r.split(":"); request(selected, strict, new Dep(p[0] + ":" + p[1], p[2], true)); }
        Set<String> reach;
        boolean changed;
        do {
            changed = false;
            reach = new LinkedHashSet<>();
            Deque<String> queue = new ArrayDeque<>();
            for (String r : roots) { String[] p = r.split(":"); queue.add(p[0] + ":" + p[1]); }
            Map<String, String> constraints = new HashMap<>();
            while (!queue.isEmpty()) {
                String ga = queue.poll();
                if (!reach.add(ga)) continue;
                Pom pom = pom(ga, selected.get(ga));
                if (pom == null) continue;
                for (Dep d : pom.deps) {
                    if (ignored(d.ga())) continue;
                    if (request(selected, strict, d)) changed = true;
                    queue.add(d.ga());
                }
                pom.managed.forEach((k, v) -> constraints.merge(k, v, (a, b) -> cmp(a, b) >= 0 ? a : b));
            }
            for (var c : constraints.entrySet()) {
                if (reach.contains(c.getKey()) && !ignored(c.getKey()) && request(selected, strict, new Dep(c.getKey(), c.getValue(), false))) changed = true;
            }
        } while (changed);
        Map<String, String> out = new TreeMap<>();
        for (String ga : reach) {
            Pom pom = pom(ga, selected.get(ga));
            if (pom == null || "pom".equals(pom.packaging)) continue;
            if (isKmpRoot(pom)) continue;
            out.put(ga, selected.get(ga));
        }
        return out;
    }

    static boolean isKmpRoot(Pom pom) {
        String a = pom.ga.split(":")[1], g = pom.ga.split(":")[0];
        for (Dep d : pom.deps) if (d.ga().equals(g + ":" + a + "-android") || d.ga().equals(g + ":" + a + "-jvm")) return true;
        return false;
    }

    static boolean request(Map<String, String> selected, Set<String> strict, Dep d) {
        String v = forces.getOrDefault(d.ga(), d.version());
        if (v == null) return false;
        String cur = selected.get(d.ga());
        if (cur == null || (!forces.containsKey(d.ga()) && cmp(v, cur) > 0)) {
            selected.put(d.ga(), v);
            return true;
        }
        return false;
    }

    static int cmp(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "", q = i < y.length ? y[i] : "";
            boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
            if (pn && qn) { int c = new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)); if (c != 0) return c; continue; }
            if (p.isEmpty() && !q.isEmpty()) return qn ? -1 : 1;   // 1.0 < 1.0.1, 1.0-alpha < 1.0
            if (q.isEmpty() && !p.isEmpty()) return pn ? 1 : -1;
            if (pn != qn) return pn ? 1 : -1;
            int c = p.compareToIgnoreCase(q); if (c != 0) return c;
        }
        return 0;
    }

    static final Map<String, String> types = new HashMap<>();
    static String type(String ga, String v) throws Exception {
        String key = ga + ":" + v;
        if (types.containsKey(key)) return types.get(key);
        Pom pom = pom(ga, v);
        String t = "aar".equals(pom.packaging) ? "aar" : "jar";
        if (!"aar".equals(t) && !exists(ga, v, "jar") && exists(ga, v, "aar")) t = "aar";
        types.put(key, t);
        return t;
    }

    static Path local(String ga, String v, String ext) {
        String[] p = ga.split(":");
        return LOCAL.resolve(p[0].replace('.', '/')).resolve(p[1]).resolve(v).resolve(p[1] + "-" + v + "." + ext);
    }

    static boolean exists(String ga, String v, String ext) throws Exception {
        if (Files.exists(local(ga, v, ext))) return true;
        String url = REPO + LOCAL.relativize(local(ga, v, ext)).toString().replace(File.separatorChar, '/');
        HttpResponse<Void> r = HTTP.send(HttpRequest.newBuilder(URI.create(url)).method("HEAD", HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.discarding());
        return r.statusCode() == 200;
    }

    static Document xml(String ga, String v) throws Exception {
        Path f = local(ga, v, "pom");
        if (!Files.exists(f)) {
            String url = REPO + LOCAL.relativize(f).toString().replace(File.separatorChar, '/');
            HttpResponse<byte[]> r = HTTP.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
            if (r.statusCode() != 200) { System.err.println("missing pom " + ga + ":" + v); return null; }
            Files.createDirectories(f.getParent());
            Files.write(f, r.body());
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static Element child(Element e, String name) {
        if (e == null) return null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c && c.getTagName().equals(name)) return c;
        return null;
    }
    static List<Element> children(Element e, String name) {
        List<Element> out = new ArrayList<>();
        if (e == null) return out;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c && c.getTagName().equals(name)) out.add(c);
        return out;
    }
    static String text(Element e, String name) { Element c = child(e, name); return c == null ? null : c.getTextContent().trim(); }

    /** Model with the parent's properties and managed versions merged in. */
    static final class Model { Map<String, String> props = new HashMap<>(); Map<String, String> managed = new LinkedHashMap<>(); Element root; String g, a, v; }
    static final Map<String, Model> models = new HashMap<>();

    static Model model(String ga, String v) throws Exception {
        String key = ga + ":" + v;
        if (models.containsKey(key)) return models.get(key);
        Document d = xml(ga, v);
        if (d == null) { models.put(key, null); return null; }
        Model m = new Model();
        m.root = d.getDocumentElement();
        Element parent = child(m.root, "parent");
        Model pm = null;
        if (parent != null) pm = model(text(parent, "groupId") + ":" + text(parent, "artifactId"), text(parent, "version"));
        if (pm != null) { m.props.putAll(pm.props); m.managed.putAll(pm.managed); }
        m.g = text(m.root, "groupId"); if (m.g == null) m.g = text(parent, "groupId");
        m.a = text(m.root, "artifactId");
        m.v = text(m.root, "version"); if (m.v == null) m.v = text(parent, "version");
        for (Node n = child(m.root, "properties") == null ? null : child(m.root, "properties").getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element p) m.props.put(p.getTagName(), p.getTextContent().trim());
        m.props.put("project.version", m.v); m.props.put("version", m.v); m.props.put("pom.version", m.v);
        m.props.put("project.groupId", m.g); m.props.put("groupId", m.g);
        if (pm != null) m.props.put("project.parent.version", pm.v);
        models.put(key, m);
        for (Element dep : children(child(child(m.root, "dependencyManagement"), "dependencies"), "dependency")) {
            String g = interp(m, text(dep, "groupId")), a = interp(m, text(dep, "artifactId")), ver = interp(m, text(dep, "version"));
            if (ver == null) continue;
            ver = plain(ver);
            if ("import".equals(text(dep, "scope"))) {
                Model bom = model(g + ":" + a, ver);
                if (bom != null) bom.managed.forEach(m.managed::putIfAbsent);
            } else m.managed.put(g + ":" + a, ver);
        }
        return m;
    }

    static String interp(Model m, String s) {
        if (s == null) return null;
        Matcher x = Pattern.compile("\\$\\{([^}]+)}").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (x.find()) { String r = m.props.get(x.group(1)); x.appendReplacement(sb, Matcher.quoteReplacement(r == null ? x.group() : interp(m, r))); }
        x.appendTail(sb);
        return sb.toString();
    }

    /** "[1.7.1]" -> 1.7.1; "[1.0,2.0)" -> 1.0; a plain version stays. */
    static String plain(String v) {
        v = v.trim();
        if (v.startsWith("[") || v.startsWith("(")) {
            String in = v.substring(1, v.length() - 1);
            String lo = in.split(",", -1)[0].trim();
            return lo.isEmpty() ? in.split(",", -1)[1].trim() : lo;
        }
        return v;
    }

    static Pom pom(String ga, String v) throws Exception {
        if (v == null) return null;
        String key = ga + ":" + v;
        if (poms.containsKey(key)) return poms.get(key);
        Model m = model(ga, v);
        Pom p = null;
        if (m != null) {
            p = new Pom();
            p.ga = ga; p.version = v;
            p.packaging = text(m.root, "packaging");
            for (Element dep : children(child(m.root, "dependencies"), "dependency")) {
                String scope = text(dep, "scope");
                if (scope != null && !scope.equals("compile") && !scope.equals("runtime")) continue;
                if ("true".equals(text(dep, "optional"))) continue;
                String g = interp(m, text(dep, "groupId")), a = interp(m, text(dep, "artifactId"));
                String ver = interp(m, text(dep, "version"));
                if (ver == null) ver = m.managed.get(g + ":" + a);
                if (ver == null || ver.contains("${")) { System.err.println("no version for " + g + ":" + a + " in " + key); continue; }
                p.deps.add(new Dep(g + ":" + a, plain(ver), ver.startsWith("[")));
            }
            for (Element dep : children(child(child(m.root, "dependencyManagement"), "dependencies"), "dependency")) {
                if ("import".equals(text(dep, "scope"))) continue;
                String g = interp(m, text(dep, "groupId")), a = interp(m, text(dep, "artifactId")), ver = interp(m, text(dep, "version"));
                if (ver != null && !ver.contains("${")) p.managed.put(g + ":" + a, plain(ver));
            }
        }
        poms.put(key, p);
        return p;
    }

    static void write(Path pomFile, Map<String, String> arts) throws Exception {
        StringBuilder sb = new StringBuilder("<!-- BEGIN GENERATED by tools/AarDeps.java from deps.txt: do not edit -->\n");
        for (var e : arts.entrySet()) {
            String[] p = e.getKey().split(":");
            sb.append("    <dependency><groupId>").append(p[0]).append("</groupId><artifactId>").append(p[1])
              .append("</artifactId><version>").append(e.getValue()).append("</version>");
            if (type(e.getKey(), e.getValue()).equals("aar")) sb.append("<type>aar</type>");
            sb.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        sb.append("    <!-- END GENERATED -->");
        String s = Files.readString(pomFile);
        int a = s.indexOf("<!-- BEGIN GENERATED"), b = s.indexOf("<!-- END GENERATED -->") + "<!-- END GENERATED -->".length();
        Files.writeString(pomFile, s.substring(0, a) + sb + s.substring(b));
    }
}
