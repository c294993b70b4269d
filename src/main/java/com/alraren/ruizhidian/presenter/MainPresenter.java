/*
 * Thin pass-through from callers to MainModelApi for uploading and looking up study records. Each
 * method forwards its arguments unchanged, and results reach the caller's BaseObserver.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.MainModelApi;

import java.util.List;

public class MainPresenter {

    private final MainModelApi modelApi;


    public MainPresenter(Context context) {
        // One MainModelApi per presenter, built from the given context.
        modelApi = new MainModelApi(context);
    }

    // ======================== 业务方法（按学习记录功能分组）========================

    public void addRecord(String recordId, long progress, String courseGoodsId,
                                                String lectureId,
                                                int goodsType,
                                                String goodsId, int hasDone, BaseObserver<AddRecordResponse> baseObserver) {

        // Progress record: sends a progress value together with hasDone, while addRecordAt sends a
        // duration and a generateTime instead.
        modelApi.addProgressRecord(recordId, progress, courseGoodsId, lectureId, goodsType, goodsId, hasDone, baseObserver);
    }


    public void addRecordAt(String recordId, long duration, String courseGoodsId,
                                                 String lectureId,
                                                 int goodsType,
                                                 String goodsId, String generateTime, BaseObserver<AddRecordResponse> baseObserver) {

        modelApi.addDurationRecord(recordId, duration, courseGoodsId, lectureId, goodsType, goodsId, generateTime, baseObserver);
    }

    public void queryRecordIds(String recordIdStr,
                               BaseObserver<List<String>> observer) {
        // recordIdStr is forwarded as one string, and the ids come back to the observer as a list.
        modelApi.getRecordList(recordIdStr, observer);
    }

    // 请求结果不做处理
    public void fetchData() {

        modelApi.getMainInfo(new BaseObserver<String>() {
            @Override
            public void onSuccess(String mainBean) {

            }

            @Override
            public void onFailure(Throwable e, ResponseBean<String> errorResponse) {

            }
        });
    }
}
