/*
 * Splits a stream of ResponseBean values into two callbacks for subclasses. onSuccess gets only
 * the unwrapped data, and onFailure gets the throwable, if any, plus a ResponseBean holding the
 * message. The Disposable from onSubscribe is kept and disposed on completion or error.
 */
package com.alraren.ruizhidian.presenter;

import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {
    private Disposable disposable;
    private void dispose(){
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void onNext(@NonNull ResponseBean<T> tResponse) {
        if(tResponse.isSuccess()){
            onSuccess(tResponse.getData());
        }else{
            // Both branches call onFailure with a null throwable; when isLimitStream is true, the
            // message is first shown as a toast.
            if(tResponse.isLimitStream()){
                ToastUtils.showToast(tResponse.getMsg());
                onFailure(null,tResponse);
            }else {
                onFailure(null,tResponse);
            }
        }
    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A new ResponseBean carries the message, so subclasses read stream errors the same way as
        // server failures. An ApiException keeps its own message, and any other error gets a fixed
        // fallback text.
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

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, ResponseBean<T> data);
}
