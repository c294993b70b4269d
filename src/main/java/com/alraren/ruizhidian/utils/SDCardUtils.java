/*
 * Reports the external storage mount state, its path and its free space. The free-space figure
 * comes from StatFs on the path found by getSdcardPath. That path comes from scanning /proc/mounts
 * and falls back to the standard external storage directory.
 */
package com.alraren.ruizhidian.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SDCardUtils {
    /**
     * @Title: getSdcardAvailableSize
     * @Description: 获取SDCard可用空间大小(MB)
     */
    @SuppressLint("NewApi")
    public static long getSdcardAvailableSize() {
        long availablesize =  0;

        try {
            if (isSdcardMounted()) {
                String sdcard = getSdcardPath();
                StatFs sstat = new StatFs(sdcard);
                long blocksize =0;
                long availableblocks =0;

                // The long getters exist only from API 18. Older devices use the int versions, and
                // the product is still computed as a long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    blocksize = sstat.getBlockSizeLong();
                    availableblocks = sstat.getAvailableBlocksLong();
                } else {
                    blocksize = sstat.getBlockSize();
                    availableblocks = sstat.getAvailableBlocks();
                }

                // Bytes are converted to whole MB by integer division. For example, 4096-byte
                // blocks times 262144 blocks gives 1073741824 bytes, which is 1024. The result
                // stays 0 when storage is unmounted or any step throws.
                availablesize = blocksize * availableblocks / 1024 / 1024;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return availablesize;
    }

    /**
     * @Title: getSdcardPath
     * @Description: 获取真正的SDCard路径
     */
    public static String getSdcardPath() {

        // Returns null when unmounted. getSdcardAvailableSize checks the mount state first, so it
        // never passes null to StatFs from this branch.
        if (!isSdcardMounted()) {
            return null;
        }

        Runtime runtime = Runtime.getRuntime();
        Process process;
        BufferedReader in = null;
        try {
            process = runtime.exec("cat /proc/mounts");
            in = new BufferedReader(new InputStreamReader(
                    new BufferedInputStream(process.getInputStream())));
            String line = null;
            while ((line = in.readLine()) != null) {
                // Only a mount line naming both "sdcard" and ".android_secure" is used. Its second
                // space-separated field is the mount point.
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] strArr = line.split(" ");
                    if (strArr.length >= 5) {
                        // For example, mount point /mnt/sdcard/.android_secure gives /mnt/sdcard/.
                        // The result always ends with a separator.
                        return strArr[1].replace("/.android_secure", "") + File.separator;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed on every path, including the early return inside the loop.
            CloseUtils.closeIO(in);
        }

        // This fallback is used when no line matches or reading fails.
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    /**
     * @Title: isSdcardMounted
     * @Description: 判断SDCard是否挂载（挂载时可用）
     */
    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
