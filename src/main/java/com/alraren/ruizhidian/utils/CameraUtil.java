/*
 * Launches a camera app so it writes the photo into a file this app owns, shared through a
 * FileProvider content Uri. getCameraImageUri checks that some app handles the capture intent,
 * picks the file, builds the Uri, grants access to each matching app and starts the camera with
 * REQUEST_CODE_CAMERA. The caller keeps the returned Uri to read the image when that result
 * arrives; null means a step failed.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class CameraUtil {


    /**
     * 获取用于拍照保存的Uri并启动相机
     * 支持外部存储/内部存储两种模式，自动适配FileProvider
     *
     * @param context     上下文，需为Activity
     * @param savePackage true: 外部存储；false: 内部存储
     * @return 拍照输出的Uri
     */
    public static Uri getCameraImageUri(Context context, boolean savePackage) {
        Uri photoUri;
        // 1. 校验设备是否支持拍照功能
        PackageManager pkm = context.getPackageManager();
        Intent startCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = pkm.queryIntentActivities(startCameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no activity to resolve the capture intent the user is told so and null is returned.
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "未找到可用相机应用", Toast.LENGTH_SHORT).show();
            return null;
        }

        // 2. 生成图片文件（外部/内部存储）
        File imageFile;
        if (savePackage) {
            // 外部存储：应用私有目录
            File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The fixed file name means each capture in this mode overwrites the previous picture.
            imageFile = new File(picturesDir, "camera_pic.jpg");
        } else {
            // 内部存储
            imageFile = FileUtil.createImageFile(context);
        }

        // 3. 生成FileProvider Uri
        try {
            // The authority must match the provider declared in the manifest and the file must lie
            // under one of its configured paths; otherwise getUriForFile throws and null is
            // returned.
            photoUri = FileProvider.getUriForFile(
                    context,
                    "com.alraren.ruizhidian.fileprovider",
                    imageFile
            );
        } catch (Exception e) {
            return null;
        }

        // 4. 配置Intent参数
        startCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // 给所有相关应用授予URI访问权限
        startCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Each package that can handle the intent also gets an explicit read/write grant on the
        // Uri, in addition to the flags on the intent.
        for (ResolveInfo resolveInfo : pkm.queryIntentActivities(startCameraIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    photoUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        }

        // startActivityForResult needs an Activity, so for any other context the camera is not
        // started and null is returned.
        if (!(context instanceof Activity)) {
            Toast.makeText(context, "启动相机失败", Toast.LENGTH_SHORT).show();
            return null;
        }

        try {
            ((Activity) context).startActivityForResult(startCameraIntent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            return null;
        }
        return photoUri;
    }

    public static final int REQUEST_CODE_CAMERA = 100;
}
