// Writes R.java for each AAR package with exactly the symbols of that AAR's R.txt, taking the
// values from aapt's merged R.txt. Run by tools/android-prep.sh:
// java tools/LeanR.java merged/R.txt outDir appPackages(colon-separated) aar/R.txt...
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeanR {
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Map<String, String> merged = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Set<String> skip = new HashSet<>(Arrays.asList(args[2].split(":")));
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        for (int i = 3; i < args.length; i++) {
            Path rTxt = Paths.get(args[i]);
            Path manifest = rTxt.resolveSibling("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
            if (!m.find() || skip.contains(m.group(1))) continue;
            Map<String, Set<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            int missing = 0;
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                if (!merged.containsKey(p[1] + " " + p[2])) { missing++; continue; }
                types.computeIfAbsent(p[1], k -> new java.util.TreeSet<>()).add(p[2]);
            }
            if (missing > 0) System.out.println("LeanR: " + m.group(1) + ": " + missing + " symbols not in the merged resources");
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String[] v = merged.get(t.getKey() + " " + name).split(" ", 2);
                    String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("[{}]", "").trim() + " }" : v[1];
                    sb.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ").append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = Paths.get(args[1], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes("UTF-8"));
        }
    }
}
