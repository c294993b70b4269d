/*
 * Shows and hides the soft keyboard through InputMethodManager. Each hide name ends in
 * hideSoftInput(Context, View) and showKeyboard ends in showSoftInput(Context, View), and both
 * skip the call when the manager or the view is null.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class EditTextUtils {

    private EditTextUtils() {
    }

    private static InputMethodManager getManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 隐藏页面当前焦点所在输入框的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the activity window's token,
            // which is all hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = getManager(context);
        if (manager != null && view != null) {
            // Flag 0 asks for the keyboard to be hidden however it was shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager manager = getManager(context);
        if (manager != null && view != null) {
            // Focus comes first because the input method attaches to the focused view;
            // SHOW_IMPLICIT is a request the system may decline.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }
}
