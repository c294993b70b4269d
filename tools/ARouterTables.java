/*
 * Build step (process-classes): ARouter's route, group, provider and interceptor tables, for Java and Kotlin
 * classes alike, and their registration without dex scanning (Robolectric has no dex files).
 * Run by exec-maven-plugin as `java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED
 * tools/ARouterTables.java ...` (JDK single-file source launch).
 *
 *  1. finds the compiled classes that carry @Route or @Interceptor (CLASS retention: the annotation is in the
 *     class file) under --classes;
 *  2. runs ARouter's own annotation processors (arouter-compiler, jars in --processor-dir) on those classes by
 *     name (javac processes annotations of binary classes too), so Java and Kotlin routes share one module and
 *     one group table; the generated sources go to --out. As Gradle's Jetifier does for annotation processors,
 *     the processors' name of the support library's Fragment is mapped to AndroidX's;
 *  3. compiles them into --classes;
 *  4. does what ARouter's register plugin does in a Gradle build: writes `register("...ARouter$$Root$$app")`
 *     etc., for the app's tables and those of the libraries (arouter-api's own services), into
 *     LogisticsCenter.loadRouterMap(), so LogisticsCenter.init() takes the tables from there.
 *
 * usage: java ... ARouterTables.java --classes DIR --classpath PATH --processor-dir DIR --out DIR [--module app]
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import javax.tools.*;
import jdk.internal.org.objectweb.asm.*;

public class ARouterTables {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path classes = Paths.get(o.get("classes"));
        Path out = Paths.get(o.get("out"));
        String module = o.getOrDefault("module", "app");
        if (!Files.exists(classes.resolve(CENTER))) { System.out.println("ARouterTables: no ARouter on the class path"); return; }

        // 1. annotated classes
        byte[] route = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
        byte[] interceptor = "Lcom/alibaba/android/arouter/facade/annotation/Interceptor;".getBytes(StandardCharsets.UTF_8);
        List<String> annotated = new ArrayList<>();
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                String rel = classes.relativize(f).toString().replace('\\', '/');
                if (rel.startsWith("com/alibaba/android/arouter/")) continue;
                byte[] b = Files.readAllBytes(f);
                if (indexOf(b, route) >= 0 || indexOf(b, interceptor) >= 0)
                    annotated.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
            }
        }
        Collections.sort(annotated);

        // 2. ARouter's processors on them
        deleteTree(out);
        Files.createDirectories(out);
        Path jetified = out.resolveSibling("arouter-compiler-classes");
        deleteTree(jetified);
        List<String> jars = new ArrayList<>();
        try (Stream<Path> s = Files.list(Paths.get(o.get("processor-dir")))) {
            for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) {
                if (jar.getFileName().toString().startsWith("arouter-compiler")) jetify(jar, jetified); else jars.add(jar.toString());
            }
        }
        String procPath = jetified + File.pathSeparator + String.join(File.pathSeparator, jars);
        String cp = classes + File.pathSeparator + o.get("classpath");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (!annotated.isEmpty()) {
            List<String> opts = List.of("-proc:only", "-processorpath", procPath, "-classpath", cp, "-s", out.toString(),
                    "-processor", "com.alibaba.android.arouter.compiler.processor.RouteProcessor,"
                            + "com.alibaba.android.arouter.compiler.processor.InterceptorProcessor",
                    "-AAROUTER_MODULE_NAME=" + module, "-nowarn", "-Xlint:none");
            if (!javac.getTask(null, null, null, opts, annotated, null).call()) die("ARouter's processors failed");
        }

        // 3. compile the tables
        List<File> generated;
        try (Stream<Path> s = Files.walk(out)) { generated = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        if (!generated.isEmpty()) {
            StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8);
            List<String> opts = List.of("-classpath", cp, "-d", classes.toString(), "-proc:none", "-nowarn");
            if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(generated)).call()) die("compiling the ARouter tables failed");
        }

        // 4. register them in LogisticsCenter.loadRouterMap()
        // the app's tables and those that came in library jars (arouter-api's own services), as the plugin finds them
        List<String> tables = new ArrayList<>();
        try (Stream<Path> s = Files.list(classes.resolve(ROUTES))) {
            s.map(p -> p.getFileName().toString()).filter(n -> n.matches("ARouter\\$\\$(Root|Interceptors|Providers)\\$\\$\\w+\\.class"))
                    .sorted().forEach(n -> tables.add((ROUTES + n.substring(0, n.length() - 6)).replace('/', '.')));
        }
        Path center = classes.resolve(CENTER);
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "registerByPlugin", "Z");
                for (String t : tables) {
                    mv.visitLdcInsn(t);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(1, 0);
                mv.visitEnd();
                return null;   // the original body is dropped
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.printf("ARouterTables: %d annotated classes, %d tables, %d registered in LogisticsCenter.loadRouterMap()%n",
                annotated.size(), generated.size(), tables.size());
    }

    /** unpacks the processor jar, with "android.support.v4.app.Fragment" read as androidx's Fragment */
    static void jetify(Path jar, Path dir) throws IOException {
        try (java.util.zip.ZipInputStream z = new java.util.zip.ZipInputStream(Files.newInputStream(jar))) {
            for (java.util.zip.ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] b = z.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassReader r = new ClassReader(b);
                    ClassWriter w = new ClassWriter(r, 0);
                    r.accept(new ClassVisitor(Opcodes.ASM8, w) {
                        String cls;
                        @Override
                        public void visit(int version, int access, String name, String sig, String sup, String[] ifs) {
                            cls = name;
                            super.visit(version, access, name, sig, sup, ifs);
                        }
                        @Override
                        public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                            boolean verify = cls.endsWith("/InterceptorProcessor") && name.equals("verify");
                            return new MethodVisitor(Opcodes.ASM8, super.visitMethod(access, name, desc, sig, exc)) {
                                @Override
                                public void visitLdcInsn(Object v) {
                                    super.visitLdcInsn("android.support.v4.app.Fragment".equals(v) ? "androidx.fragment.app.Fragment" : v);
                                }
                                @Override
                                public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                                    // javac gives a compiled class's interfaces as erased copies of their types, so the
                                    // processor's getInterfaces().contains(IInterceptor) never holds for binary classes;
                                    // compiling the interceptor table (Class<? extends IInterceptor>) checks the type instead
                                    if (verify && n.equals("contains")) { super.visitInsn(Opcodes.POP2); super.visitInsn(Opcodes.ICONST_1); return; }
                                    super.visitMethodInsn(op, owner, n, d, itf);
                                }
                            };
                        }
                        @Override
                        public FieldVisitor visitField(int access, String name, String desc, String sig, Object v) {
                            return super.visitField(access, name, desc, sig, "android.support.v4.app.Fragment".equals(v) ? "androidx.fragment.app.Fragment" : v);
                        }
                    }, 0);
                    b = w.toByteArray();
                }
                Path f = dir.resolve(e.getName());
                Files.createDirectories(f.getParent());
                Files.write(f, b);
            }
        }
    }

    static int indexOf(byte[] b, byte[] p) {
        outer:
        for (int i = 0; i + p.length <= b.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }

    static void die(String msg) {
        System.err.println("ARouterTables: " + msg);
        System.exit(1);
    }
}
