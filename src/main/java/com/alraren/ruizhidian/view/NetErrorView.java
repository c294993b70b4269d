package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FailView's network-error page on its own: "网络加载异常", and a tap on it asks the listener to
 * load again.
 */
public class NetErrorView extends FailView {

    public interface OnNetErrorListener extends OnNetErrorClickListener {
    }

    public NetErrorView(@NonNull Context context) {
        super(context);
    }

    public NetErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNetErrorListener(OnNetErrorListener listener) {
        showNetworkError(listener);
    }
}
