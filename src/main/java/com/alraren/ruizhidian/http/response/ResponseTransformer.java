/*
 * RxJava transformer for ResponseBean streams. Upstream errors, such as network or JSON failures,
 * are turned into ApiException by CustomException, and each emitted bean goes through flatMap and
 * is re-emitted unchanged. It never checks isSuccess or the code, so server-side failures still
 * reach subscribers as normal items.
 */
package com.alraren.ruizhidian.http.response;

import com.alraren.ruizhidian.http.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {
    /**
     * 统一解析处理返回数据
     *
     * @param <T> data参数类型
     * @return 统一处理流程
     */
    public static <T> ObservableTransformer<ResponseBean<T>, ResponseBean<T>> transformer() {
        // Uses raw types inside, so the element type T is not checked here; it relies on the
        // caller's declared stream type.
        return observable -> handleResponse(observable);
    }

    /**
     * @param observable 需要处理的被观察对象
     * @return Observable
     */
    private static ObservableSource handleResponse(Observable observable) {
        // onErrorResumeNext comes before flatMap, so only errors raised upstream are converted to
        // ApiException; an error thrown inside ResponseFunction reaches subscribers as it is.
        return observable
                .onErrorResumeNext(new ErrorResumeFunction())
                .flatMap(new ResponseFunction());
    }

    /**
     * 非服务器产生的异常，比如本地无网络请求，Json数据解析错误等等
     *
     * @param <T> 解析的数据类型
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends ResponseBean<T>>> {
        @Override
        public ObservableSource<? extends ResponseBean<T>> apply(Throwable throwable) throws Exception {
            // Emits the converted exception as an error signal, not as an item, so subscribers get
            // it in onError.
            return Observable.error(CustomException.toApiException(throwable));
        }
    }

    /**
     * 将服务器返回的数据包装为 Observable
     *
     * @param <T> 解析的数据类型
     */
    private static class ResponseFunction<T> implements Function<ResponseBean<T>, Observable<ResponseBean<T>>> {
        @Override
        public Observable<ResponseBean<T>> apply(ResponseBean<T> tResponse) throws Exception {
            if (tResponse == null) {
                return null;
            }
            return Observable.just(tResponse);
        }
    }
}
