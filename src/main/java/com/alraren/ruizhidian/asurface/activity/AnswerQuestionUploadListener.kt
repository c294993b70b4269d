/*
 * Receives the result of one image in a batch of OSS uploads. All uploads in the batch share one
 * IntRef counter and one key-to-URL map. Each successful upload with a request ID increments the
 * counter and records its remote path under its key. The callback that brings the count up to the
 * activity's number of local images then builds the final URL list, writes it into the submit bean
 * and submits the answer. A failed upload shows a toast and dismisses the loading dialog.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.OSSClientUtil
import com.alraren.ruizhidian.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class AnswerQuestionUploadListener(
    private val counter: Ref.IntRef,
    private val activity: AnswerQuestionActivity,
    private val localPaths: List<String>,
    private val urlMap: MutableMap<String, String>,
    private val key: String
) : OSSClientUtil.OnUploadListener {

    override fun onProgress(currentSize: Long, totalSize: Long) {
    }

    override fun onSuccess(result: PutObjectResult?, imageNetPath: String?) {
        // A result with a null or empty request ID is neither counted nor recorded.
        if (result?.requestId.isNullOrEmpty()) {
            return
        }
        counter.element = counter.element + 1
        imageNetPath?.let { urlMap[key] = it }

        // Only the upload that completes the batch goes on from here. With 3 local images, the
        // first two successes return, and the third raises the counter to 3 and continues.
        if (counter.element != getLocalImagePaths(activity).size) {
            return
        }

        // Walking localPaths rather than the map puts the URLs in the original image order,
        // whatever order the uploads finished in.
        localPaths.forEach { path ->
            urlMap[path]?.let { getRemoteImageUrls(activity).add(it) }
        }

        // Images in the event that are already http or https URLs are kept without uploading, and
        // they come before the newly uploaded ones.
        getPictureTextEvent(activity)?.imageList?.let { imageList ->
            imageList
                .filter { it.startsWith("http://") || it.startsWith("https://") }
                .forEach { getUploadedImageUrls(activity).add(it) }
        }

        getUploadedImageUrls(activity).addAll(getRemoteImageUrls(activity))
        if (getUploadedImageUrls(activity).isNotEmpty()) {
            activity.buildResourceUrls(getUploadedImageUrls(activity))
            getSubmitBean(activity).resourceUrls = getResourceUrlBuilder(activity).toString()
        }

        activity.showLoadingDialog()
        setSubmitType(activity, 2)
        getAnswerViewModelOf(activity).submitAnswer(getSubmitBean(activity))
        // The compressed copies are deleted only after the submit call has been dispatched.
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"))
    }

    override fun onFailure() {
        ToastUtils.showToast("提交失败")
        activity.dismissLoading()
    }
}
