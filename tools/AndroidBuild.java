import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Android build steps for the Maven build, run as a single-file Java program
 * ({@code java tools/AndroidBuild.java <command> --option value ...}) by exec-maven-plugin.
 *
 * <pre>
 * unpack-classes --aars FILE --out DIR
 *     FILE is a path list written by maven-dependency-plugin:build-classpath; every *.aar in it has its
 *     classes.jar and libs/*.jar extracted into DIR (first one wins on duplicates). Class files that still
 *     name pre-AndroidX support-library classes (android/support/...) are "jetified" on the way: those names
 *     in the constant pool are rewritten to their AndroidX names (fixed map JETIFY; a name that is neither
 *     mapped nor unpacked itself fails the step).
 *
 * unshade-kotlin-plugin --in JAR --out JAR
 *     kotlin-maven-plugin runs the plain compiler (com.intellij.*), but org.jetbrains.kotlin:kotlin-parcelize-compiler
 *     on Maven Central is built for kotlin-compiler-embeddable (org.jetbrains.kotlin.com.intellij.*). This undoes
 *     that relocation in every class file's constant pool, so the jar can be given to kotlinc with -Xplugin.
 *
 * resources --aars FILE --work DIR --manifest FILE --res DIR --r-src DIR --framework APK --gen DIR
 *           --test-config DIR [--assets DIR] [--android-jar JAR] [--tool aapt2|aapt] [--aapt2 EXE] [--aapt EXE]
 *     1. extracts res/, R.txt, AndroidManifest.xml, assets/ of every AAR into WORK/aars (aapt2 2.19 from Debian
 *        predates <macro>: macros are inlined; with --tool aapt a few more aapt2-only constructs are rewritten);
 *     2. reads the committed R.java files under R-SRC and writes WORK/stable-ids.txt (aapt2) and
 *        WORK/pinned-res/values/public.xml (aapt) + ids.xml, so every app resource gets the id the committed
 *        R.java holds; every committed id is declared;
 *     3. aapt2 compile (each AAR res/, the ids, the app res/) + aapt2 link with --stable-ids
 *        -> WORK/resources.ap_ and WORK/R.txt  (or one `aapt package` run with --tool aapt);
 *     4. checks every pinned id in R.txt, then writes the R classes of the AAR packages (symbols from each
 *        AAR's R.txt, values from the app's R.txt) into GEN; packages that have a committed R.java are skipped;
 *     5. writes TEST-CONFIG/com/android/tools/test_config.properties for Robolectric.
 *     With --android-jar (Robolectric's android-all jar), framework symbols that the AAR/app res reference but
 *     FRAMEWORK (API 29) lacks (e.g. attr/lStar, color/system_accent1_0) are put into a small extra
 *     "android" package at their real ids (read from android.R in that jar) and given as an extra -I.
 * </pre>
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            throw new IllegalArgumentException("usage: AndroidBuild unpack-classes|resources --opt value ...");
        }
        Map<String, String> opt = new HashMap<>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("bad option " + args[i]);
            opt.put(args[i].substring(2), args[i + 1]);
        }
        long t0 = System.nanoTime();
        switch (args[0]) {
            case "unpack-classes" -> unpackClasses(opt);
            case "resources" -> resources(opt);
            case "unshade-kotlin-plugin" -> unshadeKotlinPlugin(opt);
            case "link-parts" -> linkParts(opt);
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
        log(args[0] + " done in " + (System.nanoTime() - t0) / 1_000_000 + " ms");
    }

    static String req(Map<String, String> opt, String key) {
        String v = opt.get(key);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing --" + key);
        return v;
    }

    static void log(String s) {
        System.out.println("[android-build] " + s);
    }

    static List<Path> aarList(Path listFile) throws IOException {
        String text = Files.readString(listFile).trim();
        List<Path> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (String p : text.split(Pattern.quote(File.pathSeparator))) {
            if (p.endsWith(".aar")) out.add(Paths.get(p));
        }
        return out;
    }

    /**
     * link-parts --src DIR --out DIR --parts "a/b c/d": links each named package folder of SRC at the same path
     * under OUT, so that OUT is a source root (package = path) holding only the parts in the build.
     */
    static void linkParts(Map<String, String> opt) throws IOException {
        Path src = Paths.get(req(opt, "src")).toAbsolutePath();
        Path out = Paths.get(req(opt, "out"));
        deleteTree(out);
        for (String part : req(opt, "parts").trim().split("[,\\s]+")) {
            Path link = out.resolve(part);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, src.resolve(part));
        }
    }

    // ------------------------------------------------------------------------------------------------
    // unpack-classes
    // ------------------------------------------------------------------------------------------------

    static void unpackClasses(Map<String, String> opt) throws IOException {
        List<Path> aars = aarList(Paths.get(req(opt, "aars")));
        Path out = Paths.get(req(opt, "out"));
        Path stamp = out.resolveSibling(out.getFileName() + ".aar-stamp");
        StringBuilder key = new StringBuilder();
        for (Path a : aars) key.append(a).append(' ').append(Files.size(a)).append('\n');
        if (Files.isDirectory(out) && Files.exists(stamp) && Files.readString(stamp).contentEquals(key)) {
            log("AAR classes up to date (" + aars.size() + " AARs)");
            return;
        }
        deleteTree(out);
        Files.createDirectories(out);
        Set<String> written = new HashSet<>();
        Set<String> unmapped = new TreeSet<>();
        int dup = 0;
        int jars = 0;
        int jetified = 0;
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : z.stream().toList()) {
                    String n = e.getName();
                    if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                    jars++;
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            if (c.isDirectory() || skipClassEntry(cn)) continue;
                            if (!written.add(cn)) {
                                dup++;
                                continue;
                            }
                            Path target = safeResolve(out, cn);
                            Files.createDirectories(target.getParent());
                            if (cn.endsWith(".class")) {
                                byte[] data = in.readAllBytes();
                                byte[] fixed = jetify(data, cn, unmapped);
                                if (fixed != data) jetified++;
                                Files.write(target, fixed);
                            } else {
                                Files.copy(in, target);
                            }
                        }
                    }
                }
            }
        }
        // androidx.core itself still ships a few classes under android/support/ (AIDL interfaces): those are fine
        unmapped.removeIf(n -> Files.isRegularFile(out.resolve(n.substring(0, n.indexOf(' ')) + ".class")));
        if (!unmapped.isEmpty()) {
            throw new IllegalStateException("support-library classes without an AndroidX name in JETIFY: " + unmapped);
        }
        Files.writeString(stamp, key);
        log("unpacked " + written.size() + " files from " + jars + " jars in " + aars.size() + " AARs into " + out
                + (dup > 0 ? " (" + dup + " duplicate entries skipped)" : "")
                + (jetified > 0 ? "; jetified " + jetified + " classes" : ""));
    }

    /**
     * Pre-AndroidX support-library class -> AndroidX class, for the names that the served AARs built against
     * the support library (SmartRefreshLayout 2.0.5: refresh-layout-kernel, refresh-header-material,
     * refresh-footer-classics, refresh-drawable-paint) have in their bytecode. Nested classes follow their outer class.
     */
    static final Map<String, String> JETIFY = Map.ofEntries(
            Map.entry("android/support/annotation/ColorInt", "androidx/annotation/ColorInt"),
            Map.entry("android/support/annotation/ColorRes", "androidx/annotation/ColorRes"),
            Map.entry("android/support/annotation/DrawableRes", "androidx/annotation/DrawableRes"),
            Map.entry("android/support/annotation/FloatRange", "androidx/annotation/FloatRange"),
            Map.entry("android/support/annotation/IdRes", "androidx/annotation/IdRes"),
            Map.entry("android/support/annotation/NonNull", "androidx/annotation/NonNull"),
            Map.entry("android/support/annotation/Nullable", "androidx/annotation/Nullable"),
            Map.entry("android/support/annotation/RestrictTo", "androidx/annotation/RestrictTo"),
            Map.entry("android/support/annotation/VisibleForTesting", "androidx/annotation/VisibleForTesting"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/animation/FastOutSlowInInterpolator",
                    "androidx/interpolator/view/animation/FastOutSlowInInterpolator"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /** a support-library class name (package path + outer class) inside a descriptor, signature or class name */
    static final Pattern SUPPORT_CLASS = Pattern.compile("android/support/(?:[a-z0-9_]+/)+[A-Za-z0-9_]+");

    /** Returns cls with its support-library class names rewritten (the same array when it names none). */
    static byte[] jetify(byte[] cls, String entry, Set<String> unmapped) throws IOException {
        if (!new String(cls, StandardCharsets.ISO_8859_1).contains("android/support/")) return cls;
        return remapConstantPool(cls, s -> {
            if (!s.contains("android/support/")) return s;
            Matcher m = SUPPORT_CLASS.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String to = JETIFY.get(m.group());
                if (to == null) {
                    unmapped.add(m.group() + " (" + entry + ")");
                    to = m.group();
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(to));
            }
            m.appendTail(sb);
            return sb.toString();
        });
    }

    static boolean skipClassEntry(String n) {
        String u = n.toUpperCase();
        return u.equals("META-INF/MANIFEST.MF") || u.endsWith(".SF") && u.startsWith("META-INF/")
                || u.endsWith(".RSA") && u.startsWith("META-INF/") || u.endsWith(".DSA") && u.startsWith("META-INF/")
                || n.endsWith("module-info.class");
    }

    static Path safeResolve(Path dir, String entry) throws IOException {
        Path p = dir.resolve(entry).normalize();
        if (!p.startsWith(dir.normalize())) throw new IOException("bad zip entry " + entry);
        return p;
    }

    // ------------------------------------------------------------------------------------------------
    // unshade-kotlin-plugin
    // ------------------------------------------------------------------------------------------------

    static final String SHADED = "org/jetbrains/kotlin/com/intellij/";
    static final String SHADED_DOTS = "org.jetbrains.kotlin.com.intellij.";

    static void unshadeKotlinPlugin(Map<String, String> opt) throws IOException {
        Path in = Paths.get(req(opt, "in"));
        Path out = Paths.get(req(opt, "out"));
        Files.createDirectories(out.toAbsolutePath().getParent());
        int classes = 0;
        int changed = 0;
        try (ZipFile z = new ZipFile(in.toFile());
                java.util.zip.ZipOutputStream zo = new java.util.zip.ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : z.stream().toList()) {
                byte[] data;
                try (InputStream is = z.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                if (!e.isDirectory() && e.getName().endsWith(".class")) {
                    classes++;
                    byte[] fixed = remapConstantPool(data, s -> s.contains(SHADED) || s.contains(SHADED_DOTS)
                            ? s.replace(SHADED, "com/intellij/").replace(SHADED_DOTS, "com.intellij.") : s);
                    if (fixed != data) changed++;
                    data = fixed;
                }
                ZipEntry ne = new ZipEntry(e.getName());
                ne.setTime(e.getTime());
                zo.putNextEntry(ne);
                zo.write(data);
                zo.closeEntry();
            }
        }
        log("unshaded " + changed + " of " + classes + " classes: " + out);
    }

    /**
     * Rewrites the CONSTANT_Utf8 entries of a class file with f; everything after the constant pool is copied as is.
     * Returns cls itself when f changed nothing.
     */
    static byte[] remapConstantPool(byte[] cls, java.util.function.UnaryOperator<String> f) throws IOException {
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(cls));
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(cls.length);
        java.io.DataOutputStream out = new java.io.DataOutputStream(bos);
        out.writeInt(in.readInt());        // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    String r = f.apply(s);
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return cls;
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }

    // ------------------------------------------------------------------------------------------------
    // resources
    // ------------------------------------------------------------------------------------------------

    record Aar(Path source, Path dir, String pkg, boolean hasRes, Path rTxt) {}

    static void resources(Map<String, String> opt) throws Exception {
        List<Path> aarFiles = aarList(Paths.get(req(opt, "aars")));
        Path work = Paths.get(req(opt, "work")).toAbsolutePath();
        Path manifest = Paths.get(req(opt, "manifest")).toAbsolutePath();
        Path appRes = Paths.get(req(opt, "res")).toAbsolutePath();
        Path rSrc = Paths.get(req(opt, "r-src")).toAbsolutePath();
        Path framework = Paths.get(req(opt, "framework"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String aapt2 = opt.getOrDefault("aapt2", "aapt2");
        String tool = opt.getOrDefault("tool", "aapt2");
        Path gen = Paths.get(req(opt, "gen")).toAbsolutePath();
        Path testConfig = Paths.get(req(opt, "test-config")).toAbsolutePath();
        Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")).toAbsolutePath() : null;
        Path androidJar = opt.containsKey("android-jar") ? Paths.get(opt.get("android-jar")) : null;

        if (!Files.isRegularFile(framework)) {
            throw new IllegalStateException(framework + " missing: apt-get install aapt android-framework-res");
        }
        String manifestPkg = matchOne(Pattern.compile("package\\s*=\\s*\"([^\"]+)\""), Files.readString(manifest));

        // 1. AARs
        Path aarRoot = work.resolve("aars");
        deleteTree(aarRoot);
        Files.createDirectories(work);
        Files.deleteIfExists(work.resolve("aapt-output.txt"));
        List<Aar> aars = new ArrayList<>();
        int idx = 0;
        for (Path f : aarFiles) {
            String base = f.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarRoot.resolve(String.format("%03d-%s", idx++, base));
            aars.add(extractAar(f, dir, tool.equals("aapt")));
        }
        inlineMacros(aars);

        // 2. public.xml from the committed R.java files
        Map<String, Map<String, Integer>> committed = new TreeMap<>();
        Set<String> committedPkgs = new TreeSet<>();
        readCommittedR(rSrc, committed, committedPkgs);
        Map<String, Map<String, String>> defined = Files.isDirectory(appRes) ? scanRes(appRes) : new TreeMap<>();
        Path pinned = work.resolve("pinned-res");
        deleteTree(pinned);
        Files.createDirectories(pinned.resolve("values"));
        Map<String, Integer> expected = writePublicXml(committed, defined, pinned.resolve("values"), work, manifestPkg);

        // 3. aapt2 (default) or aapt
        Path apk = work.resolve("resources.ap_");
        Files.deleteIfExists(apk);
        Path ext = frameworkExtension(aapt, framework, androidJar, aars, appRes, work);
        List<Path> assetDirs = new ArrayList<>();
        if (assets != null && Files.isDirectory(assets)) assetDirs.add(assets);
        for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) assetDirs.add(a.dir.resolve("assets"));
        Path mergedAssets = null;
        if (!assetDirs.isEmpty()) {
            // one -A folder: app assets first (they win), then the AARs'
            mergedAssets = work.resolve("assets");
            deleteTree(mergedAssets);
            for (Path d : assetDirs) copyTree(d, mergedAssets, false);
        }
        Path scratchJ = work.resolve("aapt-r");
        deleteTree(scratchJ);
        Files.createDirectories(scratchJ);
        List<String> cmd = new ArrayList<>();
        if (tool.equals("aapt2")) {
            // compile every res folder to .flat files, then link them as overlays: AARs from the lowest to the
            // highest priority (reverse dependency order), then the committed ids, then the app (wins)
            Path flat = work.resolve("flat");
            deleteTree(flat);
            Files.createDirectories(flat);
            List<String> overlays = new ArrayList<>();
            List<Aar> withRes = aars.stream().filter(Aar::hasRes).toList();
            for (int i = withRes.size() - 1; i >= 0; i--) {
                Path out = flat.resolve(withRes.get(i).dir.getFileName() + ".zip");
                run(List.of(aapt2, "compile", "--dir", withRes.get(i).dir.resolve("res").toString(), "-o", out.toString()), work, "aapt2 compile");
                overlays.add(out.toString());
            }
            Path idsFlat = flat.resolve("committed-ids");
            Files.createDirectories(idsFlat);
            run(List.of(aapt2, "compile", pinned.resolve("values/ids.xml").toString(), "-o", idsFlat.toString()), work, "aapt2 compile");
            overlays.add(idsFlat.resolve("values_ids.arsc.flat").toString());
            if (Files.isDirectory(appRes)) {
                Path out = flat.resolve("app.zip");
                run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", out.toString()), work, "aapt2 compile");
                overlays.add(out.toString());
            }
            cmd.addAll(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString()));
            if (ext != null) cmd.addAll(List.of("-I", ext.toString()));
            cmd.addAll(List.of("-I", framework.toString(), "--stable-ids", work.resolve("stable-ids.txt").toString(),
                    "--auto-add-overlay"));
            for (String o : overlays) cmd.addAll(List.of("-R", o));
            if (mergedAssets != null) cmd.addAll(List.of("-A", mergedAssets.toString()));
            cmd.addAll(List.of("--java", scratchJ.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
        } else {
            cmd.addAll(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest.toString()));
            // the extension goes first: then aapt also finds the attrs' formats (e.g. lStar compiles as a float)
            if (ext != null) cmd.addAll(List.of("-I", ext.toString()));
            cmd.addAll(List.of("-I", framework.toString(), "-S", pinned.toString()));
            if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
            for (Aar a : aars) if (a.hasRes) cmd.addAll(List.of("-S", a.dir.resolve("res").toString()));
            if (mergedAssets != null) cmd.addAll(List.of("-A", mergedAssets.toString()));
            cmd.addAll(List.of("-J", scratchJ.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
        }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        log(tool + ": " + aars.stream().filter(Aar::hasRes).count() + " AAR res folders, command in "
                + work.resolve("aapt-command.txt"));
        String aaptOut = run(cmd, work, tool);
        if (!Files.exists(apk)) throw new IllegalStateException(tool + " wrote no " + apk);

        // 4. check pinned ids, write library R classes
        Symbols app = Symbols.read(work.resolve("R.txt"));
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : expected.entrySet()) {
            Integer got = app.ints.get(e.getKey());
            if (!e.getValue().equals(got)) {
                wrong.add(e.getKey() + " expected 0x" + Integer.toHexString(e.getValue()) + " got "
                        + (got == null ? "nothing" : "0x" + Integer.toHexString(got)));
            }
        }
        if (!wrong.isEmpty()) throw new IllegalStateException(tool + " did not keep the committed ids:\n  " + String.join("\n  ", wrong));
        log(expected.size() + " app resource ids match the committed R.java files");

        deleteTree(gen);
        Map<String, Set<String>> byPkg = new TreeMap<>();
        for (Aar a : aars) {
            if (a.pkg == null) continue;
            if (committedPkgs.contains(a.pkg) || a.pkg.equals(manifestPkg)) {
                log("not generating R for " + a.pkg + " (" + a.source.getFileName() + "): a committed R.java has that package");
                continue;
            }
            Set<String> keys = byPkg.computeIfAbsent(a.pkg, k -> new LinkedHashSet<>());
            if (a.rTxt != null) keys.addAll(Symbols.read(a.rTxt).keys);
            else keys.addAll(app.keys); // no R.txt: give it every symbol
        }
        // own packages without a committed R.java (--source-r "pkg=dir ..."): the symbols their sources name
        Pattern use = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
        for (String spec : opt.getOrDefault("source-r", "").trim().split("\\s+")) {
            if (spec.isEmpty()) continue;
            Set<String> keys = byPkg.computeIfAbsent(spec.substring(0, spec.indexOf('=')), k -> new LinkedHashSet<>());
            try (Stream<Path> files = Files.walk(Paths.get(spec.substring(spec.indexOf('=') + 1)))) {
                for (Path f : files.filter(Files::isRegularFile).toList()) {
                    Matcher m = use.matcher(Files.readString(f));
                    while (m.find()) keys.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        int fields = 0;
        for (Map.Entry<String, Set<String>> e : byPkg.entrySet()) {
            fields += writeRClass(gen, e.getKey(), e.getValue(), app);
        }
        log("generated R classes for " + byPkg.size() + " library packages (" + fields + " fields) in " + gen);

        // 5. Robolectric build-system properties
        Path props = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "# generated by tools/AndroidBuild.java\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + manifestPkg + "\n");
        log("wrote " + props);
    }

    /** Runs a tool, shows its output (minus known-harmless noise, all kept in WORK/aapt-output.txt), fails on exit != 0. */
    static String run(List<String> cmd, Path work, String what) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt-output.txt"), "$ " + String.join(" ", cmd) + "\n" + out,
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        // two "android" packages in one table make libandroidfw warn on lookups past the older framework's
        // entry count; aapt2 warns about ids it generates in the android package (appcompat's @+id/android:...)
        String shown = out.lines().filter(l -> !(l.startsWith("ResourceType W") && (l.contains("entry count inconsistent")
                || l.contains("is beyond type entryCount") || l.contains("is larger than entry count"))))
                .filter(l -> !l.contains("warn: generated id 'android:id/"))
                .collect(java.util.stream.Collectors.joining("\n"));
        if (!shown.isBlank()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException(what + " failed with exit code " + rc + ": " + String.join(" ", cmd));
        return out;
    }

    static String matchOne(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // --- AAR extraction + aapt (v1) compatibility fixes ---------------------------------------------

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** aapt2's <macro> (material 1.9+): remove the definitions and substitute every @macro/x reference. */
    static void inlineMacros(List<Aar> aars) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> xml = new ArrayList<>();
        for (Aar a : aars) {
            Path res = a.dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> st = Files.walk(res)) {
                xml.addAll(st.filter(f -> f.toString().endsWith(".xml")).toList());
            }
        }
        for (Path f : xml) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f);
            if (!t.contains("<macro")) continue;
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(f, MACRO.matcher(t).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        int files = 0;
        for (Path f : xml) {
            String t = Files.readString(f);
            if (!t.contains("@macro/")) continue;
            String r = t;
            for (int depth = 0; depth < 10 && r.contains("@macro/"); depth++) {
                r = MACRO_REF.matcher(r).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            Files.writeString(f, r);
            files++;
        }
        log("inlined " + macros.size() + " <macro> definitions into " + files + " files");
    }

    // --- framework symbols newer than the framework-res.apk given to aapt -------------------------------

    static final Pattern FW_SPEC = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:(\\w+)/(\\S+):");
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("(?:\\sandroid:|name=\"android:)([A-Za-z][A-Za-z0-9_]*)");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([A-Za-z][A-Za-z0-9_.]*)");
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    /**
     * Returns an extra "android" package holding the framework resources that the AAR / app res reference
     * but that the framework-res.apk lacks, each at its real id (android.R in the android-all jar), or null.
     */
    static Path frameworkExtension(String aapt, Path framework, Path androidJar, List<Aar> aars, Path appRes, Path work)
            throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> have = new HashSet<>();
        Matcher fm = FW_SPEC.matcher(dump);
        while (fm.find()) have.add(fm.group(2) + "/" + fm.group(3));
        if (have.isEmpty()) throw new IllegalStateException("could not read resource names of " + framework);

        Set<String> wanted = new TreeSet<>();
        List<Path> roots = new ArrayList<>();
        for (Aar a : aars) if (a.hasRes) roots.add(a.dir.resolve("res"));
        if (Files.isDirectory(appRes)) roots.add(appRes);
        for (Path root : roots) {
            try (Stream<Path> st = Files.walk(root)) {
                for (Path f : st.filter(x -> x.toString().endsWith(".xml")).toList()) {
                    String t = Files.readString(f);
                    if (!t.contains("android:")) continue;
                    Matcher m = ANDROID_ATTR_USE.matcher(t);
                    while (m.find()) if (!have.contains("attr/" + m.group(1))) wanted.add("attr/" + m.group(1));
                    m = ANDROID_REF.matcher(t);
                    while (m.find()) {
                        String type = m.group(1) == null ? "attr" : m.group(1);
                        if (!have.contains(type + "/" + m.group(2))) wanted.add(type + "/" + m.group(2));
                    }
                }
            }
        }
        if (wanted.isEmpty()) return null;
        if (androidJar == null) {
            log("framework-res lacks " + wanted + " (no --android-jar given to add them)");
            return null;
        }
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        List<String> found = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidJar.toUri().toURL()}, null)) {
            for (String w : wanted) {
                String type = w.substring(0, w.indexOf('/'));
                String name = w.substring(w.indexOf('/') + 1);
                Integer id = null;
                try {
                    id = Class.forName("android.R$" + type, false, cl).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException | LinkageError e) {
                    // not a public framework symbol (e.g. a false match such as android:Theme.X parents)
                }
                if (id == null) {
                    unknown.add(w);
                    continue;
                }
                switch (type) {
                    case "attr" -> values.append("  <attr name=\"").append(name).append('"')
                            .append(ATTR_FORMATS.containsKey(name) ? " format=\"" + ATTR_FORMATS.get(name) + "\"" : "").append("/>\n");
                    case "color" -> values.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
                    case "dimen" -> values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                    case "string" -> values.append("  <string name=\"").append(name).append("\"></string>\n");
                    case "integer" -> values.append("  <integer name=\"").append(name).append("\">0</integer>\n");
                    case "bool" -> values.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                    case "style" -> values.append("  <style name=\"").append(name).append("\"/>\n");
                    default -> values.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\"/>\n");
                }
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                        .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
                found.add(w);
            }
        }
        if (found.isEmpty()) return null;
        Path dir = work.resolve("framework-ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        Path apk = dir.resolve("framework-ext.apk");
        Process b = new ProcessBuilder(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
        String out = new String(b.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (b.waitFor() != 0) throw new IllegalStateException("aapt failed on " + dir + ":\n" + out);
        log("framework-res lacks " + found.size() + " symbols the res/ use " + abbreviate(found)
                + ": added at their android-all ids in " + apk + (unknown.isEmpty() ? "" : "; ignored " + abbreviate(unknown)));
        return apk;
    }

    static String abbreviate(List<String> l) {
        return l.size() <= 6 ? l.toString() : l.subList(0, 6) + "... (" + l.size() + ")";
    }

    static Aar extractAar(Path file, Path dir, boolean aapt1Fixes) throws IOException {
        Files.createDirectories(dir);
        String pkg = null;
        boolean hasRes = false;
        Path rTxt = null;
        try (ZipFile z = new ZipFile(file.toFile())) {
            for (ZipEntry e : z.stream().toList()) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                boolean res = n.startsWith("res/");
                if (!(res || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                Path target = safeResolve(dir, n);
                Files.createDirectories(target.getParent());
                byte[] data;
                try (InputStream in = z.getInputStream(e)) {
                    data = in.readAllBytes();
                }
                if (aapt1Fixes && res && n.endsWith(".xml")) data = fixResXml(n, data);
                Files.write(target, data);
                if (res) hasRes = true;
                if (n.equals("AndroidManifest.xml")) {
                    pkg = matchOne(Pattern.compile("package\\s*=\\s*\"([^\"]+)\""), new String(data, StandardCharsets.UTF_8));
                }
                if (n.equals("R.txt")) rTxt = target;
            }
        }
        return new Aar(file, dir, pkg, hasRes, rTxt);
    }

    /** aapt2-only syntax seen in androidx/material AARs, rewritten to what aapt (v1) accepts. */
    static byte[] fixResXml(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        String orig = s;
        String folder = name.substring(4, name.indexOf('/', 4));
        if (folder.equals("values") || folder.startsWith("values-")) {
            // <id name="x"/>  ->  <item type="id" name="x"/>
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // <attr name="android:foo" format="..."/> inside declare-styleable: aapt v1 reports
            // 'Attribute "android:foo" has already been defined' -> drop the format
            Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
            m.appendTail(sb);
            s = sb.toString();
            // <dimen name="x">30%</dimen>: aapt v1 only takes fractions as <item type="dimen">
            s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        } else {
            // forward references to ids declared later in the same file: aapt v1 needs '@+id'
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.equals(orig) ? data : s.getBytes(StandardCharsets.UTF_8);
    }

    // --- committed R.java -> public.xml -------------------------------------------------------------

    static final Pattern R_PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    // "static final int x = 0x..;" or, in a static block, "x = 0x..;"
    static final Pattern R_FIELD = Pattern.compile("(?:static\\s+final\\s+int\\s+|^\\s*)(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    static void readCommittedR(Path root, Map<String, Map<String, Integer>> out, Set<String> pkgs) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(f -> f.getFileName().toString().equals("R.java")).sorted().toList();
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String pkg = matchOne(R_PACKAGE, text);
            if (pkg != null) pkgs.add(pkg);
            String type = null;
            for (String line : text.split("\n")) {
                Matcher c = R_CLASS.matcher(line);
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                if (type == null || type.equals("styleable")) continue;
                Matcher m = R_FIELD.matcher(line);
                while (m.find()) {
                    int id = (int) Long.parseLong(m.group(2).startsWith("0x") ? m.group(2).substring(2) : m.group(2),
                            m.group(2).startsWith("0x") ? 16 : 10);
                    Integer prev = out.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), id);
                    if (prev != null && prev != id) {
                        throw new IllegalStateException(f + ": " + type + "/" + m.group(1) + " is 0x" + Integer.toHexString(id)
                                + " here but 0x" + Integer.toHexString(prev) + " in another R.java");
                    }
                }
            }
        }
        log("read " + files.size() + " committed R.java files");
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** type -> (R field name -> resource name) of everything the app's res/ folder defines. */
    static Map<String, Map<String, String>> scanRes(Path res) throws Exception {
        Map<String, Map<String, String>> d = new TreeMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(false);
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.filter(Files::isDirectory).sorted().toList()) {
                String type = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> fs = Files.list(dir)) {
                    for (Path f : fs.filter(Files::isRegularFile).sorted().toList()) {
                        String fn = f.getFileName().toString();
                        if (fn.startsWith(".")) continue;
                        if (!type.equals("values")) {
                            int dot = fn.indexOf('.');
                            define(d, type, dot < 0 ? fn : fn.substring(0, dot));
                        }
                        if (!fn.endsWith(".xml")) continue;
                        Matcher m = PLUS_ID.matcher(Files.readString(f));
                        while (m.find()) define(d, "id", m.group(1));
                        if (type.equals("values")) {
                            Element root = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                            for (Element e : children(root)) valuesEntry(d, e);
                        }
                    }
                }
            }
        }
        return d;
    }

    static void valuesEntry(Map<String, Map<String, String>> d, Element e) {
        String tag = e.getTagName();
        String name = e.getAttribute("name");
        switch (tag) {
            case "public", "eat-comment", "skip", "java-symbol", "add-resource", "public-group" -> { }
            case "item" -> define(d, e.getAttribute("type"), name);
            case "string-array", "integer-array", "array" -> define(d, "array", name);
            case "declare-styleable" -> {
                for (Element a : children(e)) if (a.getTagName().equals("attr")) valuesEntry(d, a);
            }
            case "attr" -> {
                if (!name.contains(":")) define(d, "attr", name);
                for (Element c : children(e)) {
                    if (c.getTagName().equals("enum") || c.getTagName().equals("flag")) define(d, "id", c.getAttribute("name"));
                }
            }
            default -> define(d, tag, name);
        }
    }

    static void define(Map<String, Map<String, String>> d, String type, String name) {
        if (type.isEmpty() || name.isEmpty()) return;
        d.computeIfAbsent(type, k -> new TreeMap<>()).putIfAbsent(name.replace('.', '_').replace(':', '_'), name);
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) out.add((Element) nl.item(i));
        return out;
    }

    /** Writes public.xml + ids.xml into valuesDir, returns "type/name" -> id of every pinned resource. */
    static Map<String, Integer> writePublicXml(Map<String, Map<String, Integer>> committed,
            Map<String, Map<String, String>> defined, Path valuesDir, Path work, String pkg) throws IOException {
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated by tools/AndroidBuild.java from the committed R.java files; do not edit -->\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder missing = new StringBuilder();
        StringBuilder stable = new StringBuilder();
        Map<String, Integer> expected = new LinkedHashMap<>();
        Map<String, Integer> missingCount = new TreeMap<>();
        for (Map.Entry<String, Map<String, Integer>> t : committed.entrySet()) {
            String type = t.getKey();
            Map<String, String> def = defined.getOrDefault(type, Map.of());
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(t.getValue().entrySet());
            entries.sort(Comparator.comparing(Map.Entry::getValue));
            for (Map.Entry<String, Integer> e : entries) {
                String resName = def.get(e.getKey());
                if (resName == null && type.equals("id")) {
                    resName = e.getKey(); // every committed id is declared, used or not (cheap, keeps R.id whole)
                }
                if (resName == null) {
                    missing.append(type).append('/').append(e.getKey()).append('\n');
                    missingCount.merge(type, 1, Integer::sum);
                    continue;
                }
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(resName).append("\"/>\n");
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(resName)
                        .append("\" id=\"0x").append(String.format("%08x", e.getValue())).append("\"/>\n");
                stable.append(pkg).append(':').append(type).append('/').append(resName)
                        .append(" = 0x").append(String.format("%08x", e.getValue())).append('\n');
                expected.put(type + "/" + e.getKey(), e.getValue());
            }
        }
        Files.writeString(valuesDir.resolve("public.xml"), pub.append("</resources>\n").toString());
        Files.writeString(work.resolve("stable-ids.txt"), stable.toString());
        Files.writeString(valuesDir.resolve("ids.xml"), ids.append("</resources>\n").toString());
        Files.writeString(work.resolve("public-missing.txt"), missing.toString());
        log("pinned " + expected.size() + " ids; committed but not (yet) in res/: "
                + (missingCount.isEmpty() ? "none" : missingCount + " (list in " + work.resolve("public-missing.txt") + ")"));
        return expected;
    }

    // --- R.txt -> R.java ------------------------------------------------------------------------------

    static final class Symbols {
        final Set<String> keys = new LinkedHashSet<>();       // "type/name", R.txt order
        final Map<String, Integer> ints = new HashMap<>();    // "type/name" -> value (int entries)
        final Map<String, String> arrays = new HashMap<>();   // "styleable/name" -> "{ 0x.., 0x.. }"

        static Symbols read(Path rTxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rTxt)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] p = line.split("\\s+", 4);
                if (p.length < 4) continue;
                String key = p[1] + "/" + p[2];
                s.keys.add(key);
                if (p[0].equals("int[]")) s.arrays.put(key, p[3]);
                else s.ints.put(key, (int) Long.parseLong(p[3].startsWith("0x") ? p[3].substring(2) : p[3],
                        p[3].startsWith("0x") ? 16 : 10));
            }
            return s;
        }
    }

    static int writeRClass(Path gen, String pkg, Set<String> keys, Symbols app) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        int n = 0;
        int missing = 0;
        for (String key : keys) {
            String type = key.substring(0, key.indexOf('/'));
            String name = key.substring(key.indexOf('/') + 1);
            StringBuilder sb = byType.computeIfAbsent(type, k -> new StringBuilder());
            if (app.arrays.containsKey(key)) {
                String v = app.arrays.get(key).trim();
                sb.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
            } else if (app.ints.containsKey(key)) {
                int v = app.ints.get(key);
                sb.append("    public static final int ").append(name).append(" = ")
                        .append(type.equals("styleable") ? Integer.toString(v) : "0x" + Integer.toHexString(v)).append(";\n");
            } else {
                missing++;
                continue;
            }
            n++;
        }
        StringBuilder out = new StringBuilder("/* generated by tools/AndroidBuild.java from aapt's R.txt; do not edit */\n");
        out.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
            if (e.getValue().length() == 0) continue;
            out.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
        }
        out.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.toString());
        if (missing > 0) log("R for " + pkg + ": " + missing + " symbols of its R.txt are not in the resource table");
        return n;
    }

    // --- files ---------------------------------------------------------------------------------------

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }

    static void copyTree(Path from, Path to, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path x : s.toList()) {
                Path t = to.resolve(from.relativize(x).toString());
                if (Files.isDirectory(x)) Files.createDirectories(t);
                else if (overwrite || !Files.exists(t)) Files.copy(x, t);
            }
        }
    }
}
