/*
 * Handles subscriptions the same way as BaseObserver, except that onSuccess receives the whole
 * ResponseBean instead of its data, so subclasses can read its message or code on success too.
 * Non-success responses go straight to onFailure with no toast.
 */
package com.alraren.ruizhidian.presenter;

import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseResponseObserver<T> implements Observer<ResponseBean<T>> {
    private Disposable disposable;
    private void dispose(){
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onNext(@NonNull ResponseBean<T> tResponse) {
        if(tResponse.isSuccess()){
            onSuccess(tResponse);
        }else{
            onFailure(null,tResponse);
        }
    }


    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Only the message is set on this bean, so other fields read by a subclass on this path
        // hold whatever a new ResponseBean starts with.
        ResponseBean<T> result = new ResponseBean<>();
        if(e instanceof ApiException){
            result.setMsg(e.getMessage());
        }else {
            result.setMsg("网络不给力,请稍后再试");
        }
        onFailure(e,result);
        dispose();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
    }

    public abstract void onSuccess(ResponseBean<T> data);

    public abstract void onFailure(Throwable e, ResponseBean<T> data);
}
