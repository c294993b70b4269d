/*
 * Manages image folders under the app's external files directory, with the internal files
 * directory as a fallback. It shrinks images in two ways: decodeSampledBitmap lowers pixel size by
 * a power-of-two rate while decoding, and compressBitmap lowers JPEG quality until the encoded
 * bytes fit a limit. saveBitmapToFile, the listing methods and the aliases all resolve their
 * folder through getOrCreateDir, so a missing folder is created on first use.
 */
package com.alraren.ruizhidian.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩与压缩图片目录（位于应用自己的存储目录下）
 */
public class CompressPicUtil {

    /**
     * 压缩后图片的最大边长
     */
    private static final int MAX_SIDE = 1280;

    private CompressPicUtil() {
    }

    /**
     * 应用存储目录下的子目录，不存在时创建
     *
     * @param dirName 形如"/compressImage"
     */
    public static File getOrCreateDir(String dirName) {
        File root = EducationApplication.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (root == null) {
            root = EducationApplication.getInstance().getFilesDir();
        }
        // dirName is appended as-is, so it needs its leading slash.
        File dir = new File(root.getAbsolutePath() + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDirectory(String dirName) {
        return getOrCreateDir(dirName);
    }

    public static File getStorageDir(String dirName) {
        return getOrCreateDir(dirName);
    }

    /**
     * 删除目录下的全部文件与子目录（目录本身也删除）
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete fails on a non-empty directory. A plain
        // file has no children and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * 按采样率读取图片，使最长边不超过MAX_SIDE
     */
    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the rate until the longest side fits. For 4000x3000 the longest side goes 4000,
        // 2000, 1000, so the rate is 4 and the image decodes at 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 逐步降低JPEG质量，直到不超过maxBytes（质量最低降到10）
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps through 100, 90 and so on down to 10, so there are at most ten encodes; if
        // even 10 is too big, the last result is kept. The limit applies to the JPEG bytes, not to
        // the returned Bitmap's memory.
        while (out.size() > maxBytes && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 把图片存为 目录/文件名.jpg，文件名为空时用当前时间
     *
     * @return 保存的文件，失败时为null
     */
    public static File saveBitmapToFile(String dirName, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            // Uses the millisecond timestamp as the file name.
            fileName = String.valueOf(System.currentTimeMillis());
        }
        File file = new File(getOrCreateDir(dirName), fileName + ".jpg");
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static List<String> listImagePaths(String dirName) {
        List<String> paths = new ArrayList<>();
        // Only regular files are listed and subfolders are skipped; the order follows listFiles,
        // which is unspecified.
        File[] files = getOrCreateDir(dirName).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    public static List<String> listImageNames(String dirName) {
        List<String> names = new ArrayList<>();
        for (String path : listImagePaths(dirName)) {
            names.add(new File(path).getName());
        }
        return names;
    }
}
