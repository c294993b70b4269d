/*
 * Base for dialog fragments whose cancel rules, style and window params come from a builder. The
 * order is: onCreate applies the style, onCreateView sets cancel handling and inflates the layout,
 * and onActivityCreated calls initView before styling the window. With no builder, as after the
 * framework recreates the fragment through the no-arg constructor, each builder-based check falls
 * back to a default: no outside cancel, keys not consumed, default style, and only a transparent
 * background. show adds the fragment through a transaction that tolerates state loss and ignores
 * repeat calls within a second.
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

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set only by the protected constructor; it stays null when the public no-arg constructor is
     * used.
     */
    private BaseBuilder<?, ?> builder;
    /**
     * Time of the last show attempt that passed the one-second window, in epoch milliseconds.
     */
    private long              lastShowTime = 0;
    protected View contentView;

    public BaseDialogFragment() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View contentView, Bundle savedInstanceState);

    /**
     * Returns no view when the inflater or dialog is missing. onActivityCreated then skips
     * initView.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(inflater) || EmptyUtils.isEmpty(getDialog())) return null;
        getDialog().setCanceledOnTouchOutside(allowOutsideCancel());
        // Every key event goes through onDialogKey, and returning true there consumes it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> BaseDialogFragment.this.onDialogKey(dialog, keyCode, event));
        onDialogReady(getDialog());
        return contentView = inflater.inflate(getLayoutId(), container, false);
    }

    protected void onDialogReady(Dialog dialog) {
    }

    /**
     * Ignores which key was pressed: when the builder is non-cancelable, every key, back included,
     * is reported as handled, so back does not dismiss the dialog.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return allowBackCancel();
    }

    protected boolean allowBackCancel() {
        // Returns true only when a builder exists and was set non-cancelable.
        if (EmptyUtils.isEmpty(builder)) return false;
        return !builder.cancelable;
    }

    protected boolean allowOutsideCancel() {
        if (EmptyUtils.isEmpty(builder)) return false;
        return builder.canceledOnTouchOutside;
    }

    protected WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (EmptyUtils.isEmpty(layoutParams)) return new WindowManager.LayoutParams();
        // The dialog is 40 dp narrower than the screen, anchored at the top and pushed down by
        // 1.2/4 = 30% of the screen height. For a 2000 px screen that gives y = 600.
        layoutParams.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = (int) (DeviceUtils.getScreenHeight(EducationApplication.getInstance()) * 1.2 / 4);
        layoutParams.dimAmount = 0.6f;
        return layoutParams;
    }

    public boolean isDialogShowing() {
        if (EmptyUtils.isEmpty(getDialog())) return false;
        return getDialog().isShowing();
    }

    protected void applyStyle() {
        if (EmptyUtils.isNotEmpty(builder)) {
            // Runs from onCreate, before the framework creates the dialog, which is when
            // DialogFragment.setStyle has to be called.
            setStyle(builder.style,  builder.theme);
        }
    }

    protected void applyWindowStyle(Window window) {
        if (EmptyUtils.isEmpty(window) || EmptyUtils.isEmpty(getContext())) return;
        // The transparent background is set even without a builder; builder layout params replace
        // the computed defaults when present.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(EmptyUtils.isEmpty(builder)) return;
        if (EmptyUtils.isEmpty(builder.layoutParams)) {
            window.setAttributes(buildLayoutParams(window.getAttributes()));
        } else {
            window.setAttributes(builder.layoutParams);
        }
    }

    @Override
    public void dismiss() {
        // Does nothing when not attached to a FragmentManager; the state-loss variant avoids an
        // exception after onSaveInstanceState.
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }

    /**
     * initView runs before the window style, and only when onCreateView produced a view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (EmptyUtils.isNotEmpty(contentView)) {
            initView(contentView, savedInstanceState);
            // The window style is applied after initView, so values set on the window inside
            // initView can be overwritten.
            if (EmptyUtils.isEmpty(getDialog())) return;
            applyWindowStyle(getDialog().getWindow());
        }
    }

    protected BaseDialogFragment(BaseBuilder<?, ?> builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle();
        System.out.println("result=startDialog:" + this.getClass().getSimpleName());
    }

    /**
     * B is the concrete builder type returned by self(), so chained setters keep the subclass
     * type. Defaults are not cancelable, no outside cancel, STYLE_NO_TITLE and R.style.Dialog.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder<?, ?>, D extends BaseDialogFragment> {

        private boolean cancelable, canceledOnTouchOutside;
        private WindowManager.LayoutParams layoutParams;
        private int style = STYLE_NO_TITLE;
        private int theme = R.style.Dialog;

        public abstract D build();

        public abstract B self();

        public B setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return self();
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return self();
        }

        public B setLayoutParams(WindowManager.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return self();
        }

        public B setStyle(int style, @StyleRes int theme) {
            this.style = style;
            this.theme = theme;
            return self();
        }

    }

    @Override
    public void show(@NotNull FragmentManager manager, String tag) {
        // A call within 1000 ms of the last accepted attempt is dropped. The timestamp is updated
        // before the tag check, so an attempt blocked by an existing tag still restarts the
        // window.
        long showTIme = System.currentTimeMillis();
        if (showTIme - lastShowTime <= 1000) {

            return;
        }
        lastShowTime = showTIme;
        if (!isVisible() && manager.findFragmentByTag(tag) == null) {
            try {
                // Sets DialogFragment's private mDismissed to false and mShownByMe to true through
                // reflection, matching what the library's own show sets before committing. If
                // reflection fails, the trace is printed and the add still goes ahead.
                Class<?> dialogFragmentClazz = Class.forName("androidx.fragment.app.DialogFragment");
                Object instance = this;
                Field mDismissedField = dialogFragmentClazz.getDeclaredField("mDismissed");
                mDismissedField.setAccessible(true);
                mDismissedField.set(instance, false);
                Field mShownByMeField = dialogFragmentClazz.getDeclaredField("mShownByMe");
                mShownByMeField.setAccessible(true);
                mShownByMeField.set(instance, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // commitAllowingStateLoss does not throw after state is saved, but the add can be lost
            // if the activity is restored.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // 这里执行的是 add 而不是 show
            ft.commitAllowingStateLoss();
        }
    }
}
