import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** Unpacks AAR dependencies for a plain Maven build: the classes of classes.jar and libs/*.jar go to a class
 *  directory, res/ goes to OUT/NN-name/res (made readable by Debian's aapt 1), and the Java packages of the
 *  AARs and the -S options go to OUT/aapt.properties (aapt.res, aapt.custom, aapt.extra). Args: OUT MAIN_CLASSES TEST_CLASSES MAIN_AARS TEST_AARS
 *  (the last two separated by File.pathSeparator, either may be empty). */
public class Aars {
    public static void main(String[] a) throws IOException {
        Path out = Paths.get(a[0]);
        Set<String> packages = new TreeSet<>();
        int n = 0;
        for (int i = 0; i < 2; i++) {
            Path classes = Paths.get(a[1 + i]);
            for (String aar : a[3 + i].split(File.pathSeparator)) {
                if (aar.isEmpty()) continue;
                String name = String.format("%02d-%s", n++, Paths.get(aar).getFileName().toString().replace(".aar", ""));
                try (ZipFile z = new ZipFile(aar)) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String p = e.getName();
                        if (e.isDirectory()) continue;
                        if (p.equals("classes.jar") || (p.startsWith("libs/") && p.endsWith(".jar"))) {
                            unjar(z.getInputStream(e), classes);
                        } else if (p.startsWith("res/")) {
                            byte[] b = z.getInputStream(e).readAllBytes();
                            if (p.matches("res/values[^/]*/[^/]*\\.xml")) b = fixValues(new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                            write(out.resolve(name).resolve(p), b);
                        } else if (p.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                            if (m.find()) packages.add(m.group(1));
                        }
                    }
                }
            }
        }
        StringBuilder res = new StringBuilder();
        try (DirectoryStream<Path> d = Files.newDirectoryStream(out, "[0-9][0-9]-*")) {
            List<Path> dirs = new ArrayList<>();
            d.forEach(dirs::add);
            Collections.sort(dirs);
            for (Path p : dirs) if (Files.isDirectory(p.resolve("res"))) res.append(" -S ").append(p.resolve("res"));
        }
        Iterator<String> it = packages.iterator();
        String custom = it.next();
        List<String> extra = new ArrayList<>();
        it.forEachRemaining(extra::add);
        write(out.resolve("aapt.properties"), ("aapt.res=" + res.toString().trim() + "\naapt.custom=" + custom
                + "\naapt.extra=" + String.join(":", extra) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /** aapt 1 knows no <id name=".."/> (an aapt 2 form), and Debian's framework-res (API 29) has no android:lStar. */
    static String fixValues(String s) {
        return s.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String p = e.getName();
            if (e.isDirectory() || p.equals("META-INF/MANIFEST.MF") || p.endsWith("module-info.class") || p.startsWith("META-INF/versions/")) continue;
            write(dir.resolve(p), z.readAllBytes());
        }
    }

    static void write(Path p, byte[] b) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }
}
