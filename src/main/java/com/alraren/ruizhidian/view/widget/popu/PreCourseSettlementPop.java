/*
 * A bottom sheet lists courses, each with candidate goods, and enables pay only when every course
 * has at least one checked good. Each adapter callback re-runs isAllCourseSelected, which rebuilds
 * selectedGoods. On pay, a copy of that list without repeats goes to the LiveData and the sheet
 * closes. Removing a good also sends a local broadcast, and the sheet closes once no courses
 * remain.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PreCourseSettlementAdapter;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单课程弹框
 */
public class PreCourseSettlementPop extends BaseBottomSheetDialog implements View.OnClickListener, PreCourseSettlementAdapter.onChangeListener {

    private Context context;
    private RecyclerView recyclerView;
    private TextView goPayView;

    /**
     * Holds the first checked good of each course, so it can contain the same good twice. It is
     * null until the first adapter callback.
     */
    private List<PreCourseBean.PreGoodsListBean> selectedGoods;

    private PreCourseSettlementAdapter adapter;
    private MutableLiveData<Object> resultLiveData;


    public PreCourseSettlementPop(@NonNull Context context) {
        this(context, 0);
    }

    public PreCourseSettlementPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);

    }


    /**
     * The break keeps only the first checked good per course, so the list size equals the number
     * of courses that have any check. For example, 3 courses with checks in 2 give 2 != 3, so the
     * result is false. Empty data gives 0 == 0, so the result is true.
     */
    private boolean isAllCourseSelected(){

        selectedGoods = new ArrayList<>();

        for (PreCourseBean.PreCourseListBean preCourseListBean:adapter.getData()){
            for (PreCourseBean.PreGoodsListBean preGoodsListBean : preCourseListBean.getPreGoodsList()) {
                if (preGoodsListBean.isCheck()){
                    selectedGoods.add(preGoodsListBean);
                    break;
                }
            }
        }

        // 全部已选择，上面的selectedGoods的size与课程集合的size相等
        if (selectedGoods.size() == adapter.getData().size()){
            return true;
        }else {
            return false;
        }
    }

    private void initView(Context context) {
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.pop_settlement_pre_course, null);
        recyclerView = view.findViewById(R.id.RecyclerViewPreCourse);
        goPayView = view.findViewById(R.id.tvGoPay);
        goPayView.setOnClickListener(this);
        view.findViewById(R.id.ivPreCourseClose).setOnClickListener(this);
        view.findViewById(R.id.tvThinkAgain).setOnClickListener(this);

        setContentView(view);
        // Back presses and outside taps do not close the sheet.
        setCancelable(false);
    }

    @Override
    public void onSelectionChanged() {
        goPayView.setEnabled(isAllCourseSelected());
    }

    @Override
    public void onGoodsRemoved(String goodsId) {
        // Recomputed before broadcasting, so selectedGoods matches the adapter's current rows.
        goPayView.setEnabled(isAllCourseSelected());

        //通知取消订单
        Intent intent = new Intent();
        intent.setAction("no_order_from_pre");
        //携带数据
        intent.putExtra("goodsId",goodsId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Once no courses are left, the sheet closes.
        if (adapter.getData().isEmpty()){
          dismiss();
        }

    }

    /**
     * A null or empty list returns early and leaves adapter unset, which the callbacks read.
     */
    public void bindData(List<PreCourseBean.PreCourseListBean> preCourseList) {
        if (EmptyUtils.isEmpty(preCourseList)) {
            return;
        }
        adapter = new PreCourseSettlementAdapter(context, preCourseList, this);
        recyclerView.setAdapter(adapter);
    }


    public void setResultLiveData(MutableLiveData<Object> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPreCourseClose || v.getId() == R.id.tvThinkAgain) {
            dismiss();
        } else if (v.getId() == R.id.tvGoPay) {

            // Before the first adapter callback selectedGoods is null, so the tap is ignored.
            if (EmptyUtils.isEmpty(selectedGoods)){
                return;
            }
            resultLiveData.setValue(collectUniqueGoods());
            dismiss();
        }
    }

    /**
     * contains relies on equals, so a good chosen under two courses appears once, at its first
     * position. For example, [x, y, x] becomes [x, y].
     */
    private List<PreCourseBean.PreGoodsListBean> collectUniqueGoods(){
        List<PreCourseBean.PreGoodsListBean> selectedGoodsArr = new ArrayList<>();
        for (PreCourseBean.PreGoodsListBean preGoodsListBean:selectedGoods){
            if (!selectedGoodsArr.contains(preGoodsListBean)){
                selectedGoodsArr.add(preGoodsListBean);
            }
        }
        return selectedGoodsArr;
    }


    @Override
    public void show() {
        // Peek and max height are both three quarters of the screen, computed with integer
        // division first.
        int peekHeight = ScreenUtils.getScreenHeight(context) / 4 * 3;
        setPeekHeight(peekHeight);
        setMaxHeight(peekHeight);
        super.show();
    }
}
