/*
 * Compresses a batch of image paths into the "/compressImage" directory in parallel and hands the
 * compressed paths to an UploadFileView. upload and uploadFiles drop duplicate paths, then
 * compressInParallel runs one pool thread per path, each saving a JPEG named after the source's
 * base name and recording its new path in a shared map. A Handler polls until the pool has
 * terminated and, if the directory holds as many files as there were paths, reports them in input
 * order. release stops the polling.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.alraren.ruizhidian.asurface.iview.UploadFileView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadFileUtil {

    private static final String SEPARATOR = "-";
    private UploadFileView view;

    private long lastUploadTime;

    /**
     * new Handler() binds to the Looper of the thread that constructs this object, which is where
     * polling and onUploadSuccess run.
     */
    private Handler handler = new Handler();

    public UploadFileUtil(UploadFileView view) {
        this.view = view;
    }

    private void compressAndUpload(Context context,
                                   List<String> paths) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                CompressPicUtil.listImageNames("/compressImage");

                for (int i = 0; i < paths.size(); i++) {
                    Bitmap bitmap = CompressPicUtil
                            .decodeSampledBitmap(paths.get(i));

                    CompressPicUtil.saveBitmapToFile("/compressImage", "",
                            bitmap);
                }

                List<String> compressPaths =
                        CompressPicUtil.listImagePaths("/compressImage");

                view.onUploadSuccess(compressPaths);

                lastUploadTime = System.currentTimeMillis();
            }
        }.start();
    }

    private void compressInParallel(List<String> paths) {
        HashMap<String, String> compressMap = new HashMap<>();

        // LinkedHashSet keeps the first occurrence of each path in order, e.g. [a, b, a] becomes
        // [a, b]; the caller's list is not changed here.
        paths = new ArrayList<>(new LinkedHashSet<>(paths));

        // The lambdas need an effectively final variable, and paths was reassigned above.
        List<String> finalPaths = paths;

        if (EmptyUtils.isEmpty(finalPaths)) {
            return;
        }

        // One thread per path; an empty list returns above, since newFixedThreadPool rejects a
        // size of 0.
        ExecutorService fixed = Executors.newFixedThreadPool(finalPaths.size());

        for (int i = 0; i < finalPaths.size(); i++) {
            final int index = i;
            fixed.execute(() -> compressOne(finalPaths, index, compressMap));
        }

        // shutdown lets the submitted tasks finish but takes no new ones, so isTerminated turns
        // true once every compression ends.
        fixed.shutdown();

        Runnable periodicTask = new Runnable() {
            @Override
            public void run() {
                // First check after 500 ms, then every 200 ms until the pool is done.
                if (fixed.isTerminated()) {
                    //完成后的文件夹文件
                    List<String> compressPaths = CompressPicUtil.listImagePaths("/compressImage");

                    // Counts all files listed in the directory against the number of paths; if
                    // they differ, nothing is reported and the poll is not rescheduled.
                    if (compressPaths.size() == finalPaths.size()) {

                        lastUploadTime = System.currentTimeMillis();

                        List<String> resultPaths = new ArrayList<>();
                        // Results follow finalPaths order, not completion order, by looking each
                        // source path up in compressMap.
                        for (String filePath : finalPaths) {
                            resultPaths.add(compressMap.get(filePath));
                        }

                        view.onUploadSuccess(resultPaths);
                    }
                } else {
                    handler.postDelayed(this, 200);
                }
            }
        };

        handler.postDelayed(periodicTask, 500);
    }

    private static void compressOne(List paths, int i, HashMap compressMap) {
        String path = (String) paths.get(i);

        String filename = FileUtil.getBaseName(path);

        Bitmap bitmap = CompressPicUtil.decodeSampledBitmap(path);

        CompressPicUtil.saveBitmapToFile("/compressImage", filename, bitmap);

        String absolutePath =
                CompressPicUtil.getOrCreateDir("/compressImage").getAbsolutePath();

        // Every pool thread writes to the same HashMap, which has no locking of its own.
        synchronized (compressMap) {
            compressMap.put(path, absolutePath + "/" + filename + ".jpg");
        }

        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void reset() {

    }

    /**
     * Rewrites the caller's list in place without duplicates, so afterwards it lines up with the
     * order of the reported results.
     */
    public void upload(Context context, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }

        lastUploadTime = System.currentTimeMillis();

        //去重后写回原列表
        Set<String> set = new LinkedHashSet<>(paths);
        List<String> list = new ArrayList<>(set);

        paths.clear();
        paths.addAll(list);

        compressInParallel(paths);
    }

    /**
     * Leaves the caller's list as it is; duplicates are removed from a copy inside
     * compressInParallel.
     */
    public void uploadFiles(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }

        lastUploadTime = System.currentTimeMillis();

        compressInParallel(paths);
    }

    /**
     * Removes pending polls so onUploadSuccess is not called after release.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Orders paths by the text between the first and second "-", compared as strings: "img-10-x"
     * sorts before "img-2-x" because "10" < "2" as text. Paths that are empty or have no "-"
     * compare equal to any other.
     */
    public void sortByIndex(List<String> paths) {
        if (paths == null) {
            return;
        }

        Collections.sort(paths, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                    return 0;
                }

                String[] names1 = s1.split(SEPARATOR);
                String[] names2 = s2.split(SEPARATOR);

                if (names1.length > 1 && names2.length > 1) {
                    return names1[1].compareTo(names2[1]);
                }

                return 0;
            }
        });
    }
}
