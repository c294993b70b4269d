/*
 * A profile list row that inflates an icon, a title, a count badge, a subtitle and a red dot. It
 * takes its title and icon from XML attributes when built. Setters then let callers change the
 * count, subtitle and dot at runtime.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * @description: 个人中心的项目布局，包含logo，标题，消息数量，副标题
 */
public class MineItemLayout extends ConstraintLayout {

    private ImageView iconView;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 消息数量
     */
    private TextView pointNumView;
    /**
     * 副标题
     */
    private TextView tipsView;
    /**
     * 小红点
     */
    private View pointView;

    public MineItemLayout(Context context) {
        this(context, null);
    }

    public MineItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Attaches the inflated row to this layout, so the findViewById calls below search its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_item, this, true);
        this.iconView = findViewById(R.id.iv_logo);
        this.titleView = findViewById(R.id.tv_title);
        this.pointNumView = findViewById(R.id.tv_point_num);
        this.tipsView = findViewById(R.id.tv_tips);
        this.pointView = findViewById(R.id.view_point);
        loadAttributes(context, attrs);
    }


    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MineItemLayout);
        // Title comes from styleable index 1 and the icon from index 0. An unset title gives null,
        // which shows empty text.
        String title = array.getString(1);
        // When no icon is given, mine_contract_bg is used, so the resource id is normally above 0.
        int drawable = array.getResourceId(0, R.mipmap.mine_contract_bg);
        setTitleText(title);
        setIcon(drawable);
        array.recycle();
    }

    public void setIcon(int res) {
        // Ids of 0 or below are ignored, leaving the previous background in place.
        if (res > 0) {
            iconView.setBackgroundResource(res);
        }
    }

    public void setPointNum(String pointNum) {
        // An empty count, as judged by EmptyUtils, hides the badge. Any other value shows it with
        // that text.
        if (EmptyUtils.isEmpty(pointNum)) {
            pointNumView.setVisibility(View.GONE);
        } else {
            pointNumView.setVisibility(View.VISIBLE);
            pointNumView.setText(pointNum);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTvTipsText(String tips) {
        tipsView.setText(tips);
    }

    public void setTvTipsVisibility(int vis) {
        // Expects View visibility constants such as VISIBLE, INVISIBLE or GONE.
        tipsView.setVisibility(vis);
    }

    public void setViewPointVisibility(int vis) {
        pointView.setVisibility(vis);
    }
}
