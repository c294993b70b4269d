/*
 * A section header for course detail lists that shows a title, a count and a link to a full list
 * screen. setData picks the mode, catalog, belonging or package. The mode sets the link text and,
 * on tap, decides which activity starts and which tracking event is sent with goodsId.
 * setTitleAndCount hides the whole header when both strings are empty and shows the link only when
 * itemCount exceeds minCount.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseBelongingActivity;
import com.alraren.ruizhidian.asurface.activity.CourseCatalogActivity;
import com.alraren.ruizhidian.asurface.activity.CourseListActivity;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;

public class CourseTitleCountView extends ConstraintLayout implements View.OnClickListener {

    private TextView moduleTitleView;
    private TextView moduleCountView;
    private TextView expendView;
    private LinearLayout expendContainer;
    /**
     * Mode values passed to setData as managerType.
     */
    public static int TYPE_CATALOG = 1;
    public static int TYPE_BELONGING = 2;
    public static int TYPE_PACKAGE = 3;
    /**
     * Stays 0 until setData runs, and 0 matches no mode, so a tap before then does nothing.
     */
    private int managerType;
    private String goodsId;
    private String courseId;
    private Context context;
    private ConstraintLayout titleContainer;
    private String courseName;

    public CourseTitleCountView(Context context) {
        this(context, null);
    }

    public CourseTitleCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseTitleCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.course_title_count_view, this);
        titleContainer = view.findViewById(R.id.course_title_container);
        moduleTitleView = view.findViewById(R.id.moudel_title_view);
        moduleCountView = view.findViewById(R.id.moudel_count_view);
        expendContainer = view.findViewById(R.id.expend_container);
        expendView = view.findViewById(R.id.expend_view);
        expendContainer.setOnClickListener(this);
    }

    public void setData(String goodsId, String courseId, String courseName, int managerType) {
        this.goodsId = goodsId;
        this.courseId = courseId;
        this.courseName = courseName;
        this.managerType = managerType;
        // A managerType that matches no mode leaves the link text unchanged.
        if (managerType == TYPE_CATALOG) {
            expendView.setText("全部课程目录");
        } else if (managerType == TYPE_BELONGING) {
            expendView.setText("全部课程包");
        } else if (managerType == TYPE_PACKAGE) {
            expendView.setText("全部课程");
        }
    }

    public void setTitleAndCount(String title, String count, int itemCount, int minCount) {
        // Title and count are hidden one by one, and only when both are empty does the whole
        // header disappear.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(count)) {
            titleContainer.setVisibility(GONE);
            return;
        }
        titleContainer.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(title)) {
            moduleTitleView.setVisibility(View.GONE);
        } else {
            moduleTitleView.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(count)) {
            moduleCountView.setVisibility(View.GONE);
        } else {
            moduleCountView.setVisibility(VISIBLE);
        }
        moduleTitleView.setText(title);
        moduleCountView.setText(count);
        // For example, itemCount 5 with minCount 3 shows the link, while 3 with 3 hides it because
        // the check is strictly greater.
        if (itemCount > minCount) {
            expendContainer.setVisibility(View.VISIBLE);
        } else {
            expendContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The catalog screen gets courseId, the belonging screen goodsId and courseName, and the
        // package list goodsId; each tap sends its own tracking event after starting the screen.
        if (managerType == TYPE_CATALOG) {
            context.startActivity(CourseCatalogActivity.createIntent(context, courseId));
            CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(), goodsId, "courseCatalogueClick");
        } else if (managerType == TYPE_BELONGING) {
            context.startActivity(CourseBelongingActivity.createIntent(context, goodsId, courseName));
            CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(), goodsId, "courseAllClick");
        } else if (managerType == TYPE_PACKAGE) {
            context.startActivity(CourseListActivity.newIntent(context, goodsId));
            CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(), goodsId, "coursePackageAllClick");
        }
    }
}
