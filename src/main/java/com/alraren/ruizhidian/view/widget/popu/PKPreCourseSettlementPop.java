/*
 * A bottom sheet lists groups of prerequisite goods and enables its pay button only while every
 * group's selection rule is met. On confirmation it hands the chosen goods to a LiveData and
 * closes. The adapter calls back on every check change or removal, and each callback re-runs
 * isSettleEnabled, which both sets the button state and rebuilds selectedGoodsMap, the map that
 * onClick later reads. bindData has to run before any callback, because the callbacks read the
 * adapter. setResultLiveData has to run before pay is tapped, because onClick writes to
 * resultLiveData directly.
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
import com.alraren.ruizhidian.asurface.adapter.PKPreCourseSettlementAdapter;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 前置必买课程结算弹框
 */
public class PKPreCourseSettlementPop extends BaseBottomSheetDialog implements View.OnClickListener, PKPreCourseSettlementAdapter.onChangeListener {

    private Context context;
    private RecyclerView recyclerView;
    private TextView goPayView;
    private TextView thinkAgainView;

    private PKPreCourseSettlementAdapter adapter;
    private MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> resultLiveData;


    // 1加入订单
    private int opCode;


    public PKPreCourseSettlementPop(@NonNull Context context) {
        this(context, 0);
    }

    public PKPreCourseSettlementPop(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);

    }


    /**
     * Checked goods keyed by goodsId, in the order they were first found across the groups. A
     * goodsId checked in two groups keeps one entry and its first position. The map stays empty
     * until the adapter first reports a change.
     */
    private LinkedHashMap<String,PkPreCourseBean.PkPreGoodsListBean> selectedGoodsMap = new LinkedHashMap<>();

    /**
     * Counts the checked goods in each group and fills selectedGoodsMap along the way. The loop
     * does not stop at the first failing group, so the map still holds the checked goods of every
     * group when the result is false.
     */
    private boolean isSettleEnabled(){
        selectedGoodsMap.clear();
        boolean isCurrentSelected = true;
        for (PkPreCourseBean pkPreCourseBean:adapter.getData()){

            int preGoodsListSelectedSize = 0;

            for (PkPreCourseBean.PkPreGoodsListBean pkPreGoodsListBean : pkPreCourseBean.getPreGoodsList()) {
                if (pkPreGoodsListBean.isCheck()){
                    preGoodsListSelectedSize++;
                    selectedGoodsMap.put(pkPreGoodsListBean.getGoodsId(),pkPreGoodsListBean);
                }
            }

            // With goodsBuyType 1, at least one item and at least minCount items must be checked.
            // For example, with minCount 2 and one item checked, 1 < 2, so the result is false;
            // with minCount 0, one item is still needed.
            if (pkPreCourseBean.getGoodsBuyType() == 1){ //任选buyType
                if (preGoodsListSelectedSize <=0 || preGoodsListSelectedSize < pkPreCourseBean.getMinCount()){
                    isCurrentSelected =false;
                }
            }else {
                // Any other buy type needs every item in the group checked. For example, 2 of 3
                // checked makes the result false.
                if (preGoodsListSelectedSize != pkPreCourseBean.getPreGoodsList().size()){  // 全选buyType
                    isCurrentSelected =false;
                }
            }
        }

        return isCurrentSelected;
    }

    private void initView(Context context) {
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.pop_settlement_pkpre_course, null);
        recyclerView = view.findViewById(R.id.RecyclerViewPreCourse);
        goPayView = view.findViewById(R.id.tvGoPay);
        goPayView.setOnClickListener(this);

        view.findViewById(R.id.ivPreCourseClose).setOnClickListener(this);
        thinkAgainView = view.findViewById(R.id.tvThinkAgain);
        thinkAgainView.setOnClickListener(this);

        TextView tvCurrentGrade  = view.findViewById(R.id.tvCurrentGrade);
        tvCurrentGrade.setText("(当前)"+UserInformation.getInstance().getPkGrade());

        setContentView(view);
        // Back presses and outside taps do not close the sheet, so it closes only through the
        // close, think-again or pay buttons, or when it empties.
        setCancelable(false);
    }

    @Override
    public void onSelectionChanged() {
        goPayView.setEnabled(isSettleEnabled());
    }

    @Override
    public void onGoodsRemoved(String goodsId) {
        // The button state is recomputed before the broadcast, so the map no longer holds goods
        // the adapter has already dropped.
        goPayView.setEnabled(isSettleEnabled());


        //通知取消订单
        Intent intent = new Intent();
        intent.setAction("no_order_from_pre");
        //携带数据
        intent.putExtra("goodsId",goodsId);
        // Local receivers listening for "no_order_from_pre" get the removed goodsId as the
        // "goodsId" extra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Once no groups are left, the sheet closes.
        if (adapter.getData().isEmpty()){
            dismiss();
        }

    }

    /**
     * A null or empty list returns early, which leaves adapter unset. opCode 1 hides the
     * think-again button and labels pay "加入订单"; any other code labels it "继续". The code is also
     * passed to the adapter.
     */
    public void bindData(List<PkPreCourseBean> pkPreCourseList,int opCode) {
        if (EmptyUtils.isEmpty(pkPreCourseList)) {
            return;
        }

        this.opCode = opCode;

        if (opCode == 1){
            thinkAgainView.setVisibility(View.GONE);
            goPayView.setText("加入订单");
        }else {
            goPayView.setText("继续");
        }


        adapter = new PKPreCourseSettlementAdapter(context, pkPreCourseList,opCode, this);
        recyclerView.setAdapter(adapter);
    }


    public void setResultLiveData(MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPreCourseClose || v.getId() == R.id.tvThinkAgain) {
            dismiss();
        } else if (v.getId() == R.id.tvGoPay) {

            // The map is filled only by isSettleEnabled, so a tap before any selection callback
            // sends nothing.
            if (EmptyUtils.isEmpty(selectedGoodsMap)){
                return;
            }

            List<PkPreCourseBean.PkPreGoodsListBean> resultList = new ArrayList<>();

            for (Map.Entry<String, PkPreCourseBean.PkPreGoodsListBean> entry:selectedGoodsMap.entrySet()){
                PkPreCourseBean.PkPreGoodsListBean pkPreGoodsListBean = entry.getValue();
                // Goods of type 2 are not returned themselves. Each id in their add-purchase list
                // becomes a new bean that carries only that goodsId. For example, ids [a, b] add
                // two beans, and an empty list adds none.
                if (pkPreGoodsListBean.getGoodsType() !=2){
                    resultList.add(pkPreGoodsListBean);
                }else {
                    //处理加购课程
                    if (!EmptyUtils.isEmpty(pkPreGoodsListBean.getAddPurchaseGoodsIdList())){
                        for (String goodsId:pkPreGoodsListBean.getAddPurchaseGoodsIdList()){
                            PkPreCourseBean.PkPreGoodsListBean bean = new PkPreCourseBean.PkPreGoodsListBean();
                            bean.setGoodsId(goodsId);
                            resultList.add(bean);
                        }
                    }
                }
            }

            resultLiveData.setValue(resultList);
            dismiss();
        }
    }


    @Override
    public void show() {
        // The value is divided by 4 before multiplying by 3. For a screen height of 1000 this
        // gives 250 * 3 = 750, and for 1002 it gives 250 * 3 = 750 as well. The same value is used
        // as both peek and max height.
        int peekHeight = ScreenUtils.getScreenHeight(context) / 4 * 3;
        setPeekHeight(peekHeight);
        setMaxHeight(peekHeight);
        super.show();
    }
}
