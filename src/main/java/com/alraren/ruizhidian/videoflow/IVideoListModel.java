/*
 * Retrofit service with two GET endpoints whose results arrive as RxJava Observables of
 * ResponseBean: a paged album detail query built from four query parameters, and a single-video
 * detail lookup by id.
 */
package com.alraren.ruizhidian.videoflow;

import com.alraren.ruizhidian.bean.VideoListBean;
import com.alraren.ruizhidian.bean.VideoListResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IVideoListModel {
    @GET("video/v1/album/detail")
    Observable<ResponseBean<VideoListResponse>> getAlbumDetail(@Query("pageSize") int pageSize, @Query("videoId") String videoId, @Query("upDown") int upDown, @Query("albumId") String albumId);

    @GET("video/v1/video/detail")
    Observable<ResponseBean<VideoListBean>> getVideoDetail( @Query("videoId") String videoId);

}
