/*
 * A popup window shows a list of course services in a sheet that slides in from the bottom, with
 * the same show and hide steps as SelectImagePopu. The data is handed to the adapter in the
 * constructor, so it is fixed per instance. showAnimated shows the window with the in animation.
 * dismiss plays the out animation and then closes the window on a later looper message. The
 * context is cast to Activity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.ServicePopuAdapter;
import com.alraren.ruizhidian.bean.CourseServiceBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;

import java.util.List;

public class ServicePopu extends BasePopuWindow implements View.OnClickListener {

    private View contentLayout;
    private ImageView closeView;
    private RecyclerView recyclerView;
    private ServicePopuAdapter serviceAdapter;

    /**
     * The layout manager and adapter are attached before the items are handed over through
     * replaceItems.
     */
    public ServicePopu(Context context, List<CourseServiceBean> data) {
        super(context, R.layout.popu_service);
        this.contentLayout = contentView.findViewById(R.id.layout_content);
        closeView = contentView.findViewById(R.id.close_view);
        recyclerView = contentView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        serviceAdapter = new ServicePopuAdapter(this.context);
        recyclerView.setAdapter(serviceAdapter);

        contentView.setOnClickListener(this);
        // contentLayout's id matches no case in onClick, so taps inside the sheet do nothing.
        contentLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);

        serviceAdapter.replaceItems(data, true);
    }

    @Override
    public void dismiss() {
        // setFillAfter holds the slid-out position until the window is really closed.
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
                // Closing is posted to the current thread's looper after the animation ends.
                // Errors from the close are swallowed.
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


    public void showAnimated() {
        contentLayout.setVisibility(View.VISIBLE);
        // An inactive activity window gets one retry after 600 ms. Unlike SelectImagePopu,
        // clipping is not changed here.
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

    @Override
    public void onClick(View v) {
        // Only the close button and the container id close the popup, each with the out animation.
        switch (v.getId()) {
            case R.id.close_view:
            case R.id.container: {
                dismiss();
                break;
            }
        }
    }
}
