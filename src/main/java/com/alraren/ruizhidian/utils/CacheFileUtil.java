/*
 * Measures and clears the app's internal and external cache directories and measures the download
 * folder, walking each file tree recursively. getSize treats a missing file or directory as 0
 * bytes and adds file lengths through all subfolders. Clearing deletes each child but leaves the
 * cache directories themselves in place.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

import com.alraren.ruizhidian.EducationApplication;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小统计与清理
 */
public class CacheFileUtil {

    private CacheFileUtil() {
    }

    /**
     * 内部与外部缓存目录的总大小，如"12.30MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getSize(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable; getSize counts
        // that as 0.
        size += getSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * 已下载课程占用的空间，单位G，保留两位小数
     */
    public static String getUsedSize() {
        File dir = new File(FileUtil.getMediaDir(EducationApplication.getInstance()) + "download");
        return String.format(Locale.US, "%.2f", getSize(dir) / 1024.0 / 1024.0 / 1024.0);
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that case adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteDirectory(child.getAbsolutePath());
            }
        }
    }

    /**
     * Picks the largest unit that stays at least 1. For example, 1536 bytes is 1.5 KB and about
     * 0.0015 MB, so it prints "1.50KB". Anything under 1024 bytes prints "0KB".
     */
    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
