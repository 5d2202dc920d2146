/*
 * Parses the app manifest with namespaces on and first records each "tag|name" pair that the app
 * marks tools:node="remove". It then reads each library folder's manifest in sorted order and
 * merges uses-permission elements into the root and application children into the app's
 * application element. Merged copies are cleaned against the library package as they are imported.
 * Afterwards the app's own remove markers are deleted and the whole tree is cleaned against the
 * app package, then written out with indentation.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * A minimal manifest merger: the app manifest plus the uses-permissions and application children
 * of every library manifest. Elements with the same tag and android:name are joined (children
 * unioned), ${applicationId} is replaced, relative class names are made absolute, tools:
 * attributes are dropped and tools:node="remove" elements are left out.
 * Usage: java tools/ManifestMerge.java app-manifest out-manifest aars-dir [more aars-dirs...]
 */
public class ManifestMerge {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[0]));
        Element root = app.getDocumentElement();
        // The app id is the root's package attribute, or "" when it has none.
        String appId = root.getAttribute("package");
        // first creates an application element if there is none, so merges always have a parent.
        Element application = first(root, "application");
        Set<String> removed = new HashSet<>();
        // Keys such as "activity|a.b.Foo" block library elements with that tag and name; the
        // app-side name is used exactly as written.
        for (Element e : kids(application)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"));
        for (Element e : kids(root)) if (e.getTagName().equals("uses-permission") && "remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"));
        // args[1] is the output; every argument from index 2 on is a folder whose subfolders are
        // unpacked libraries.
        for (int i = 2; i < args.length; i++) {
            List<Path> libs = new ArrayList<>();
            try (var s = Files.list(Paths.get(args[i]))) { s.filter(Files::isDirectory).sorted().forEach(libs::add); }
            for (Path lib : libs) {
                Path m = lib.resolve("AndroidManifest.xml");
                if (!Files.exists(m)) continue;
                Document d = f.newDocumentBuilder().parse(m.toFile());
                String pkg = d.getDocumentElement().getAttribute("package");
                for (Element e : kids(d.getDocumentElement())) {
                    if (e.getTagName().equals("uses-permission")) merge(root, e, app, pkg, appId, removed);
                    if (e.getTagName().equals("application")) for (Element c : kids(e)) merge(application, c, app, pkg, appId, removed);
                }
            }
        }
        // Remove markers are applied to application children and to their direct children (for
        // example an intent-filter inside an activity), but no deeper.
        for (Element e : kids(application)) if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) application.removeChild(e);
            else for (Element c : kids(e)) if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) e.removeChild(c);
        for (Element e : kids(root)) if (e.getTagName().equals("uses-permission") && "remove".equals(e.getAttributeNS(TOOLS, "node"))) root.removeChild(e);
        // Passing appId as pkg resolves the app's own relative class names against its package.
        clean(root, appId, appId);
        Path out = Paths.get(args[1]);
        Files.createDirectories(out.getParent());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    static void merge(Element parent, Element e, Document app, String pkg, String appId, Set<String> removed) {
        if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) return;
        String name = absolute(e.getAttributeNS(ANDROID, "name"), pkg);
        if (removed.contains(e.getTagName() + "|" + name)) return;
        Element same = null;
        // Names on both sides are resolved against the library package, and when several children
        // match, the last one wins. An empty name never matches, so unnamed elements are always
        // appended.
        for (Element c : kids(parent)) if (c.getTagName().equals(e.getTagName()) && absolute(c.getAttributeNS(ANDROID, "name"), pkg).equals(name) && !name.isEmpty()) same = c;
        // importNode makes a deep copy owned by the app document, which appendChild requires.
        Element copy = (Element) app.importNode(e, true);
        clean(copy, pkg, appId);
        if (same == null) { parent.appendChild(copy); return; }
        // An existing element keeps its own attributes; only copy children whose tag and name it
        // lacks are moved over. The kids list is a snapshot, so moving c does not disturb the
        // loop.
        outer:
        for (Element c : kids(copy)) {
            for (Element s : kids(same)) if (s.getTagName().equals(c.getTagName()) && s.getAttributeNS(ANDROID, "name").equals(c.getAttributeNS(ANDROID, "name"))) continue outer;
            same.appendChild(c);
        }
    }

    static String absolute(String name, String pkg) {
        // Only a leading dot counts: ".Foo" in package a.b gives a.b.Foo, while "Foo" stays
        // unchanged.
        return name.startsWith(".") ? pkg + name : name;
    }

    static void clean(Element e, String pkg, String appId) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shifts the later indices of the
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appId));
            // android:name on uses-permission, meta-data, action and category is not a class name,
            // so it is not resolved.
            if (ANDROID.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && !e.getTagName().equals("uses-permission")
                    && !e.getTagName().equals("meta-data") && !e.getTagName().equals("action") && !e.getTagName().equals("category"))
                a.setValue(absolute(a.getValue(), pkg));
        }
        if (e.hasAttribute("xmlns:tools")) e.removeAttribute("xmlns:tools");
        for (Element c : kids(e)) clean(c, pkg, appId);
    }

    static Element first(Element e, String tag) {
        for (Element c : kids(e)) if (c.getTagName().equals(tag)) return c;
        Element c = e.getOwnerDocument().createElement(tag);
        e.appendChild(c);
        return c;
    }

    static List<Element> kids(Element e) {
        List<Element> out = new ArrayList<>();
        // Text and comment nodes are skipped. The list is a snapshot, so callers can add or remove
        // children while looping over it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) out.add(c);
        return out;
    }
}
