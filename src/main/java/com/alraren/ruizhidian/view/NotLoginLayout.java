/*
 * Empty-state view for the study center when the user is not logged in. It inflates its layout,
 * centres it vertically, and turns the login text into a button that opens the login selection
 * screen through ARouter.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;

/**
 * 当学习中心没有登录的时候
 */
public class NotLoginLayout extends LinearLayout {
    public NotLoginLayout(Context context) {
        this(context,null);
    }

    public NotLoginLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotLoginLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_not_login,this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView loginTextView = findViewById(R.id.tv_not_login);
        loginTextView.setOnClickListener(NotLoginLayout::onLoginClick);
    }

    /**
     * Static, since it needs nothing from the layout; the route is opened by its ARouter path with
     * no extra arguments.
     */
    private static void onLoginClick(View view){
        ARouter.getInstance().build("/dkzs/loginSelect").navigation();
    }
}
