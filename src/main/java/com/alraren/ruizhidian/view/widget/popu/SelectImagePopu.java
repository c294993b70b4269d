/*
 * An action sheet slides in from the bottom with two picture options and a cancel. It reports 1
 * for the camera row and 2 for the select row through IListener. showAnimated shows the window and
 * plays the in animation. The overridden dismiss plays the out animation and closes the window
 * only when that animation ends. The context is cast to Activity, so it must be one.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BasePopuWindow;

public class SelectImagePopu extends BasePopuWindow implements View.OnClickListener {

    private TextView cameraView;
    private TextView selectView;
    private TextView cancelView;
    private View contentLayout;
    private TextView titleView;
    private IListener listener;

    /**
     * contentView and context come from BasePopuWindow after the layout is inflated. contentLayout
     * gets a listener, but its id matches no case in onClick, so taps inside the sheet do nothing.
     */
    public SelectImagePopu(Context context, final IListener listener) {
        super(context, R.layout.popu_user_avater);
        this.listener = listener;
        this.contentLayout = contentView.findViewById(R.id.layout_content);
        cameraView = contentView.findViewById(R.id.camera_view);
        selectView = contentView.findViewById(R.id.select_view);
        cancelView = contentView.findViewById(R.id.cancel_view);

        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        selectView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * Same as the other constructor, but it also fills the title view. The shorter constructor
     * leaves titleView null.
     */
    public SelectImagePopu(Context context, String title, final IListener listener) {
        super(context, R.layout.popu_user_avater);
        this.listener = listener;
        this.contentLayout = contentView.findViewById(R.id.layout_content);
        cameraView = contentView.findViewById(R.id.camera_view);
        selectView = contentView.findViewById(R.id.select_view);
        cancelView = contentView.findViewById(R.id.cancel_view);
        titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);

        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        selectView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // setFillAfter keeps the sheet at the animation's end state instead of snapping back
        // before the window closes.
        Animation out = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_out);
        out.setFillEnabled(true);
        out.setFillAfter(true);
        out.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window is closed through a Handler post on the current thread's looper,
                // after the animation callback returns. Any exception from the close is swallowed.
                contentLayout.setVisibility(View.INVISIBLE);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissImmediately();
                        } catch (Exception ex) {
                        }
                    }
                });

            }
        });
        contentLayout.startAnimation(out);
    }

    /**
     * Replaces the callback the constructor stored. Null is allowed, since onClick checks it.
     */
    public void setListener(IListener listener) {
        this.listener = listener;

    }

    public void showAnimated() {
        contentLayout.setVisibility(View.VISIBLE);
        // Clipping is off in landscape, letting the window extend beyond the screen bounds, and on
        // in other orientations.
        setClippingEnabled(!(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE));
        // When the activity window is not active yet, one retry runs after 600 ms. If it is still
        // inactive then, nothing is shown.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            Animation in = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            in.setFillEnabled(true);
            in.setFillAfter(true);
            contentLayout.startAnimation(in);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) context).getWindow().isActive()) {
                        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                        Animation in = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
                        in.setFillEnabled(true);
                        in.setFillAfter(true);
                        contentLayout.startAnimation(in);
                    }
                }
            }, 600);
        }
    }

    /**
     * Closes at once through the base class, with no out animation.
     */
    public void dismissImmediately() {
        super.dismiss();
    }

    /**
     * index is 1 for the camera row and 2 for the select row.
     */
    public interface IListener {
        void onOptionSelected(int index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_view: {
                // The listener is called right after the out animation starts, before the window
                // is actually closed.
                dismiss();
                if (listener != null) {
                    listener.onOptionSelected(1);
                }
                break;
            }
            case R.id.select_view: {
                dismiss();
                if (listener != null) {
                    listener.onOptionSelected(2);
                }
                break;
            }
            // Cancel and the container id only close the sheet, without calling the listener.
            case R.id.cancel_view:
            case R.id.container: {
                dismiss();
                break;
            }
        }
    }
}
