/*
 * Loads and binds course mentors for the current user and publishes the results as LiveData. Each
 * public method starts work through launchCatching, builds a CourseMentorService from retrofit and
 * sends the dkaUserId held by the UserInformation singleton. Only a successful response writes its
 * data to the matching private MutableLiveData; the public read-only views expose them. The three
 * streams are independent, so the methods need no call order.
 */
package com.alraren.ruizhidian.courseMentor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.courseMentor.bean.CourseMentor
import com.alraren.ruizhidian.courseMentor.service.CourseMentorService
import com.alraren.ruizhidian.viewModel.BaseViewModel

class CourseMentorViewModel:BaseViewModel() {

    private val mutableCourseMentors: MutableLiveData<List<CourseMentor>> = MutableLiveData()
    val courseMentors:LiveData<List<CourseMentor>> = mutableCourseMentors

    private val mutableRelativeMentors:MutableLiveData<List<CourseMentor>> = MutableLiveData()
    val relativeMentors:LiveData<List<CourseMentor>> =mutableRelativeMentors

    private val mutableBindResult:MutableLiveData<Any?> = MutableLiveData()
    val bindResult:LiveData<Any?> = mutableBindResult

    fun getCourseMentor(goodsId:String){
        launchCatching {
            val service = retrofit.create(CourseMentorService::class.java)
            val result = service.getCourseMentorPop(UserInformation.getInstance().dkaUserId, goodsId)
            // An unsuccessful result posts nothing, so observers keep the previous value and get
            // no callback.
            if (result.isSuccess){
                mutableCourseMentors.value = result.data
            }
        }
    }
    
    fun getUserRelativeMentor(){
        launchCatching {
            val service = retrofit.create(CourseMentorService::class.java)
            val result = service.getUserRelatCourseMentor(UserInformation.getInstance().dkaUserId)
            if (result.isSuccess){
                mutableRelativeMentors.value = result.data
            }
        }
    }
    
    fun saveBindMentor(mentorId:String){
        launchCatching {
            val service = retrofit.create(CourseMentorService::class.java)
            val result = service.saveBindMentor(UserInformation.getInstance().dkaUserId,mentorId)
            if (result.isSuccess){
                // The data may be null; setting it still notifies observers, so a successful bind
                // is signalled even with an empty body.
                mutableBindResult.value = result.data
            }
        }
    }
}
