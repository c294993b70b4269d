/*
 * Declares the Retrofit endpoints for course mentors: each suspend method posts form-encoded
 * fields, always including dkaUserId, and returns a ResponseBean wrapping either a list of
 * CourseMentor or, for binding, an untyped payload.
 */
package com.alraren.ruizhidian.courseMentor.service

import com.alraren.ruizhidian.courseMentor.bean.CourseMentor
import com.alraren.ruizhidian.http.response.ResponseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourseMentorService {

    @FormUrlEncoded
    @POST("customerSupport/getCourseMentorPop")
    suspend fun getCourseMentorPop(@Field("dkaUserId") dkaUserId: String,@Field("goodsId") goodsId: String): ResponseBean<List<CourseMentor>>
    
    @FormUrlEncoded
    @POST("customerSupport/getUserRelatCourseMentor")
    suspend fun getUserRelatCourseMentor(@Field("dkaUserId")dkaUserId:String): ResponseBean<List<CourseMentor>>
    
    @FormUrlEncoded
    @POST("customerSupport/saveBindMentor")
    suspend fun saveBindMentor(@Field("dkaUserId")dkaUserId:String,@Field("mentorId")mentorId:String):ResponseBean<Any?>

    @FormUrlEncoded
    @POST("customerSupport/getUserCourseMentor")
    suspend fun getUserCourseMentor(@Field("dkaUserId")dkaUserId: String):ResponseBean<List<CourseMentor>>
}
