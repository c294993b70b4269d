/*
 * Uploads files and content URIs to Alibaba Cloud OSS from a process-wide singleton. Each upload
 * rereads the OSS settings as JSON from UserConfigInfoManager, reuses or rebuilds an OSSClient
 * matching those settings, and starts an asynchronous put whose progress, success and failure are
 * posted to the UI thread. The access URL given to onSuccess is computed before the upload from
 * the configured domain and the object key. Only the latest task is kept, so cancelUpload reaches
 * only the most recently started upload.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alraren.ruizhidian.utils.download.ThreadUtils;

import java.util.UUID;

/**
 * 阿里云OSS上传。存储桶、地址与密钥来自服务端配置OSS_CONFIG（JSON），
 * 上传成功后回调文件的访问地址：配置的ossDomain（没有时为 https://桶名.地域节点）加上对象名。
 * 回调都在主线程。
 */
public class OSSClientUtil {

    /**
     * Every object key built by this class, default or named, starts with this prefix.
     */
    private static final String OBJECT_DIR = "app/android/ruizhidian/";

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile OSSClientUtil instance;

    private final Context context;
    /**
     * Cached client paired with clientConfig, the settings it was built from; getClient rebuilds
     * both when the settings differ.
     */
    private OSSClient ossClient;
    private OssConfig clientConfig;
    /**
     * Overwritten by each upload, so earlier uploads can no longer be cancelled from here.
     */
    private OSSAsyncTask<PutObjectResult> currentTask;

    private OSSClientUtil(Context context) {
        // The application context is kept because the singleton lives as long as the process.
        this.context = context.getApplicationContext();
    }

    public static OSSClientUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (OSSClientUtil.class) {
                if (instance == null) {
                    instance = new OSSClientUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 当前的OSS配置，未下发时各项为空串
     */
    public OssConfig getOssConfig() {
        OssConfig config = null;
        // An empty JSON value and a parse that returns null both fall back to a config whose
        // fields are empty strings.
        String json = UserConfigInfoManager.getInstance().getConfig(UserConfigInfoManager.OSS_CONFIG_KEY).getConfigValue();
        if (!TextUtils.isEmpty(json)) {
            config = JsonUtils.fromJson(json, OssConfig.class);
        }
        return config == null ? new OssConfig() : config;
    }

    private OSSClient getClient(OssConfig config) {
        // equals compares endpoint, bucket and both keys but not ossDomain, so a domain-only
        // change reuses the client while the URL still picks up the new domain from the fresh
        // config.
        if (ossClient == null || !config.equals(clientConfig)) {
            ClientConfiguration configuration = new ClientConfiguration();
            // The client retries a failed request up to two more times before reporting failure.
            configuration.setMaxErrorRetry(2);
            ossClient = new OSSClient(context, config.getOssEndpoint(),
                    new OSSPlainTextAKSKCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret()), configuration);
            clientConfig = config;
        }
        return ossClient;
    }

    /**
     * 新的图片对象名：app/android/ruizhidian/image/随机串.jpg
     */
    public String generateObjectName() {
        // The milliseconds and the first eight hex characters of a random UUID are joined with no
        // separator, then .jpg is appended.
        return OBJECT_DIR + "image/" + System.currentTimeMillis() + UUID.randomUUID().toString().replace("-", "").substring(0, 8) + ".jpg";
    }

    /**
     * 上传图片到默认目录
     */
    public void uploadToDefaultPath(Uri uri, OnUploadListener listener) {
        uploadToObject(uri, generateObjectName(), listener);
    }

    /**
     * 上传文件：type为2时放在音频目录，否则放在图片目录；fileName为空时用文件原名
     */
    public void uploadFile(Uri uri, int type, String fileName, OnUploadListener listener) {
        // type 2 selects audio/ and any other value image/, e.g. type 2 and fileName a.mp3 give
        // app/android/ruizhidian/audio/a.mp3.
        String name = TextUtils.isEmpty(fileName) ? uri.getLastPathSegment() : fileName;
        uploadToObject(uri, OBJECT_DIR + (type == 2 ? "audio/" : "image/") + name, listener);
    }

    public void uploadFileFromPath(String path, String objectName, OnUploadListener listener) {
        OssConfig config = getOssConfig();
        upload(config, new PutObjectRequest(config.getOssBucket(), objectName, path), listener);
    }

    public void uploadToObject(Uri uri, String objectName, OnUploadListener listener) {
        // file URIs upload from their filesystem path; any other scheme, such as content, passes
        // the Uri itself to PutObjectRequest.
        if ("file".equals(uri.getScheme())) {
            uploadFileFromPath(uri.getPath(), objectName, listener);
            return;
        }
        OssConfig config = getOssConfig();
        upload(config, new PutObjectRequest(config.getOssBucket(), objectName, uri), listener);
    }

    private void upload(OssConfig config, PutObjectRequest request, OnUploadListener listener) {
        // Built before the put starts, so the success URL reflects the settings this request used.
        String objectUrl = config.getDomain() + request.getObjectKey();
        // Progress arrives on an SDK thread and is posted to the UI thread; listener must be
        // non-null because every callback calls it directly.
        request.setProgressCallback((putRequest, currentSize, totalSize) ->
                ThreadUtils.runOnUiThread(() -> listener.onProgress(currentSize, totalSize)));
        currentTask = getClient(config).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                ThreadUtils.runOnUiThread(() -> listener.onSuccess(result, objectUrl));
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                // Logs the client exception's message when present, otherwise the service
                // exception.
                XLog.logError("oss upload failed: " + (clientException != null ? clientException.getMessage() : serviceException));
                ThreadUtils.runOnUiThread(listener::onFailure);
            }
        });
    }

    /**
     * 取消正在进行的上传
     */
    public void cancelUpload() {
        // Only an unfinished task is cancelled; clearing the field makes a repeated call do
        // nothing.
        if (currentTask != null && !currentTask.isCompleted()) {
            currentTask.cancel();
        }
        currentTask = null;
    }

    public interface OnUploadListener {
        void onProgress(long currentSize, long totalSize);

        /**
         * @param imageNetPath 上传后的访问地址
         */
        void onSuccess(PutObjectResult result, String imageNetPath);

        void onFailure();
    }

    /**
     * 服务端配置OSS_CONFIG的内容
     */
    public static class OssConfig {
        /**
         * Fields start as empty strings, which is the state getOssConfig returns when no
         * configuration is stored.
         */
        private String ossEndpoint = "";
        private String ossBucket = "";
        private String accessKeyId = "";
        private String accessKeySecret = "";
        private String ossDomain = "";

        public String getOssEndpoint() {
            return ossEndpoint;
        }

        public String getOssBucket() {
            return ossBucket;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        /**
         * 访问地址前缀，以"/"结尾
         */
        String getDomain() {
            String domain = ossDomain;
            if (TextUtils.isEmpty(domain)) {
                String host = ossEndpoint == null ? "" : ossEndpoint.replaceFirst("^https?://", "");
                domain = "https://" + ossBucket + "." + host;
            }
            // The trailing slash lets upload append the object key directly.
            return domain.endsWith("/") ? domain : domain + "/";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof OssConfig)) {
                return false;
            }
            OssConfig other = (OssConfig) o;
            // TextUtils.equals treats two nulls as equal, so fields cleared to null still compare.
            return TextUtils.equals(ossEndpoint, other.ossEndpoint) && TextUtils.equals(ossBucket, other.ossBucket)
                    && TextUtils.equals(accessKeyId, other.accessKeyId) && TextUtils.equals(accessKeySecret, other.accessKeySecret);
        }

        @Override
        public int hashCode() {
            // Hashes a subset of the fields used by equals, so equal configs always hash the same.
            return (ossEndpoint + ossBucket + accessKeyId).hashCode();
        }
    }
}
