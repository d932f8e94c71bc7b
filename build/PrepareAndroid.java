/*
 * Turns the AAR dependencies and the app's res into inputs a plain Java build can compile. main
 * unpacks the AARs under target/aars, runs aapt once over the app's res and each main library's
 * res, then turns the R.txt that aapt writes into one R class per library package. The helpers
 * share static state: main sets project, target and out before any helper reads them, and rewrite
 * fills MACROS while unpack runs. So expandMacros must follow every unpack, and writeR must follow
 * the aapt run that writes out/R.txt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (args: project dir, target dir, framework-res.apk).
 * Unzips the AARs' classes onto the class paths, rewrites their res/ into a form that Debian's
 * aapt 1 reads, runs aapt on the app's resources with theirs, and writes an R class for each
 * library package with the ids that aapt gave the app.
 */
public class PrepareAndroid {
    static Path project, target, out;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path framework = Paths.get(args[2]);
        out = target.resolve("android");
        // Emptying out first means that unpacked AARs, fwext and an R.txt left by an earlier run
        // cannot leak into this aapt call or into writeR.
        deleteTree(out);
        Files.createDirectories(out);

        // The TreeSet keeps the names sorted, so libraries are unpacked and their -S flags added
        // in the same order on each run. Classes from a later AAR overwrite same-named classes
        // from an earlier one.
        Set<String> mainAars = names(target.resolve("aars/main"));
        List<String[]> libraries = new ArrayList<>(); // {package, res dir, R.txt}
        for (String name : mainAars) {
            libraries.add(unpack(target.resolve("aars/main").resolve(name), target.resolve("classes")));
        }
        // A test AAR that is also a main AAR is skipped, because its classes are already in
        // target/classes. The others go to test-classes. Their result is dropped, so their res is
        // unpacked and rewritten but never given to aapt.
        for (String name : names(target.resolve("aars/test"))) {
            if (!mainAars.contains(name)) {
                unpack(target.resolve("aars/test").resolve(name), target.resolve("test-classes"));
            }
        }

        // Must run after all unpack calls: a macro defined in one AAR's values can be used in
        // another AAR's files, and MACROS is complete only once every AAR has passed through
        // rewrite.
        expandMacros();
        Path fwext = frameworkExtension(framework);
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package directories in gen, and --output-text-symbols puts into
        // out the R.txt read below. --auto-add-overlay lets a resource found only in a later -S
        // directory be added rather than rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString(),
                "-I", framework.toString(), "-I", fwext.toString(), "--max-res-version", "30",
                "-S", project.resolve("src/main/res").toString()));
        for (String[] lib : libraries) {
            if (lib[1] != null) {
                cmd.add("-S");
                cmd.add(lib[1]);
            }
        }
        run(cmd);

        // Keyed by type and name: the line int string app_name 0x7f0f0001 becomes key string
        // app_name with value 0x7f0f0001.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable's whole brace list, such as { 0x7f040001,
            // 0x7f040002 }, together in p[3], where writeR can use it as a Java array initializer.
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], p[3]);
        }
        // Seeded with the app's own package so that a library declaring that package cannot
        // overwrite the R that aapt already wrote to gen. When several libraries share a package,
        // only the first gets an R.
        Set<String> done = new HashSet<>(Set.of("net.tornevan.wakening"));
        for (String[] lib : libraries) {
            if (lib[2] != null && done.add(lib[0])) {
                writeR(lib[0], Paths.get(lib[2]), ids, gen);
            }
        }
    }

    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".aar"))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /** Unzips an AAR's jars into classes, its res/ into out; returns {package, res dir, R.txt}. */
    static String[] unpack(Path aar, Path classes) throws IOException {
        String base = aar.getFileName().toString().replace(".aar", "");
        Path dir = out.resolve("aar").resolve(base);
        String pkg = null;
        Files.createDirectories(classes);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipJar(zip.getInputStream(e), classes);
                } else if (n.startsWith("res/") || n.equals("R.txt")) {
                    Path f = dir.resolve(n);
                    Files.createDirectories(f.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (n.endsWith(".xml")) {
                        data = rewrite(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(f, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest names the library; if the
                    // manifest has none, or the AAR has no manifest, pkg stays null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        // Checked on disk after unzipping, so an AAR without res/ entries or without R.txt reports
        // null in that slot, and main skips it.
        boolean hasRes = Files.isDirectory(dir.resolve("res"));
        boolean hasR = Files.exists(dir.resolve("R.txt"));
        return new String[]{pkg, hasRes ? dir.resolve("res").toString() : null, hasR ? dir.resolve("R.txt").toString() : null};
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep(e.getName())) continue;
                Path f = classes.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, z.readAllBytes());
            }
        }
    }

    /** Classes and Kotlin's module files (top-level functions are found through them). */
    static boolean keep(String name) {
        // For example, META-INF/MANIFEST.MF is dropped, while META-INF/foo.kotlin_module and every
        // entry outside META-INF are kept.
        return !name.startsWith("META-INF/") || name.endsWith(".kotlin_module");
    }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /** The rewrites of the libraries' resource XML that aapt 1 needs (see BUILD-NOTES). */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // Both the self-closing form and the form with a body become an item of type id; the
            // body is dropped, so <id name="x">y</id> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Definitions are recorded before the elements are stripped. MACROS is shared across
            // all AARs, so a later file that defines the same name replaces the earlier value.
            Matcher m = MACRO.matcher(xml);
            while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
            xml = MACRO.matcher(xml).replaceAll("");
            // Removes format from redeclared android: attributes in either attribute order, so
            // <attr format="color" name="android:textColor"> becomes <attr
            // name="android:textColor">.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // A dimen whose value ends in %, such as 50%, becomes a fraction-formatted dimen item
            // that keeps its name and value.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Outside values, each double-quoted @id/x becomes @+id/x, so aapt creates the id even
            // if no values file declares it.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static final Map<String, String> MACROS = new HashMap<>();

    /** A package "android" holding android:attr/lStar, which core's styleables name (API 31). */
    static Path frameworkExtension(Path framework) throws Exception {
        // Builds a one-attribute package named android against framework-res and returns it for
        // main to pass as an extra -I, so lStar resolves at the id fixed in its public element.
        Path dir = out.resolve("fwext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>");
        Path apk = dir.resolve("fwext.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", framework.toString(), "-F", apk.toString()));
        return apk;
    }

    /** Replaces each @macro/X in the unpacked resources with its value. */
    static void expandMacros() throws IOException {
        if (MACROS.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(out.resolve("aar"))) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(f);
                if (!xml.contains("@macro/")) continue;
                Matcher m = ref.matcher(xml);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    // An unknown name keeps its reference text: @macro/foo stays as it is when foo
                    // was never defined.
                    String v = MACROS.getOrDefault(m.group(1), m.group());
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                Files.writeString(f, sb.toString());
            }
        }
    }

    /** R for one library package: the symbols of its R.txt with the app's ids. */
    static void writeR(String pkg, Path rTxt, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            String value = ids.get(p[1] + " " + p[2]);
            // A symbol missing from the app's R.txt gets no field rather than a guessed value.
            if (value == null) continue;
            // For example, a library line for string app_name, with app value 0x7f0f0001, adds
            // public static final int app_name = 0x7f0f0001; to the nested class string.
            String type = p[0].equals("int[]") ? "int[] " : "int ";
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static final ").append(type).append(p[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n")
                .append(body).append("  }\n"));
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.toString());
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", cmd));
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes a directory's contents before the directory itself: a/b/c.txt,
            // then a/b, then a.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
