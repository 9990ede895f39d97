/*
 * Keeps small string values per product id in plain-text files, one line per product in the form
 * prdId + separator + value, with an in-memory copy of each. One file lives at storagePath on
 * external storage and is handled by writeEntry and readPrdValue. Three more, A, B and C, sit
 * under StoragePaths.rootDir and go through saveToFile, writeEntryToFile and readFileValue. A
 * write rewrites the whole file, replacing the current product's line. A read returns the text
 * after the separator on the last matching line. Every public method is gated by isEnabled, and
 * the getters lazily fill their caches from disk.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.obraren.app.StringHelper;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.SwitchUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import storage.StoragePaths;

/**
 * 按产品 ID 在本地文件中保存数据，每行格式为：产品 ID + 分隔符 + 值
 */
public class LocalPrdStore {

    private static final String fileNameA = StringHelper.getText("");
    private static final String fileNameB = StringHelper.getText("");
    private static final String fileNameC = StringHelper.getText("");
    /**
     * Joins the id and value when writing. When reading it is passed to String.split, which treats
     * it as a regular expression.
     */
    private static final String separator = StringHelper.getText("");

    /**
     * A full file path rather than a directory, fixed at class load.
     */
    private static final String storagePath = Environment.getExternalStorageDirectory().toString() + StringHelper.getText("");
    /**
     * For A, C and the product value, an empty cache means not loaded, so an empty result is read
     * from disk again on the next call.
     */
    private static String cachedValueA;
    private static String cachedValueB;
    private static String cachedValueC;
    private static String cachedPrdValue;

    public static void writeEntry(String prd) {
        if (!isEnabled){
            return;
        }

        // An empty value is ignored, leaving any existing entry unchanged.
        if (TextUtils.isEmpty(prd)) {
            return;
        }

        File file = new File(storagePath);
        if (!file.exists()) {
            //先得到文件的上级目录，并创建上级目录，在创建文件
            file.getParentFile().mkdirs();
            try {
                //创建文件
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        String res = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are matched to the current product id by prefix.
                if (!line.startsWith(RouterServiceManager.getInstance().getProductService().getPrdId())) {
                    res = res + line + '\n';
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Opening with append false truncates the file. The kept lines go first and the new
            // entry last, with no trailing newline. For example, "other\nP<sep>old" becomes
            // "other\nP<sep>new".
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, false));
            bw.write(res);
            String temp = RouterServiceManager.getInstance().getProductService().getPrdId() + separator + prd;
            bw.write(temp);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing file returns "" without being created, unlike readValueFromFile.
     */
    private static String readFileValue(String fileName) {
        File file = new File(StoragePaths.rootDir + fileName);
        if (!file.exists()) {
            return "";
        }
        return readValueFromFile(file, RouterServiceManager.getInstance().getProductService().getPrdId());
    }

    private static String readValueFromFile(File file, String prdId) {
        String channel = "";
        if (!file.exists()) {
            //先得到文件的上级目录，并创建上级目录，在创建文件
            file.getParentFile().mkdirs();
            try {
                //创建文件
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                // The last matching line wins. Only temps[1] is kept, so a value is cut at its
                // first separator, and lines without a separator are skipped.
                if (line.startsWith(prdId)) {
                    String[] temps = line.split(separator);
                    if (temps.length >= 2) {
                        channel = temps[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * Returns early on an empty value or a null context; otherwise the context is not used.
     */
    private static void saveToFile(Context context, String fileName, String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if (context == null) {
            return;
        }

        File file = new File(StoragePaths.rootDir + fileName);
        if (!file.exists()) {
            // Only the directory is made here. The file itself is created inside writeEntryToFile.
            getOrCreateFile(StoragePaths.rootDir, fileName);
        }
        writeEntryToFile(file, channel);
    }

    /**
     * Deletes file A whether or not the store is enabled, rewrites the external entry from
     * ChannelReader, and clears the product and A caches so the next getters reread disk. B and C
     * are left untouched.
     */
    public static void clearAll(Context context) {
        File fileA = new File(StoragePaths.rootDir + fileNameA);
        fileA.delete();
        writeEntry(ChannelReader.getChannel(context));
        cachedPrdValue = "";
        cachedValueA = "";
    }

    /**
     * Creates only the directory. The returned File is not created on disk.
     */
    private static File getOrCreateFile(String dir, String name) {
        File f1 = new File(dir);
        if (!f1.exists()) {
            f1.mkdirs();
        }
        File f = new File(dir, name);
        return f;
    }

    public static String getCachedPrdValue() {
        if (!isEnabled){
            return "";
        }

        if (TextUtils.isEmpty(cachedPrdValue)) {
            cachedPrdValue = readPrdValue(RouterServiceManager.getInstance().getProductService().getPrdId());
        }

        return cachedPrdValue;
    }

    public static String getCachedValueA() {
        if (!isEnabled){
            return "";
        }

        if (TextUtils.isEmpty(cachedValueA)) {
            cachedValueA = readFileValue(fileNameA);
        }
        return cachedValueA;
    }

    public static void loadAll() {
        if (!isEnabled){
            return;
        }

        cachedValueA = readFileValue(fileNameA);
        cachedValueB = readFileValue(fileNameB);
        cachedValueC = readFileValue(fileNameC);

        cachedPrdValue = readPrdValue(RouterServiceManager.getInstance().getProductService().getPrdId());
    }

    /**
     * The cache takes the value even when saveToFile returned early, so memory and disk can differ
     * until the next loadAll.
     */
    public static void setCachedValueA(Context context, String value) {
        if (!isEnabled){
            return;
        }

        saveToFile(context, fileNameA, value);
        cachedValueA = value;
    }

    public static void setCachedValueB(Context context, String value) {
        if (!isEnabled){
            return;
        }

        saveToFile(context, fileNameB, value);
        cachedValueB = value;
    }

    public static String getCachedValueB() {
        if (!isEnabled){
            return "";
        }

        // Checks for null rather than empty, so an empty B read once is not reread.
        if (cachedValueB == null) {
            cachedValueB = readFileValue(fileNameB);
        }
        return cachedValueB;
    }

    public static String getCachedValueC() {
        if (!isEnabled){
            return "";
        }

        if (TextUtils.isEmpty(cachedValueC)) {
            cachedValueC = readFileValue(fileNameC);
        }
        return cachedValueC;
    }

    public static void setCachedValueC(Context context, String value) {
        if (!isEnabled){
            return;
        }

        saveToFile(context, fileNameC, value);
        cachedValueC = value;
    }

    /**
     * Same read-filter-rewrite steps as writeEntry, but on the given file instead of storagePath.
     */
    private static void writeEntryToFile(File file, String prd) {
        if (!isEnabled){
            return;
        }

        if (TextUtils.isEmpty(prd)) {
            return;
        }

        if (!file.exists()) {
            //先得到文件的上级目录，并创建上级目录，在创建文件
            file.getParentFile().mkdirs();
            try {
                //创建文件
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        String res = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                if (!line.startsWith(RouterServiceManager.getInstance().getProductService().getPrdId())) {
                    res = res + line + '\n';
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, false));
            bw.write(res);
            String temp = RouterServiceManager.getInstance().getProductService().getPrdId() + separator + prd;
            bw.write(temp);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as readValueFromFile, but on the fixed external file, which it creates if
     * missing.
     */
    private static String readPrdValue(String prdId) {
        String channel = "";
        File file = new File(storagePath);
        if (!file.exists()) {
            //先得到文件的上级目录，并创建上级目录，在创建文件
            file.getParentFile().mkdirs();
            try {
                //创建文件
                file.createNewFile();
            } catch (IOException e) {
            }
        }
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith(prdId)) {
                    String[] temps = line.split(separator);
                    if (temps.length >= 2) {
                        channel = temps[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    /**
     * Read once when the class initialises; later changes to the switch are not seen.
     */
    private static boolean isEnabled = SwitchUtils.isEnabled();
}
