/*
 * Shows, in a bottom sheet, the courses a buyer needs first, as a two-column grid with a join
 * button. Construction inflates the layout, setCourseData binds the course and adapter, and show
 * sizes the sheet to three quarters of the screen. Each change the adapter reports recomputes the
 * checked items and whether join is enabled. Join dismisses and sends the checked items to the
 * live data set by setLiveData.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CampPreCourseAdapter;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.view.decoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CampPreCourseDetailPop extends BaseBottomSheetDialog implements View.OnClickListener, CampPreCourseAdapter.onChangeListener {
    private TextView joinButton;

    private TextView titleView;
    private TextView descView;
    private RecyclerView recyclerView;
    private CampPreCourseAdapter adapter;

    private Context context;

    /**
     * The join click hands this same instance to the live data, and each isJoinEnabled call clears
     * and refills it.
     */
    private List<CampPreCourseBean.CampPreCourseListBean> selectedList = new ArrayList<>();

    private CampPreCourseBean courseBean;
    private MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> liveData;

    /**
     * With buy type 1, at least one checked item is enough; any other type needs every item
     * checked. For example, with 2 of 3 items checked, type 1 enables join and type 0 does not.
     */
    private boolean isJoinEnabled() {
        boolean enabled = false;
        selectedList.clear();
        List<CampPreCourseBean.CampPreCourseListBean> list = adapter.getData();
        int checkedNum = 0;
        for (CampPreCourseBean.CampPreCourseListBean bean : list) {
            if (bean.isCheck()) {
                ++ checkedNum;
                selectedList.add(bean);
            }
        }

        if (courseBean.getGoodsBuyType() == 1) {
            enabled = checkedNum != 0;
        } else {
            enabled = checkedNum == list.size();
        }

        return enabled;
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        this.context = context;
        //加载布局
        View view = getLayoutInflater().inflate(R.layout.pop_detail_camppre_course, null);
        titleView = view.findViewById(R.id.tvPreCourseTitLe);
        descView = view.findViewById(R.id.tvPreCourseDesc);
        recyclerView = view.findViewById(R.id.RecyclerViewPreCourse);
        joinButton = view.findViewById(R.id.tvPreCourseJoin);
        joinButton.setOnClickListener(this);

        view.findViewById(R.id.ivPreCourseClose).setOnClickListener(this);
        //设置内容视图
        setContentView(view);
        // Back presses and outside taps do not cancel; the sheet closes through the close icon or
        // join.
        setCancelable(false);
    }

    @Override
    public void onChanged() {
        joinButton.setEnabled(isJoinEnabled());
    }

    public void setCourseData(String title, CampPreCourseBean courseBean) {
        if (EmptyUtils.isEmpty(courseBean)) {
            return;
        }
        this.courseBean = courseBean;
        // The title text is built from the given title, so setCourseData must run after
        // construction, and before any adapter callback reaches onChanged.
        titleView.setText("此" + title + "有购买条件");
        descView.setText(courseBean.getAlertMessage());
        adapter = new CampPreCourseAdapter(context, courseBean.getPreGoodsList(), this);
        adapter.setBuyType(courseBean.getGoodsBuyType());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The grid spacing decoration is added only once, so calling setCourseData again does not
        // stack spacing.
        if (recyclerView.getItemDecorationCount() <= 0) {
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(DeviceUtils.dpToPx(context, 12f), DeviceUtils.dpToPx(context, 12f), context.getResources().getColor(R.color.white), true);
            recyclerView.addItemDecoration(gridDividerItemDecoration);
        }
        // With buy type 0, every item starts checked and join is enabled at once; other types keep
        // the button's layout state until the first change.
        if (courseBean.getGoodsBuyType() == 0) {
            List<CampPreCourseBean.CampPreCourseListBean> list = adapter.getData();
            for (CampPreCourseBean.CampPreCourseListBean bean : list) {
                bean.setCheck(true);
            }

            joinButton.setEnabled(isJoinEnabled());
        }
        recyclerView.setAdapter(adapter);
    }

    public void setLiveData(MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPreCourseClose) {
            dismiss();
        } else if (id == R.id.tvPreCourseJoin) {
            // Sends selectedList as the last isJoinEnabled call left it; setValue runs here on the
            // main thread, where click callbacks arrive.
            dismiss();
            if (EmptyUtils.isNotEmpty(liveData)) {
                liveData.setValue(selectedList);
            }
        }
    }

    @Override
    public void show() {
        // Integer division applies first: a screen height of 2340 gives 585 × 3 = 1755 for both
        // the peek and the maximum height.
        int screenHeight = ScreenUtils.getScreenHeight(context);
        setPeekHeight((screenHeight / 4) * 3);
        setMaxHeight((screenHeight / 4) * 3);
        super.show();
    }

    public CampPreCourseDetailPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initView(context);
    }

    public CampPreCourseDetailPop(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Messages from the adapter are ignored here.
     */
    @Override
    public void onMessage(String goodsId) {

    }
}
