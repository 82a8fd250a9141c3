/*
 * Builds one aapt command line and extends it while walking the AARs. The app's own manifest and
 * res folder go in first. Each AAR then adds one -S folder after them, and the package names read
 * from the AAR manifests go last as --extra-packages. Class files and resource files are copied
 * out along the way, so target/classes and target/aar-res hold the AARs' contents before aapt is
 * started. A failing aapt run ends main with an exception.
 */
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by Maven with the project's folder, its target folder and framework-res.apk:
 * takes each AAR in target/aars apart (its classes.jar into target/classes, its res/ beside it),
 * then has aapt make R for the app and every AAR package, and the resource package target/app.ap_.
 */
public class AarResources {

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder, args[1] the target folder, and args[2] the framework APK
        // that is handed to -I; fewer than three arguments throws ArrayIndexOutOfBoundsException
        // here or at the -I step.
        Path base = Path.of(args[0]), target = Path.of(args[1]);
        Path classes = target.resolve("classes"), generated = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(generated);
        // Copied into an ArrayList because List.of is immutable and the loop below appends -S
        // pairs and the package list. -m makes aapt write R.java under -J in package folders, and
        // --auto-add-overlay lets resources that exist only in a later -S folder be added.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-J", generated.toString(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString(), "-I", args[2],
                "-F", target.resolve("app.ap_").toString()));
        // Filled in the same sorted order as the AARs; an AAR without a manifest, or whose
        // manifest has no package attribute, adds nothing.
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aars"))) {
            // Sorting makes the -S order, the package order and the overwrite order of classes.jar
            // contents the same on every run; Files.list throws if target/aars does not exist.
            aars = files.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // The folder keeps the .aar suffix, e.g. target/aar-res/lib.aar, so two AARs never
            // share a resource folder.
            Path out = target.resolve("aar-res").resolve(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                    ZipEntry entry = entries.nextElement();
                    if (entry.getName().equals("classes.jar")) {
                        // Every AAR's classes go into the same folder, so a class present in two
                        // AARs ends up as the copy from the later one in sorted order.
                        unzip(zip.getInputStream(entry), classes);
                    } else if (entry.getName().equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                        // Takes the first package="..." found anywhere in the manifest text, read
                        // as UTF-8.
                        Matcher matcher = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (matcher.find()) {
                            packages.add(matcher.group(1));
                        }
                    } else if (entry.getName().startsWith("res/") && !entry.isDirectory()) {
                        // The entry name keeps its res/ prefix, so the file lands under out/res,
                        // the folder checked before adding -S.
                        Path file = out.resolve(entry.getName());
                        Files.createDirectories(file.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        // The prefix also matches qualified folders such as res/values-en/, so
                        // those are rewritten too: <id name="a"/> becomes <item type="id"
                        // name="a"/> and </id> becomes </item>.
                        if (entry.getName().startsWith("res/values")) {
                            // Debian's aapt takes ids only in the <item type="id"> form.
                            data = new String(data, StandardCharsets.UTF_8).replace("<id name=", "<item type=\"id\" name=")
                                    .replace("</id>", "</item>").getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(file, data);
                    }
                }
            }
            // An AAR with no res files creates no folder here and adds no -S argument.
            if (Files.isDirectory(out.resolve("res"))) {
                command.add("-S");
                command.add(out.resolve("res").toString());
            }
        }
        command.add("--extra-packages");
        // Colon-separated, e.g. two AARs give "a.b:c.d"; with no packages found the argument is an
        // empty string.
        command.add(String.join(":", packages));
        // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
        // ends.
        int exit = new ProcessBuilder(command).inheritIO().start().waitFor();
        // A non-zero exit code is turned into an exception so the step does not end normally.
        if (exit != 0) {
            throw new IllegalStateException("aapt exited with " + exit);
        }
    }

    /**
     * Reads the nested jar as a stream, since a zip stored inside another zip cannot be opened as
     * a ZipFile; closing the ZipInputStream also closes the entry stream passed in.
     */
    private static void unzip(InputStream jar, Path into) throws Exception {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                Path file = into.resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(file);
                } else {
                    // Parent folders are made for every file because a jar need not list directory
                    // entries before the files inside them.
                    Files.createDirectories(file.getParent());
                    // Copies only the current entry's bytes, because the ZipInputStream reports
                    // end of stream at the entry boundary.
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
