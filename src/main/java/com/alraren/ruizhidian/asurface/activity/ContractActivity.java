/*
 * Shows the user's completed contracts and their authorization status. initViews sets up three
 * things. It wires a single-page ViewPager holding a ContractFragment for completed contracts. It
 * adds a title-bar link to the pending-signing screen, gated by a remote config switch. It creates
 * a ContractValidPresenter that reports back to this activity. Each onResume asks the presenter
 * for the contract status; showContractStatus stores the result, shows the grant row and sets its
 * texts. The grant button opens the stored status's authorization URL in WebRealNameActivity, and
 * does nothing until a status has arrived.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.fragment.ContractFragment;
import com.alraren.ruizhidian.asurface.iview.UserContractStatusView;
import com.alraren.ruizhidian.bean.UserContractStatusBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.ContractValidPresenter;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Registered with ARouter under this path, so the screen can be opened by route.
 */
@Route(path = "/dkzs/contract")
public class ContractActivity extends BaseActivity implements UserContractStatusView, View.OnClickListener {
    private LinearLayout grantLayout;
    private TextView grantStateTextView, grantButtonTextView;
    /**
     * Type codes handed to ContractFragment.newInstance to choose which list a page shows.
     */
    public static final int CONTRACT_TYPE_ALL = 1;
    public static final int CONTRACT_TYPE_PENDING = 3;
    public static final int CONTRACT_TYPE_COMPLETED = 4;
    public static final int CONTRACT_TYPE_INVALID = 9;

    private ContractValidPresenter contractValidPresenter;
    /**
     * Latest status from the presenter. It is null until the first showContractStatus call, so
     * onClick checks it first.
     */
    private UserContractStatusBean userContractStatus;

    private void initViews() {
        titleLayout.setTvTitle("我的协议");
        titleLayout.setTitleBackground(R.color.rgbFAFAFD);
        statusBarView.setBackgroundColor(getResources().getColor(R.color.rgbFAFAFD));
        MagicIndicator indicator = findViewById(R.id.contractIndicator);
        ViewPager viewPager = findViewById(R.id.contractViewPager);
        grantStateTextView = findViewById(R.id.grantStateTv);
        grantButtonTextView = findViewById(R.id.grantBtnTv);
        grantLayout = findViewById(R.id.grantLl);
        grantButtonTextView.setOnClickListener(this);
        // 判断是否开放签署协议功能
        if (UserConfigInfoManager.getInstance().getConfig("WAIT_SIGN_CONTRACT_SWITCH").getEffect() == 0) {
            // 展示去签署协议布局
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_wait_sign_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(this::openWaitSignContract);
        } else {
            // Any effect value other than 0 hides the right-hand title entry.
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
        // One page, completed contracts only. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
        // visible fragment reaches the resumed state.
        List<Fragment> fragmentList = new ArrayList<>(1);
        fragmentList.add(ContractFragment.newInstance(CONTRACT_TYPE_COMPLETED));
        ContractPagerAdapter customFragmentStatePagerAdapter =
                new ContractPagerAdapter(getSupportFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        viewPager.setAdapter(customFragmentStatePagerAdapter);
        // The presenter is built with a null second argument and then given this activity as its
        // status view. onCreate runs before onResume, so it exists when refreshContractStatus uses
        // it.
        contractValidPresenter = new ContractValidPresenter(this, null);
        contractValidPresenter.setUserContractStatusView(this);
    }

    private void openWaitSignContract(View view) {
        WaitSignContractActivity.Companion.start(this);
    }

    private void refreshContractStatus() {
        contractValidPresenter.loadUserContractStatus();
    }

    /**
     * Maps page position 0, 1 or 2 to an event name; any other position falls back to the
     * position-0 name. Example: position 5 gives contractSignedClick.
     */
    private String getClickEventName(int position) {
        if (position == 0) {
            return "contractSignedClick";
        } else if (position == 1) {
            return "contractCompletedClick";
        } else if (position == 2) {
            return "contractInvalidClick";
        } else {
            return "contractSignedClick";
        }
    }

    /**
     * true shows the granting text with a cancel button; false shows the cancelled text with a
     * grant-again button.
     */
    private void updateGrantState(boolean isGrant) {
        if (isGrant) {
            grantStateTextView.setText(getString(R.string.text_agreement_granting));
            grantButtonTextView.setText(getString(R.string.text_cancel_grant));
        } else {
            grantStateTextView.setText(getString(R.string.text_agreement_grant_cancel));
            grantButtonTextView.setText(getString(R.string.text_grant_again));
        }
    }

    @Override
    public void showContractStatus(UserContractStatusBean _userContractStatus) {
        this.userContractStatus = _userContractStatus;
        grantLayout.setVisibility(View.VISIBLE);
        // authStatus 1 or 2 sets isGrant, and its negation is passed on. So statuses 1 and 2 show
        // the cancelled/grant-again texts, and any other status shows the granting/cancel texts.
        boolean isGrant=userContractStatus.getAuthStatus()==1||userContractStatus.getAuthStatus()==2;
        updateGrantState(!isGrant);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.grantBtnTv) {
            if (userContractStatus == null) return;
            // Opens the status's authUrl in WebRealNameActivity, whatever text the button shows.
            WebViewLauncher.create(this)
                    .setUrl(userContractStatus.getAuthUrl())
                    .setActivityClass(WebRealNameActivity.class)
                    .start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the web page or the pending-signing screen
        // reloads the status.
        refreshContractStatus();
    }

    @Override
    public void showContractStatusError(int code, String hintStr) {

    }

    /**
     * Serves pages straight from the list it was given; the list is kept by reference, so its size
     * is the page count.
     */
    static class ContractPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        /**
         * Constructor
         *
         * @param fm       the fragment manager for this adapter
         * @param behavior determines if only current fragments are in a resumed state
         */
        public ContractPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
            super(fm, behavior);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
