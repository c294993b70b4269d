/*
 * Retrofit declaration of a POST with no fields that fetches the list of grades.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.GradeResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface GradeModel {

    /**
     * 年级列表
     */
    @POST("user/get/gradeList")
    Observable<ResponseBean<GradeResponse>> getUserGrade();
}
