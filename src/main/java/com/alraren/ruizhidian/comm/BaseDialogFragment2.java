/*
 * Base dialog fragment that gives every subclass the same window setup: a titleless style in
 * onCreate, cancel rules, key handling and content inflation in onCreateView, then content
 * initialisation and window sizing in onActivityCreated. Subclasses supply a positive layout id
 * or, when the id is zero or negative, build the view in createContentView. The contentView field
 * carries that view from onCreateView to onActivityCreated and onStart. show is overridden to
 * ignore calls made within one second of the last one and to add the fragment through a
 * transaction that tolerates state loss.
 */
package com.alraren.ruizhidian.comm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

/**
 * 说明：提供统一的系统窗口参数，无特殊情况不重写
 */
public abstract class BaseDialogFragment2 extends DialogFragment {
    /**
     * Set in onCreateView; when that method returns early it keeps its previous value, and while
     * it is null onActivityCreated skips both initialisation and window setup.
     */
    protected View contentView;
    /**
     * Time in milliseconds of the last accepted show call, used to debounce; it starts at 0, so
     * the first call passes the one-second check.
     */
    private long lastShowTime = 0;

    /**
     * Installed as the dialog key listener. It consumes key events exactly when shouldCancel
     * returns true. Otherwise keys go on to the dialog's own handling, where back does not cancel
     * because setCancelable was given the same flag.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        return shouldCancel();
    }

    /**
     * onCreateView inflates a positive id directly; return 0 to have createContentView build the
     * view instead.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 该方法不要调 setContentView()，由基类统一设置 DialogContentView
     *
     * @param inflater  inflater
     * @param container container
     * @return layout
     */
    protected abstract View createContentView(@NonNull LayoutInflater inflater, ViewGroup container);

    protected abstract void initContentView(View view, Bundle savedInstanceState);


    /**
     * Feeds both setCancelable and the key listener; the default false means back does not close
     * the dialog.
     */
    protected boolean shouldCancel() {
        return false;
    }

    /**
     * Passed to setCanceledOnTouchOutside in onCreateView; false keeps the dialog open when the
     * area around it is tapped.
     */
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    /**
     * Called from configureWindow with the window's current attributes. A non-empty instance is
     * edited in place: full screen width, wrapped height, anchored to the top and pushed down by
     * 1.2/4 of the screen height (600 px on a 2000 px screen), with 60% dimming. An empty input
     * only yields fresh default params with none of these values applied.
     */
    protected WindowManager.LayoutParams configureLayoutParams(WindowManager.LayoutParams params) {
        if (EmptyUtils.isEmpty(params)) {
            params = new WindowManager.LayoutParams();
        } else {
            params.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance());
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
            params.y = (int) (DeviceUtils.getScreenHeight(EducationApplication.getInstance()) * 1.2 / 4);
            params.dimAmount = 0.6f;
        }
        return params;
    }

    /**
     * Hook run in onCreateView after the cancel flags and key listener are set and before the
     * content view is inflated.
     */
    protected void onDialogReady(Dialog dialog) {
    }

    /**
     * Returns false until the fragment has a dialog, so it can be called before onCreateView.
     */
    public boolean isDialogShowing() {
        if (EmptyUtils.isEmpty(getDialog())) {
            return false;
        }
        return getDialog().isShowing();
    }

    /**
     * Called from onCreate so the style is in place before the dialog is built.
     */
    protected void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    /**
     * Does nothing when there is no window or the fragment has no context. Otherwise it makes the
     * window background transparent, so only the content view draws, and writes the adjusted
     * params back.
     */
    protected void configureWindow(Window window) {
        if (EmptyUtils.isEmpty(window) || EmptyUtils.isEmpty(getContext())) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params = configureLayoutParams(params);
        window.setAttributes(params);
    }

    /**
     * Uses dismissAllowingStateLoss so a call after state saving does not throw; nothing happens
     * while the fragment has no fragment manager.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Runs after onCreateView, so contentView is ready. initContentView runs first and window
     * sizing after it, and both are skipped when inflation produced no view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (EmptyUtils.isNotEmpty(contentView)) {
            initContentView(contentView, savedInstanceState);
            if (EmptyUtils.isEmpty(getDialog())) {
                return;
            }
            Window window = getDialog().getWindow();
            configureWindow(window);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogStyle();
        System.out.println("result=startDialog:" + getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no inflater or no dialog it returns no view and leaves contentView as it was.
        if (EmptyUtils.isEmpty(inflater) || EmptyUtils.isEmpty(getDialog())) {
            return null;
        }
        // Dialog flags and the key listener are applied before inflation, so onDialogReady sees
        // them already set.
        getDialog().setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        getDialog().setCancelable(shouldCancel());
        getDialog().setOnKeyListener((dialog, keyCode, event) -> handleKeyEvent(dialog, keyCode, event));
        onDialogReady(getDialog());
        if (getLayoutResId() > 0) {
            contentView = inflater.inflate(getLayoutResId(), container, false);
        } else {
            contentView = createContentView(inflater, container);
        }
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the content clickable and focusable, so touches on its empty parts are consumed by
        // the content view itself.
        Window window = getDialog().getWindow();
        if (window != null) {
            contentView.setClickable(true);
            contentView.setFocusable(true);
        }
    }

    /**
     * A call within 1000 ms of the last accepted one is ignored; for example, calls at t=5000 and
     * t=5800 show once. An accepted call records its time even when the visibility or tag check
     * then skips adding. The fragment is added only if it is not visible and no fragment with the
     * same tag exists.
     */
    @Override
    public void show(@NotNull FragmentManager manager, String tag) {
        long tm = System.currentTimeMillis();
        if (tm - lastShowTime <= 1000) {
            return;
        }
        lastShowTime = tm;
        if (!isVisible() && manager.findFragmentByTag(tag) == null) {
            // This override never calls super.show, so it sets DialogFragment's private mDismissed
            // and mShownByMe fields by reflection, as show would. Any failure is printed and the
            // fragment is still added.
            try {
                Class cls = Class.forName("androidx.fragment.app.DialogFragment");
                Object classObj = this;

                Field field = cls.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(classObj, false);

                field = cls.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(classObj, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);

            // Allowing state loss lets show run after onSaveInstanceState without throwing; if
            // state is later restored, the add is lost.
            ft.commitAllowingStateLoss();
        }
    }
}
