package storage;

import android.os.Environment;

import java.io.File;

/**
 * Root folder of the files the app keeps on shared storage.
 */
public final class StoragePaths {

    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
}
