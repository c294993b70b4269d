/*
 * Build step for an Android app built with Maven alone (no Gradle, no Android SDK).
 * Run by exec-maven-plugin in generate-sources as `java tools/AndroidRes.java ...`
 * (JDK 11+ single-file source launch: nothing to compile or install first).
 *
 *  1. unpacks every target/aar-files/*.aar (put there by dependency:copy-dependencies)
 *     into target/aars/NAME/, and the classes of its classes.jar and libs/*.jar into
 *     target/classes, so javac, kotlinc and surefire find them on the class path;
 *     classes of non-AndroidX libraries still written against android.support.* (ARouter,
 *     SmartRefreshLayout) get their references mapped to AndroidX with Jetifier's own
 *     type map (default.generated.config inside jetifier-core.jar), like Gradle's Jetifier;
 *  2. copies each AAR's res/ to target/aar-res/NAME/, made acceptable to Debian's
 *     aapt (v1, Android 10) and its API 29 framework-res.apk:
 *       - drops folders qualified -v30 and higher (they need newer framework resources),
 *       - removes android: attributes, style items and styleable entries that API 29
 *         lacks (android:lStar ...), and `format` on android: attrs in styleables,
 *       - rewrites aapt2-only syntax: <id name=x/>, <macro> (expanded), <dimen>N%</dimen>,
 *         forward @id/x references, and inline <aapt:attr> resources (extracted to
 *         NAME__N.xml files, as aapt2 does);
 *     target/aar-res/rewrites.log lists what was dropped;
 *  3. runs `aapt package` on the app's res/ (first, so it wins) plus all of those and the
 *     app's assets, making target/resources.ap_ and R.java for the app package; every
 *     library package gets an R.java whose nested classes extend the app's, and the
 *     styleable entries dropped in 2 are put back with their real ids (from android-all);
 *     (Java 7 class files that carry no stack map frames are marked Java 6, so that the JVM accepts them);
 *  4. writes target/test-classes/com/android/tools/test_config.properties, which
 *     Robolectric reads (android_merged_manifest, android_resource_apk, android_custom_package);
 *  5. copies the app's sources to --sources-out, less the files named in --exclude (one path
 *     per line, relative to --sources; # starts a comment): the files that don't compile yet.
 *
 * usage: java AndroidRes.java --target DIR --manifest FILE --res DIR [--assets DIR]
 *        [--framework framework-res.apk] [--framework-api 29] [--aapt aapt]
 *        [--android-jar android-all.jar] [--jetifier jetifier-core.jar]
 *        [--rewrite false] [--drop-newer false]   (both only to see what raw aapt says)
 *        [--sources DIR --exclude FILE --sources-out DIR]
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final Pattern REF = Pattern.compile("[@?]\\*?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern API = Pattern.compile("(?:^|-)v(\\d+)(?:$|-)");

    static Set<String> framework = new HashSet<>();   // "type/name" of public framework resources
    static Map<String, String> macros = new HashMap<>();
    /** declare-styleable name -> android attrs left out for aapt (newer than framework-res.apk) */
    static Map<String, Set<String>> droppedStyleable = new TreeMap<>();
    static int changedFiles, removedThings, inlined;
    static List<String> log = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path target = Paths.get(o.get("target")).toAbsolutePath();
        Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
        Path appRes = Paths.get(o.get("res")).toAbsolutePath();
        Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")).toAbsolutePath() : null;
        String fw = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        int fwApi = Integer.parseInt(o.getOrDefault("framework-api", "29"));
        boolean rewrite = !"false".equals(o.get("rewrite"));         // --rewrite false: library res/ as published
        boolean dropNewer = !"false".equals(o.get("drop-newer"));    // --drop-newer false: keep -v30+ folders
        String aapt = o.getOrDefault("aapt", "aapt");
        if (o.containsKey("jetifier")) loadJetifierMap(Paths.get(o.get("jetifier")));
        Path androidJar = o.containsKey("android-jar") ? Paths.get(o.get("android-jar")) : null;
        if (!Files.isRegularFile(Paths.get(fw)))
            die(fw + " not found: apt-get install -y aapt android-framework-res");

        long t0 = System.currentTimeMillis();
        if (o.containsKey("sources")) copySources(Paths.get(o.get("sources")), Paths.get(o.get("exclude")), Paths.get(o.get("sources-out")));
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), libRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        deleteTree(aars); deleteTree(libRes); deleteTree(gen);
        Files.createDirectories(classes); Files.createDirectories(gen);

        // 1. unpack the AARs and their classes
        List<Path> aarFiles = new ArrayList<>();
        Path aarDir = target.resolve("aar-files");
        if (Files.isDirectory(aarDir))
            try (Stream<Path> s = Files.list(aarDir)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aarFiles::add); }
        for (Path aar : aarFiles) {
            Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unzip(Files.newInputStream(aar), dir, null, false);
            // a library still written against the old support library (android.support.*)
            // gets its references rewritten to AndroidX, as Gradle's Jetifier would
            boolean jetify = !jetifierMap.isEmpty() && Files.exists(dir.resolve("AndroidManifest.xml"))
                    && !manifestPackage(dir.resolve("AndroidManifest.xml")).matches("(androidx|com\\.google\\.android\\.material)(\\..*)?");
            Path cj = dir.resolve("classes.jar");
            if (Files.exists(cj)) unzip(Files.newInputStream(cj), classes, n -> !n.equals("META-INF/MANIFEST.MF"), jetify);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs))
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                        unzip(Files.newInputStream(j), classes, n -> !n.equals("META-INF/MANIFEST.MF"), jetify);
                }
            if (jetify && Files.isDirectory(dir.resolve("res")))
                try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
                    for (Path x : s.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        String t = Files.readString(x), u = jetifyString(t);
                        if (!t.equals(u)) Files.writeString(x, u);
                    }
                }
        }

        // 2. framework resources known to aapt's -I, then the libraries' res/
        Process dump = new ProcessBuilder(aapt, "dump", "resources", fw).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);   // public: SPEC_PUBLIC 0x40000000 (low bits are config-change flags)
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) framework.add(m.group(1) + "/" + m.group(2));
            }
        }
        if (dump.waitFor() != 0 || framework.isEmpty()) die(aapt + " dump resources " + fw + " failed");

        List<String> resArgs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aarFiles) {
            Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            Path res = dir.resolve("res");
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path out = libRes.resolve(dir.getFileName());
            try (Stream<Path> s = Files.list(res)) {
                for (Path folder : s.sorted().collect(Collectors.toList())) {
                    Matcher m = API.matcher(folder.getFileName().toString());
                    if (dropNewer && m.find() && Integer.parseInt(m.group(1)) > fwApi) continue;
                    copyTree(folder, out.resolve(folder.getFileName().toString()));
                }
            }
            resDirs.add(out);
        }
        for (Path out : resDirs) collectMacros(out);
        for (Path out : resDirs) {
            log.add("# " + out.getFileName());
            List<Path> xmls;
            try (Stream<Path> s = Files.walk(out)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
            if (rewrite) for (Path x : xmls) fixXml(x);
            resArgs.add("-S"); resArgs.add(out.toString());
        }

        Files.createDirectories(libRes);
        Files.write(libRes.resolve("rewrites.log"), log);

        // 3. aapt package
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", fw));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        cmd.addAll(resArgs);
        if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        String appPkg = manifestPackage(manifest);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) die("aapt package failed");
        // R classes for the library packages: aapt's --extra-packages would write the whole R
        // (7,000+ fields) again for each of ~50 packages (120 MB of Java), so instead each
        // library gets an R whose nested classes extend the app's (the JVM resolves a static
        // field through the superclass, and javac and kotlinc accept Lib.R.attr.x too).
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        r = restoreStyleableAttrs(r, androidJar);
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        Matcher nm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (nm.find()) nested.add(nm.group(1));
        packages.remove(appPkg);
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("/* generated by AndroidRes.java: the resources of " + pkg + " are merged into " + appPkg + " */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String n : nested) sb.append("    public static final class ").append(n).append(" extends ").append(appPkg).append(".R.").append(n).append(" { private ").append(n).append("() {} }\n");
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        // 4. Robolectric's build-system configuration
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + (assets != null ? "android_merged_assets=" + assets + "\n" : "")
                + "android_custom_package=" + appPkg + "\n");
        if (jetified > 0) System.out.printf("AndroidRes: jetified %d classes of non-AndroidX libraries%n", jetified);
        System.out.printf("AndroidRes: %d AARs, %d with res/, R for %s + %d library packages; %d files rewritten, %d items dropped, %d inline resources extracted; %d ms%n",
                aarFiles.size(), resDirs.size(), appPkg, packages.size(), changedFiles, removedThings, inlined, System.currentTimeMillis() - t0);
    }

    /** 5. the sources that compile: all of src less the listed files */
    static void copySources(Path src, Path excludeList, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String l : Files.readAllLines(excludeList)) {
            l = l.replaceFirst("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        deleteTree(out);
        int n = 0;
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        Set<String> seen = new HashSet<>();
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (excluded.contains(rel)) { seen.add(rel); continue; }
            Path t = out.resolve(rel);
            Files.createDirectories(t.getParent());
            Files.copy(f, t);
            n++;
        }
        excluded.removeAll(seen);
        if (!excluded.isEmpty()) die(excludeList + " names files that don't exist: " + excluded);
        System.out.printf("AndroidRes: %d source files in the build, %d left out (%s)%n", n, seen.size(), excludeList.getFileName());
    }

    // ---- XML rewriting -------------------------------------------------------------

    static void collectMacros(Path res) throws Exception {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path x : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(x);
                if (!text.contains("<macro")) continue;
                Document d = parse(x);
                NodeList l = d.getElementsByTagName("macro");
                for (int i = 0; i < l.getLength(); i++) {
                    Element e = (Element) l.item(i);
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
    }

    static String expandMacros(String v) {
        for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    static boolean unknownRef(String v) {
        if (v == null || !v.contains("android:")) return false;
        Matcher m = REF.matcher(v);
        while (m.find()) {
            if (m.group().contains("*")) continue;                 // private framework resource, not checked
            String type = m.group(1) != null ? m.group(1) : "attr";
            if (v.charAt(m.start()) == '?' && m.group(1) == null) type = "attr";
            if (!framework.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    static boolean needsWork(String text) {
        if (text.contains("%</dimen>") || text.contains("\"@id/") || text.contains("<id ") || text.contains("<macro") || text.contains("@macro/") || text.contains(AAPT_NS)) return true;
        if (text.contains("<attr") && text.contains("name=\"android:")) return true;
        Matcher m = Pattern.compile("android:([A-Za-z0-9_]+)\\s*=").matcher(text);
        while (m.find()) if (!framework.contains("attr/" + m.group(1))) return true;
        m = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"").matcher(text);
        while (m.find()) if (!framework.contains("attr/" + m.group(1))) return true;
        return unknownRef(text);
    }

    static void fixXml(Path x) throws Exception {
        String text = Files.readString(x);
        if (!needsWork(text)) return;
        Document d = parse(x);
        boolean values = x.getParent().getFileName().toString().startsWith("values");
        int before = removedThings;
        if (values) fixValues(d); else fixElement(d.getDocumentElement(), x, new int[]{0});
        write(d, x);
        changedFiles++;
    }

    static void fixValues(Document d) {
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                case "macro": root.removeChild(e); continue;
                case "id": {
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e); continue;
                }
                case "dimen":
                    if (e.getTextContent().trim().endsWith("%")) {   // aapt2 takes a fraction in <dimen>, aapt v1 wants <item format=fraction>
                        Element item = d.createElement("item");
                        item.setAttribute("type", "dimen"); item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name")); item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e); continue;
                    }
                    break;
                case "overlayable": case "staging-public-group": case "staging-public-group-final": case "public-group":
                    root.removeChild(e); continue;
                default:
            }
            for (Element c : children(e)) {
                String name = c.getAttribute("name");
                if (c.getTagName().equals("attr") && name.startsWith("android:")) {   // in <declare-styleable>
                    if (!framework.contains("attr/" + name.substring(8))) {
                        e.removeChild(c); removedThings++; log.add("styleable " + e.getAttribute("name") + ": " + name);
                        droppedStyleable.computeIfAbsent(e.getAttribute("name"), k -> new TreeSet<>()).add(name.substring(8));
                        continue;
                    }
                    c.removeAttribute("format");
                    for (Element g : children(c)) c.removeChild(g);
                } else if (c.getTagName().equals("item") && name.startsWith("android:")   // in <style>
                        && !framework.contains("attr/" + name.substring(8))) {
                    e.removeChild(c); removedThings++; log.add("style " + e.getAttribute("name") + ": item " + name); continue;
                }
                expandText(c);
                if (unknownRef(c.getTextContent())) { e.removeChild(c); removedThings++; log.add(e.getAttribute("name") + ": " + c.getTagName() + " " + name + " = " + c.getTextContent().trim()); }
            }
            expandText(e);
            if (unknownRef(e.getTextContent()) && children(e).isEmpty()) { root.removeChild(e); removedThings++; log.add(e.getTagName() + " " + e.getAttribute("name") + " = " + e.getTextContent().trim()); }
        }
    }

    static void expandText(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) n.setNodeValue(expandMacros(n.getNodeValue()));
    }

    /** layout, drawable, color, anim... files: drop unknown android: attributes, expand macros, extract inline aapt:attr. */
    static void fixElement(Element e, Path file, int[] counter) throws Exception {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a); removedThings++; log.add(file.getParent().getFileName() + "/" + file.getFileName() + ": " + a.getName()); continue;
            }
            if (a.getValue().contains("@macro/")) a.setValue(expandMacros(a.getValue()));
            if (a.getValue().startsWith("@id/")) a.setValue("@+id/" + a.getValue().substring(4));   // aapt v1: no forward @id refs
            if (unknownRef(a.getValue())) { e.removeAttributeNode(a); removedThings++; log.add(file.getParent().getFileName() + "/" + file.getFileName() + ": " + a.getName() + "=" + a.getValue()); }
        }
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                String attrName = c.getAttribute("name");                 // e.g. android:drawable
                Element inner = children(c).get(0);
                String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
                String type = file.getParent().getFileName().toString().replaceFirst("-.*", "");
                String newName = base + "__" + counter[0]++;
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                nd.appendChild(nd.importNode(inner, true));
                Element nr = nd.getDocumentElement();
                nr.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                nr.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
                Path np = file.resolveSibling(newName + ".xml");
                fixElement(nr, np, counter);
                write(nd, np);
                inlined++;
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
                String local = attrName.substring(attrName.indexOf(':') + 1);
                String ns = "android".equals(prefix) ? ANDROID_NS : e.lookupNamespaceURI(prefix);
                if (ns == null) e.setAttribute(local, "@" + type + "/" + newName);
                else e.setAttributeNS(ns, prefix + ":" + local, "@" + type + "/" + newName);
                e.removeChild(c);
            } else fixElement(c, file, counter);
        }
    }

    /**
     * Library code reads R.styleable.S_android_X for attrs that aapt could not take
     * (android:lStar, API 31, in androidx.core's ColorStateListItem...). Put them back: the
     * attr's real id (from android.R$attr in the android-all jar the tests run on) is appended
     * to the S array, and S_android_X is its index. Android resolves unsorted attr arrays
     * (BackTrackingAttributeFinder), so obtainStyledAttributes finds it when the SDK has it.
     */
    static String restoreStyleableAttrs(String r, Path androidJar) throws IOException {
        if (droppedStyleable.isEmpty()) return r;
        Map<String, Integer> ids = androidJar != null ? intConstants(androidJar, "android/R$attr.class") : Map.of();
        for (Map.Entry<String, Set<String>> e : droppedStyleable.entrySet()) {
            String name = e.getKey().replace('.', '_');
            Matcher m = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(name) + " = \\{)([^}]*)(\\};\\n)").matcher(r);
            if (!m.find()) continue;
            List<String> values = new ArrayList<>();
            for (String v : m.group(2).split(",")) if (!v.isBlank()) values.add(v.trim());
            StringBuilder fields = new StringBuilder();
            for (String attr : e.getValue()) {
                Integer id = ids.get(attr);
                if (id == null) { System.out.println("AndroidRes: no id for android:" + attr + ", R.styleable." + name + "_android_" + attr + " left out"); continue; }
                fields.append("        public static final int ").append(name).append("_android_").append(attr).append(" = ").append(values.size()).append(";\n");
                values.add(String.format("0x%08x", id));
            }
            r = r.substring(0, m.start()) + m.group(1) + "\n            " + String.join(", ", values) + "\n        " + m.group(3)
                    + fields + r.substring(m.end());
        }
        return r;
    }

    /** static final int constants of one class in a jar, read from its class file. */
    static Map<String, Integer> intConstants(Path jar, String entry) throws IOException {
        Map<String, Integer> out = new HashMap<>();
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar.toFile())) {
            ZipEntry ze = z.getEntry(entry);
            if (ze == null) return out;
            DataInputStream in = new DataInputStream(new BufferedInputStream(z.getInputStream(ze)));
            in.readInt(); in.readUnsignedShort(); in.readUnsignedShort();
            int n = in.readUnsignedShort();
            Object[] cp = new Object[n];
            for (int i = 1; i < n; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1: cp[i] = in.readUTF(); break;
                    case 3: cp[i] = in.readInt(); break;
                    case 4: in.readInt(); break;
                    case 5: case 6: in.readLong(); i++; break;
                    case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                    case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                    default: in.readUnsignedShort();
                }
            }
            in.readUnsignedShort(); in.readUnsignedShort(); in.readUnsignedShort();
            int ifaces = in.readUnsignedShort();
            for (int i = 0; i < ifaces; i++) in.readUnsignedShort();
            int fields = in.readUnsignedShort();
            for (int i = 0; i < fields; i++) {
                in.readUnsignedShort();
                String fname = (String) cp[in.readUnsignedShort()];
                in.readUnsignedShort();
                int attrs = in.readUnsignedShort();
                for (int a = 0; a < attrs; a++) {
                    String aname = (String) cp[in.readUnsignedShort()];
                    int len = in.readInt();
                    if (aname.equals("ConstantValue") && len == 2) {
                        Object v = cp[in.readUnsignedShort()];
                        if (v instanceof Integer) out.put(fname, (Integer) v);
                    } else in.skipNBytes(len);
                }
            }
        }
        return out;
    }

    // ---- helpers ---------------------------------------------------------------------

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static Document parse(Path x) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(x.toFile());
    }

    static void write(Document d, Path x) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(x)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) die("no package in " + manifest);
        return m.group(1);
    }

    interface NameFilter { boolean keep(String name); }

    static void unzip(InputStream in, Path dest, NameFilter filter, boolean jetify) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (filter != null && !filter.keep(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                if (e.getName().endsWith(".class")) {
                    byte[] b = z.readAllBytes();
                    Files.write(out, withoutFrameCheck(jetify ? jetifyClass(b) : b));
                }
                else Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Some AARs (Umeng's) hold Java 7 class files without StackMapTable frames: Android's dexer never needs them,
     * but the JVM rejects such a class (VerifyError). Marked as Java 6 class files, the JVM checks them by type
     * inference instead, as it does for any Java 6 class.
     */
    static byte[] withoutFrameCheck(byte[] b) {
        if (b.length < 8 || (b[6] & 0xff) != 0 || (b[7] & 0xff) != 51) return b;
        if (indexOf(b, "StackMapTable".getBytes(StandardCharsets.UTF_8)) >= 0) return b;
        b[7] = 50;
        return b;
    }

    static int indexOf(byte[] b, byte[] p) {
        outer:
        for (int i = 0; i + p.length <= b.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Jetifier: android.support.* -> androidx.* in class files and XML -------------

    static Map<String, String> jetifierMap = new HashMap<>();
    static int jetified;

    /** The type map of Jetifier's own configuration (default.generated.config in jetifier-core.jar). */
    static void loadJetifierMap(Path jar) throws IOException {
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(jar.toFile())) {
            String cfg = new String(z.getInputStream(z.getEntry("default.generated.config")).readAllBytes(), StandardCharsets.UTF_8);
            int start = cfg.indexOf("\"map\""), end = cfg.indexOf("\"proGuardMap\"", start);
            Matcher m = Pattern.compile("\"([\\w/]+)\"\\s*:\\s*\"([\\w/]+)\"").matcher(cfg.substring(start, end));
            while (m.find()) if (!m.group(1).equals(m.group(2))) jetifierMap.put(m.group(1), m.group(2));
        }
    }

    static final Pattern SLASHED = Pattern.compile("(?:android|com/android)/(?:support|arch|databinding)/[A-Za-z0-9_/]+");
    static final Pattern DOTTED = Pattern.compile("(?:android|com\\.android)\\.(?:support|arch|databinding)\\.[A-Za-z0-9_.]+");

    static String jetifyString(String s) {
        if (!s.contains("support") && !s.contains("arch") && !s.contains("databinding")) return s;
        StringBuilder sb = new StringBuilder();
        Matcher m = SLASHED.matcher(s);
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(jetifierMap.getOrDefault(m.group(), m.group())));
        m.appendTail(sb);
        String t = sb.toString();
        sb = new StringBuilder();
        m = DOTTED.matcher(t);
        while (m.find()) {
            String to = jetifierMap.get(m.group().replace('.', '/'));
            m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? m.group() : to.replace('/', '.')));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file (names, descriptors, signatures, strings). */
    static byte[] jetifyClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt()); out.writeShort(in.readUnsignedShort()); out.writeShort(in.readUnsignedShort());
        int n = in.readUnsignedShort(); out.writeShort(n);
        boolean changed = false;
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte(); out.writeByte(tag);
            int len;
            switch (tag) {
                case 1: { String v = in.readUTF(), w = jetifyString(v); changed |= !v.equals(w); out.writeUTF(w); continue; }
                case 5: case 6: len = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
                case 15: len = 3; break;
                case 7: case 8: case 16: case 19: case 20: len = 2; break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
            byte[] buf = new byte[len]; in.readFully(buf); out.write(buf);
        }
        if (!changed) return b;
        jetified++;
        in.transferTo(out);
        return bo.toByteArray();
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q); else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void die(String msg) {
        System.err.println("AndroidRes: " + msg);
        System.exit(1);
    }
}
