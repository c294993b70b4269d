/*
 * Header for the PK section. It inflates a horizontal layout, wires its click areas, and fills its
 * fields from AllPurchasePKUserInfo through setUserInfo. Two alternative panels, activated and not
 * activated, both open the same discount web page, and setUserInfo shows one of them according to
 * the active status. Links that need user info do nothing until setUserInfo has stored it, while
 * the "my PK" area opens its activity regardless.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MineAllpurchasePkActivity;
import com.alraren.ruizhidian.bean.AllPurchasePKUserInfo;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class AllpurchasePkHeadView extends LinearLayout {
    /**
     * Kept for the click handlers, which launch the web pages and the activity.
     */
    private Context context;
    private LinearLayout notActivatedLayout;
    private LinearLayout activatedLayout;
    private ImageView avatarView;
    private TextView gradeView;
    private TextView nameView;
    private TextView pkGoingView;
    private TextView pkReportView;
    private OnItemClickListener onItemClickListener;
    private AllPurchasePKUserInfo userInfo;

    public AllpurchasePkHeadView(Context context) {
        this(context, null);
    }

    public AllpurchasePkHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllpurchasePkHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // With a non-null root, inflate attaches the layout and returns the root, so contentView
        // is this view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pk_headview, this);
        setOrientation(LinearLayout.HORIZONTAL);
        notActivatedLayout = contentView.findViewById(R.id.ll_pk_not_activation);
        activatedLayout = contentView.findViewById(R.id.ll_pk_activation);
        avatarView = contentView.findViewById(R.id.iv_pk_userhead);
        gradeView = contentView.findViewById(R.id.tv_pk_usergrade);
        nameView = contentView.findViewById(R.id.tv_pk_username);
        pkGoingView = contentView.findViewById(R.id.pk_minepk_going);
        pkReportView = contentView.findViewById(R.id.pk_pkreport_card);
        notActivatedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // userInfo is null until setUserInfo runs, so early taps are ignored.
                if (userInfo == null) {
                    return;
                }
                WebViewLauncher.create(context)
                        .setTitleBarStatus(true)
                        .setUrl(userInfo.getPkDiscountUrl()).start();
            }
        });
        activatedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                WebViewLauncher.create(context)
                        .setTitleBarStatus(true)
                        .setUrl(userInfo.getPkDiscountUrl()).start();
            }
        });
        // This target needs no user info and always opens the PK activity.
        contentView.findViewById(R.id.rl_minepk_parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPkPage();
            }
        });
        contentView.findViewById(R.id.rl_pkreport_parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                WebViewLauncher.create(context)
                        .setTitleBarStatus(true)
                        .setUrl(userInfo.getPkReportUrl()).start();
            }
        });
        gradeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void openPkPage() {
        MineAllpurchasePkActivity.Companion.start(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setUserInfo(AllPurchasePKUserInfo info) {
        // With null info, userInfo is cleared first and the exception from the next line is
        // caught, so the fields keep their earlier content and the link taps become no-ops.
        try {
            this.userInfo = info;
            gradeView.setText(info.getGrade());
            // The name and avatar come from the global UserInformation instance, not from info.
            nameView.setText(UserInformation.getInstance().getNickName());
            GlideUtil.loadCircleImage(UserInformation.getInstance().getHeadImg(), avatarView, R.mipmap.user_default_avatar_mine, new GlideUtil.GlideCircleTransform());
            pkGoingView.setText(String.format(getResources().getString(R.string.text_pk_home_minepk_goingsize), info.getOnPKNum()));
            pkReportView.setText(String.format(getResources().getString(R.string.text_pk_home_todayclockinsize), info.getTodayPunchNum()));
            // Only the value 1 counts as activated; any other value shows the not-activated panel.
            if (info.getActiveStatus() == 1) {
                notActivatedLayout.setVisibility(GONE);
                activatedLayout.setVisibility(VISIBLE);
            } else {
                notActivatedLayout.setVisibility(VISIBLE);
                activatedLayout.setVisibility(GONE);
            }
        } catch (Exception e) {
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
