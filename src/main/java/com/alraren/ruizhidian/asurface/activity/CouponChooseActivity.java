/*
 * Lets the user pick one coupon for the goods passed in through the goodsIds extra and returns it
 * to the caller as the activity result. The presenter loads the coupons for those goods and calls
 * back onCouponPaid with the lists or onPayError on failure. Usable coupons come first, with the
 * one matching chooseCouponId pre-selected. The unusable ones follow, and the first of them is
 * flagged to carry a section title. Confirming returns the first selected item with RESULT_OK.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.coupon.CouponPayChooseAdapter;
import com.alraren.ruizhidian.asurface.iview.CouponPayView;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CouponPayPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.ArrayList;

/**
 * 优惠券选择页面
 */
@Route(path = "/dkzs/couponChoose")
public class CouponChooseActivity extends BaseActivity implements CouponPayView, View.OnClickListener {

    private CouponPayChooseAdapter chooseAdapter;
    private RecyclerView recyclerView;
    private CouponPayPresenter payPresenter;
    /**
     * Comma list of goods sent to loadCouponsByIds. chooseCouponId is compared with each coupon's
     * record id as a string.
     */
    @Autowired(name = "goodsIds")
    public String goodsIds; //商品id集合
    @Autowired(name = "chooseCouponId")
    public String chooseCouponId; //已选中的优惠券id
    public static final int FLAG_SINGLE = 1;
    private MagicLayout confirmLayout; //确定按钮

    /**
     * Must run after initViews, because the callbacks write into chooseAdapter and confirmLayout.
     */
    private void initPresenter() {
        payPresenter = new CouponPayPresenter(this, this);
        payPresenter.loadCouponsByIds(goodsIds);
    }

    private void initViews() {
        titleLayout.setTvTitle("优惠券");
        recyclerView = findViewById(R.id.couponChooseRecyclerView);
        confirmLayout = findViewById(R.id.layoutConfirm); //确定
        confirmLayout.setOnClickListener(this);
        chooseAdapter = new CouponPayChooseAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(chooseAdapter);
    }

    private void loadCoupons() {
        payPresenter.loadCouponsByIds(goodsIds);
    }

    @Override
    public void onCouponPaid(CouponResponse response) {
        refreshContent();
        // A missing response shows the no-coupon page and adds nothing to the list.
        if (EmptyUtils.isEmpty(response)) {
            showFailWithIcon(R.mipmap.icon_no_content_coupon, "您当前没有可用优惠券");
            return;
        }
        if (EmptyUtils.isNotEmpty(response.getAvailableList())) {
            for (CouponBean couponBean : response.getAvailableList()) {
                // The record id is turned into a string before comparing, so record 15 matches
                // "15". If chooseCouponId is null, no coupon matches.
                if (String.valueOf(couponBean.getCouponRecordId()).equals(chooseCouponId)) {
                    couponBean.setSelect(true);
                }
            }
            chooseAdapter.addData(response.getAvailableList());
            confirmLayout.setVisibility(View.VISIBLE);
        } else {
            // With no usable coupons a header explains this, and the confirm button is hidden so
            // no selection can be returned.
            chooseAdapter.addHeader(LayoutInflater.from(this).inflate(R.layout.layout_no_use_coupon, recyclerView, false));
            confirmLayout.setVisibility(View.GONE);
        }
        if (EmptyUtils.isNotEmpty(response.getUnAvailableList())) {
            // Only the first unusable item carries the title flag, so the heading shows once above
            // that group.
            response.getUnAvailableList().get(0).setShowTitle(true);
            chooseAdapter.addData(response.getUnAvailableList());
        }
    }

    @Override
    public void onPayError(int flag, String message) {
        // Retry reloads the coupons for the same goodsIds.
        setNetErrorListener(this::loadCoupons);
        ToastUtils.showToast(EmptyUtils.isEmpty(message) ? getString(R.string.net_error) : message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutConfirm:
                // If nothing is selected, a new empty CouponBean is returned, still with
                // RESULT_OK.
                CouponBean couponBean = new CouponBean();
                for (CouponBean item : chooseAdapter.getData()) {
                    if (item.isSelect()) {
                        couponBean = item;
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("couponBean", couponBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_choose);
        initViews();
        initPresenter();
    }
}
