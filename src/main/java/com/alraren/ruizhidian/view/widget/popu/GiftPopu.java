/*
 * Bottom sheet that shows one gift course entry: its title, whether it includes a physical item,
 * and the receiver's avatar, name, time and claim state. bindCourse fills the views from a
 * GiftCourseBean, and showAtBottom attaches the popup to the bottom of the activity window.
 * dismiss plays an exit animation on the content panel and only then closes the window through
 * closePopu. Clicks on the close icon or on a view with id container lead to that animated
 * dismiss.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.GlideUtil;

/**
 * 礼包内的商品详情
 */

public class GiftPopu extends BasePopuWindow implements
        View.OnClickListener {


    private View contentLayout;

    private TextView titleView;

    private TextView descView;

    private ImageView closeView;

    private ImageView logoView;

    private TextView nameView;

    private TextView timeView;

    private TextView stateView;

    public GiftPopu(Context context) {
        super(context, R.layout.popu_gift_give_other);
        contentLayout = contentView.findViewById(R.id.layout_content);
        titleView = contentView.findViewById(R.id.title_view);

        descView = contentView.findViewById(R.id.desc_view);

        closeView = contentView.findViewById(R.id.close_view);

        logoView = contentView.findViewById(R.id.logo_view);

        nameView = contentView.findViewById(R.id.name_view);

        timeView = contentView.findViewById(R.id.time_view);

        stateView = contentView.findViewById(R.id.state_view);


        // The root, the content panel and the close icon all route to onClick, but only the ids
        // close_view and container act there, so taps on the panel itself do nothing.
        contentView.setOnClickListener(this);

        contentLayout.setOnClickListener(this);

        closeView.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.role_actionsheet_out);
        // Fill-after keeps the panel in its final animated state until onAnimationEnd hides it, so
        // it does not jump back in between.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                // The real dismissal is posted to run after the animation callback returns, and
                // any exception it throws is discarded.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            closePopu();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        contentLayout.startAnimation(animation);

    }


    public void onReleased() {


    }

    /**
     * course must not be null. A hasPhysical of 1 shows the description line; any other value
     * hides it with GONE so it takes no space. A receiveStatus of 1 shows the first label, and any
     * other value, including 0, shows the second.
     */
    public void bindCourse(GiftCourseBean course) {

        titleView.setText(course.getGoodsName());

        if (course.getHasPhysical()==1){
            descView.setVisibility(View.VISIBLE);
        }else {
            descView.setVisibility(View.GONE);
        }


        GlideUtil.loadCircleImage(course.getHeadImgUrl(),logoView, R.mipmap.user_default_avatar_mine,new GlideUtil.GlideCircleTransform());

        nameView.setText(course.getNickName());

        timeView.setText(course.getReceiveTimeStr());

        if (course.getReceiveStatus()==1){
            stateView.setText("已领取");
        }else {
            stateView.setText("未领取");
        }

    }


    public void showAtBottom() {
        // Clears a leftover exit animation and makes the panel visible again, since dismiss left
        // it INVISIBLE.
        contentLayout.clearAnimation();
        contentLayout.setVisibility(View.VISIBLE);
        // When the window is active, the popup appears at once with no entry animation. Otherwise
        // it retries once after 600 ms and then also plays role_actionsheet_in; if the window is
        // still inactive then, nothing is shown.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) context).getWindow().isActive()) {
                        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                        Animation animation = AnimationUtils.loadAnimation(context,
                                R.anim.role_actionsheet_in);
                        animation.setFillEnabled(true);
                        animation.setFillAfter(true);
                        contentLayout.startAnimation(animation);
                    }
                }
            }, 600);
        }
    }


    /**
     * ※关闭弹层※
     */
    public void closePopu() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.close_view:
            case R.id.container:
                dismiss();
                break;
        }
    }

    /**
     * 消息监听
     */
    public interface IListener {

        void onConfirm();
    }
}
