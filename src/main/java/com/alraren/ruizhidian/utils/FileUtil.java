/*
 * Collects file helpers: existence checks, recursive delete, base-name extraction, creation of a
 * timestamped photo file, and lookups of app and external storage paths. The photo, cache and
 * media lookups prefer app-specific external storage and fall back to internal storage when the
 * external call returns null. deleteDir and deletePath are aliases of deleteDirectory, and
 * fileExists of isFileExists.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件与目录
 */
public class FileUtil {

    private FileUtil() {
    }

    public static boolean isFileExists(String path) {
        // A null or empty path is false without touching the disk.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return delete(new File(path));
    }

    public static boolean deleteDir(String path) {
        return deleteDirectory(path);
    }

    public static boolean deletePath(String path) {
        return deleteDirectory(path);
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so files skip the loop and directories are
        // emptied depth first; a child that stays behind keeps the directory non-empty, so its own
        // delete and the result are false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * 不含目录与扩展名的文件名
     */
    public static String getBaseName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names such as .nomedia whole, and only the last extension goes, so
        // archive.tar.gz gives archive.tar.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 拍照用的图片文件，放在应用的图片目录
     */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to a Pictures folder under internal files when external storage is not
            // available.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is IMG_, the local time to the second, then .jpg; Locale.US keeps the digits
        // ASCII.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            // An IOException is ignored and the File is returned either way, so the caller gets
            // the path even when nothing was created.
            file.createNewFile();
        } catch (IOException ignored) {
        }
        return file;
    }

    public static File getInternalFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static String getAppFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getFilesPath(Context context) {
        return getAppFilesDir(context);
    }

    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        // External cache when present, otherwise the internal cache directory.
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /**
     * 应用的媒体目录（下载的课程等），以分隔符结尾
     */
    public static String getMediaDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 外部存储根目录，以分隔符结尾
     */
    public static String getRootPath() {
        // Unlike getMediaDir, there is no internal fallback here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储可用字节数
     */
    public static long getExternalAvailableSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // getAvailableBytes counts the bytes available to the app on that volume.
        return statFs.getAvailableBytes();
    }
}
