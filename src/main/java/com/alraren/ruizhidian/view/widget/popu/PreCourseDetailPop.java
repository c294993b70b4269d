/*
 * A bottom sheet lets the user pick exactly one good from a list of prerequisite goods. Tapping an
 * item makes it the only checked entry, records it and enables the join button. Join closes the
 * sheet and posts the recorded good to the LiveData. bindData chooses the wording by code: cart
 * wording for 2, order wording otherwise.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PreCourseAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;

import java.util.List;

/**
 * 特定课程下单商品弹出框
 */
public class PreCourseDetailPop extends BaseBottomSheetDialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<PreCourseBean.PreGoodsListBean>{

    private Context context;
    private TextView titleView;
    private TextView descView;
    private RecyclerView recyclerView;
    private TextView joinView;

    private PreCourseAdapter adapter;
    private MutableLiveData<Object> resultLiveData;
    /**
     * Stays null until an item is tapped.
     */
    private PreCourseBean.PreGoodsListBean  selectedGoods;

    public PreCourseDetailPop(@NonNull Context context) {
        this(context, 0);
    }

    public PreCourseDetailPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.pop_detail_pre_course, null);
        titleView = view.findViewById(R.id.tvPreCourseTitLe);
        descView = view.findViewById(R.id.tvPreCourseDesc);
        recyclerView = view.findViewById(R.id.RecyclerViewPreCourse);
        joinView = view.findViewById(R.id.tvPreCourseJoin);
        joinView.setOnClickListener(this);
        view.findViewById(R.id.ivPreCourseClose).setOnClickListener(this);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this.context) / 4 * 3);
        setContentView(view);
        setCancelable(false);
    }

    @Override
    public void onItemClick(View v, int position, PreCourseBean.PreGoodsListBean data) {
        // Single selection: the tapped position is checked and every other row is unchecked. For
        // example, with three items, a tap at 1 leaves [false, true, false]. notifyDataSetChanged
        // then redraws all rows.
        for (int i = 0; i < adapter.getData().size(); i++){
            if (position == i){
                adapter.getData().get(position).setCheck(true);
                selectedGoods = adapter.getData().get(position);
            }else {
                adapter.getData().get(i).setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Join becomes enabled only after a pick. Later taps never disable it again.
        joinView.setEnabled(true);

    }

    /**
     * A null or empty list returns before any text or adapter changes, so an earlier binding stays
     * visible.
     */
    public void bindData(int code,List<PreCourseBean.PreGoodsListBean> data) {
        if (EmptyUtils.isEmpty(data)) {
            return;
        }

        if (code == 2){
            titleView.setText("您加购的课程有购买条件");
            descView.setText("在下列课程中购买任意课程后，方可满足该课程的购买条件，请在下方任选一个课程同时加入购物车");
            joinView.setText("加入购物车");
        }else {
            titleView.setText("此课程有购买条件");
            descView.setText("下列课程中至少购买一个后方可满足购买条件，请在下方选择一个课程同时加入订单结算");
            joinView.setText("加入订单");
        }

        adapter = new PreCourseAdapter(context, data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }


    public void setResultLiveData(MutableLiveData<Object> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPreCourseClose) {
            dismiss();
        } else if (v.getId() == R.id.tvPreCourseJoin) {
            //加入订单
            dismiss();
            // The sheet is dismissed first. The pick is posted only when EmptyUtils treats
            // resultLiveData as non-empty.
            if (EmptyUtils.isNotEmpty(resultLiveData)) {
                resultLiveData.setValue(selectedGoods);
            }
        }
    }


    @Override
    public void show() {
        // Height is three quarters of the screen, divided before multiplying. For example, 2000 /
        // 4 * 3 = 1500.
        int peekHeight = ScreenUtils.getScreenHeight(context) / 4 * 3;
        setPeekHeight(peekHeight);
        setMaxHeight(peekHeight);
        super.show();
    }
}
