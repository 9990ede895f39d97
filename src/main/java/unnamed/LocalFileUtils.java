/*
 * Provides file helpers: size formatting into a number and a unit, recursive size totals, suffix
 * search, media scanning, deletion, and a small key-value cache kept in text files under
 * CachePaths.basePath. Each cache file holds lines of the form key#value. Saving rewrites the
 * whole file with the key's old lines removed and the new pair appended. Reading scans every line
 * and keeps the last match.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.obraren.toolutil.log.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class LocalFileUtils {

    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = 1048576;
    public static final long BYTES_PER_GB = 1073741824;

    /**
     * Joins the number and the unit, so 1536 gives "1.5KB".
     */
    public static String formatBytesText(long size) {
        String[] parts = formatBytesParts(size);
        return parts != null && parts.length == 2 ? parts[0] + parts[1] : null;
    }

    public static String[] formatBytesParts(long size) {
        return formatBytes(size, 1);
    }

    /**
     * Chooses the unit from the raw size, then divides as a float. An exact quotient prints
     * without decimals, so 2048 gives "2" and "KB". Otherwise the value is rounded half up to
     * scale digits: 1126 bytes is about 1.0996 KB and gives "1.1" with scale 1. Sizes under 1024
     * stay in bytes.
     */
    public static String[] formatBytes(long size, int scale) {
        String[] parts = new String[2];
        BigDecimal decimal = BigDecimal.valueOf((double) size);
        if (size < 1024L) {
            parts[1] = "B";
        } else if (size < 1048576L) {
            decimal = BigDecimal.valueOf((float) size / 1024.0F);
            parts[1] = "KB";
        } else if (size < 1073741824L) {
            decimal = BigDecimal.valueOf((float) size / 1048576.0F);
            parts[1] = "MB";
        } else {
            decimal = BigDecimal.valueOf((float) size / 1.07374182E9F);
            parts[1] = "GB";
        }

        // Taking the value modulo 1 tests whether the scaled value has a fractional part.
        if (decimal.doubleValue() % 1.0D == 0.0D) {
            parts[0] = String.valueOf((long) decimal.floatValue());
        } else {
            parts[0] = String.valueOf(decimal.setScale(scale, RoundingMode.HALF_UP).floatValue());
        }

        return parts;
    }


    public static long getFileSize(File file) {
        return calculateSize(file, null);
    }

    /**
     * 递归计算目录或文件大小
     * @param file 文件或目录
     * @param filter 顶层目录的文件过滤器
     * @return 总字节数
     */
    public static long calculateSize(File file, FilenameFilter filter) {
        // Only the top level is filtered. Nested entries go through getFileSize, which passes a
        // null filter and so counts everything. A null or missing file counts as 0.
        long size = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] subs = file.listFiles(filter);
                if (subs != null) {
                    // 异常处理：返回null表示无法访问，跳过
                    for (File sub : subs) {
                        size += getFileSize(sub);
                    }
                }
            }
        }
        return size;
    }

    public static void scanMediaFile(Context context, String filePath) {
        // The completion callback does nothing. The call only asks the media scanner to index the
        // path and passes it the listed image MIME types.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"image/jpeg", "image/png", "image/jpg"}, (path, uri) -> {
        });
    }

    /**
     * Returns false for null or blank paths and for missing files. Otherwise it returns the result
     * of File.delete.
     */
    public static boolean deleteFile(String path) {
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            return file.exists() ? file.delete() : false;
        } else {
            return false;
        }
    }


    /**
     * Creates the file and its parent directories if they are absent, so a first read returns "".
     * When several lines start with the key, the last one wins. The value is the text between the
     * first and second separator, so values are expected not to contain "#".
     */
    private static String readValueByKey(File file, String targetKey) {
        String value = "";

        if (!file.exists()) {
            boolean dirsCreated = file.getParentFile().mkdirs();
            if (!dirsCreated) {
                LogUtil.error("FileUtils#readFile", "mkdirs failed");
            }

            try {
                boolean fileCreated = file.createNewFile();
                if (!fileCreated) {
                    LogUtil.error("FileUtils#readFile", "createNewFile failed");
                }
            } catch (IOException e) {
                // 这里可以选择打印异常，但不要阻断流程
            }
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Matching on the key plus the separator stops a key from matching longer keys
                // that share its prefix, so "id" does not match "idx#5".
                if (!TextUtils.isEmpty(line) && line.startsWith(targetKey + KEY_SEPARATOR)) {
                    String[] parts = line.split(KEY_SEPARATOR);
                    if (parts.length >= 2) {
                        value = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static final String KEY_SEPARATOR = "#";

    /**
     * A missing file returns "" before readValueByKey runs, so reads made through this method
     * never create cache files.
     */
    public static String readCacheValue(String filename, String targetKey) {
        File file = new File(CachePaths.basePath + filename);
        if (!file.exists()) {
            return "";
        }
        return readValueByKey(file, targetKey);
    }

    /**
     * Works like formatBytes with one-letter units. It builds the BigDecimal from the exact binary
     * value of the float quotient before rounding.
     */
    public static String[] formatBytesShort(long size, int scale) {
        String[] parts = new String[2];
        BigDecimal decimal = new BigDecimal((double) size);
        if (size < 1024L) {
            parts[1] = "B";
        } else if (size < 1048576L) {
            decimal = new BigDecimal((float) size / 1024.0F);
            parts[1] = "K";
        } else if (size < 1073741824L) {
            decimal = new BigDecimal((float) size / 1048576.0F);
            parts[1] = "M";
        } else {
            decimal = new BigDecimal((float) size / 1.07374182E9F);
            parts[1] = "G";
        }

        if (decimal.doubleValue() % 1.0D == 0.0D) {
            parts[0] = String.valueOf((long) decimal.floatValue());
        } else {
            parts[0] = String.valueOf(decimal.setScale(scale, RoundingMode.HALF_UP).floatValue());
        }

        return parts;
    }


    /**
     * Searches dir and all its subdirectories, matching the suffix without regard to case, so
     * ".log" matches "A.LOG". Returns null when dir is not a directory. A directory whose own name
     * ends with the suffix is both added to the list and searched.
     */
    public static List<File> findFilesBySuffix(File dir, String ext) {
        if(!FileUtils.isDir(dir)) {
            return null;
        } else {
            List<File> list = new ArrayList<>();
            File[] files = dir.listFiles();
            if(files != null && files.length != 0) {
                for (File f : files) {
                    if(f.getName().toUpperCase().endsWith(ext.toUpperCase())) {
                        list.add(f);
                    }

                    if(f.isDirectory()) {
                        // The recursive call is only made on directories, so it returns a list
                        // rather than null.
                        list.addAll(findFilesBySuffix(f, ext));
                    }
                }
            }

            return list;
        }
    }

    private static void ensureCacheDir(String dir) {
        File cacheDir = new File(CachePaths.basePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        new File(CachePaths.basePath, dir);
    }

    /**
     * 保存或更新键值对
     * @param file 缓存文件路径
     * @param key 键
     * @param value 值
     */
    private static void saveKeyValue(File file, String key, String value) {
        // An empty value is ignored. Every other line is kept in order with a newline after it,
        // and key#value is written last with no trailing newline, so each key appears at most once
        // after a save.
        if (!TextUtils.isEmpty(value)) {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    // 这里可以选择打印异常，但不要阻断流程
                }
            }

            StringBuilder builder = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(file));

                String line;
                while((line = br.readLine()) != null) {
                    if (!line.startsWith(key + KEY_SEPARATOR)) {
                        builder.append(line);
                        builder.append("\n");
                    }
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Opening with append set to false truncates the file, so the rebuilt contents
                // replace it completely.
                BufferedWriter bw = new BufferedWriter(new FileWriter(file, false));
                bw.write(String.valueOf(builder));
                bw.write(key + KEY_SEPARATOR + value);
                bw.flush();
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存键值对到缓存文件
     * @param key 键
     * @param dir 缓存文件名
     * @param value 值
     */
    public static void saveValueToCacheFile(String key, String dir, String value) {
        // Skips empty values before touching the file system. ensureCacheDir creates the base
        // directory when the file is new, and saveKeyValue creates the file itself.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        File file = new File(CachePaths.basePath + dir);
        if (!file.exists()) {
            ensureCacheDir(dir);
        }
        saveKeyValue(file, key, value);
    }
}
