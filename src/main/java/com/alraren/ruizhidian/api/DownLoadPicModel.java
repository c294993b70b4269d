/*
 * Retrofit declaration of a streamed GET to a full URL, so the response body is read as it arrives
 * rather than buffered.
 */
package com.alraren.ruizhidian.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadPicModel {

    /**
     * 下载图片或文件，url 为完整地址
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadPic(@Url String url);
}
