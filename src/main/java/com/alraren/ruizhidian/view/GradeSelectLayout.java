/*
 * A grade picker panel. loadGradeTree fetches a grade tree through the view model and then shows
 * one of two things: the list with its title, description and optional tip, or a network-error
 * view whose retry reloads the tree. Tapping a grade marks it as the only selected child and
 * records it in selectedChild. With selectType 1 the panel is a confirm screen with bottom
 * buttons, and the right button opens the confirmation dialog; with any other value the tap opens
 * the dialog at once. Confirming submits the grade; on success the code stores the grade name in
 * the user profile, persists that profile and posts a GradeSelectEvent.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.GradeSelectFirstAdapter;
import com.alraren.ruizhidian.bean.GradeTreeBean;
import com.alraren.ruizhidian.bean.GradeTreeChildBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.GradeSelectEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.PkGradeTipDialog;
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GradeSelectLayout extends LinearLayout implements GradeSelectFirstAdapter.OnChildItemListener, FailView.OnNetErrorClickListener {
    private RecyclerView recyclerView;
    private TextView gradeDescView;
    private FailView netFailView;//网络错误布局
    private GradeSelectFirstAdapter gradeAdapter;
    private List<GradeTreeBean> gradeList;
    /**
     * The grade the right button will confirm. It is set by a tap or, after a load, to the child
     * whose id matches the current grade id. It stays unchanged when nothing matches.
     */
    private GradeTreeChildBean selectedChild;
    private AllPurchasePkViewModel viewModel;
    /**
     * Mode flag read by showContent, the load callback and the item click. It must be set before
     * the load succeeds, because the title, description and button bar are chosen only then.
     */
    private int selectType;
    private LinearLayout tipParentLayout, bottomButtonLayout;
    private TextView tipTextView, leftButton, rightButton, titleView;
    /**
     * Dialog text in which each "$$" is replaced by the grade name, e.g. "You chose $$" with
     * "Grade 3" gives "You chose Grade 3". It is reset to an empty string when the loaded template
     * is empty.
     */
    private String popUpTemplate;

    public GradeSelectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectType = 0;
        popUpTemplate = "";
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_select_grade, this);
        setOrientation(LinearLayout.VERTICAL);
        recyclerView = findViewById(R.id.rv_grade);
        gradeDescView = findViewById(R.id.tv_grade_desc);
        netFailView = findViewById(R.id.layout_grade_net_fail);
        tipParentLayout = findViewById(R.id.ll_pkgradeselect_tip_parent);
        tipTextView = findViewById(R.id.tv_pk_gradeselect_tip);
        bottomButtonLayout = findViewById(R.id.ll_bottom_btn);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tv_grade_select_title);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Navigates through ARouter to the "/dkzs/main" route with current_index 0,
                 // without submitting any grade.
                 ARouter.getInstance().build("/dkzs/main")
                    .withInt("current_index", 0)
                    .navigation();
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a grade is selected, either by a tap or by the default match
                // found after loading.
                if (selectedChild != null) {
                    PkGradeTipDialog.Builder builder = new PkGradeTipDialog.Builder();
                    builder.setGradeName(selectedChild.getGradeName());
                    builder.setRightText("确认年级");
                    builder.setContentText(popUpTemplate.replace("$$", selectedChild.getGradeName()));
                    builder.setLeftRightListener(new IOnDialogLeftRightButtonListener<PkGradeTipDialog>() {
                        @Override
                        public void onLeftButtonClick(View view, PkGradeTipDialog dialog) {
                        }

                        @Override
                        public void onRightButtonClick(View view, PkGradeTipDialog dialog) {
                            // Captures the selection at confirm time, so the success handler
                            // records the grade that was submitted even if another grade is tapped
                            // while the request runs.
                            final GradeTreeChildBean confirmedChild = selectedChild;
                            // This confirm-mode path calls submitGradeConfirm, while the
                            // direct-tap path further down calls confirmGrade.
                            viewModel.submitGradeConfirm(String.valueOf(confirmedChild.getGradeId()), 2, 2, new BaseObserver<SuccessResponse>() {
                                @Override
                                public void onFailure(Throwable e, ResponseBean<SuccessResponse> response) {
                                    // The server message is shown only when a response came back;
                                    // a failure with no response shows nothing.
                                    if (response != null) {
                                        ToastUtils.showToast(response.getMsg());
                                    }
                                }

                                @Override
                                public void onSuccess(SuccessResponse tSuccessResponse) {
                                    // Updates the in-memory user first, then writes the whole
                                    // singleton as JSON under "userInfo", then notifies
                                    // subscribers with the grade id as a string and the grade
                                    // name.
                                    UserInformation.getInstance().setPkGrade(confirmedChild.getGradeName());
                                    SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
                                    EventBus.getDefault().post(new GradeSelectEvent(String.valueOf(confirmedChild.getGradeId()),confirmedChild.getGradeName()));
                                }
                            });
                        }
                    });
                    // The cast requires the hosting context to be a BaseActivity, whose fragment
                    // manager shows the dialog under the tag "gradeSelectDialog".
                    builder.build().show(((BaseActivity) getContext()).getSupportFragmentManager(), "gradeSelectDialog");
                }
            }
        });
    }

    private void showContent() {
        netFailView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        gradeDescView.setVisibility(VISIBLE);
        // The bottom buttons appear only in confirm mode, where they are the way to confirm.
        if(selectType == 1){
            bottomButtonLayout.setVisibility(VISIBLE);
        }else {
            bottomButtonLayout.setVisibility(GONE);
        }
    }

    private void showNetError() {
        netFailView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
        gradeDescView.setVisibility(GONE);
        // Passing this as listener routes the fail view's retry to onRetry.
        netFailView.showNetworkError(this);//网络错误
        bottomButtonLayout.setVisibility(GONE);
    }

    /**
     * 点击年级的监听
     *
     * @param child    被点击的年级对象
     */
    @Override
    public void onChildItemClick(int groupPos, @NonNull GradeTreeChildBean child) {
        if(child == null){
            return;
        }
        // The selection is recorded before the mode check, so in confirm mode a tap only
        // highlights and the right button confirms later.
        selectedChild = child;
        //更新数据
        for (GradeTreeBean gradeTreeBean : gradeAdapter.getData()) {
            for (GradeTreeChildBean gradeTreeChildBean : gradeTreeBean.getSubGradeList()) {
                gradeTreeChildBean.setSelect(gradeTreeChildBean.getGradeId() == child.getGradeId());
            }
        }
        // Rebinds the whole list because the highlight may move between groups.
        gradeAdapter.notifyDataSetChanged();
        if(selectType == 1){
            return;
        }
        PkGradeTipDialog.Builder builder = new PkGradeTipDialog.Builder();
        builder.setGradeName(child.getGradeName());
        builder.setRightText("确认年级");
        builder.setContentText(popUpTemplate.replace("$$", child.getGradeName()));
        builder.setLeftRightListener(new IOnDialogLeftRightButtonListener<PkGradeTipDialog>() {
            @Override
            public void onLeftButtonClick(View view, PkGradeTipDialog dialog) {
            }

            @Override
            public void onRightButtonClick(View view, PkGradeTipDialog dialog) {
                // Uses the child from this click rather than selectedChild, so the confirmed grade
                // is the one named in the dialog.
                viewModel.confirmGrade(String.valueOf(child.getGradeId()), new BaseObserver<SuccessResponse>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<SuccessResponse> response) {
                        if (response != null) {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(SuccessResponse tSuccessResponse) {
                        UserInformation.getInstance().setPkGrade(child.getGradeName());
                        SharedPreferenceUtil.putString("userInfo", new Gson().toJson(UserInformation.getInstance()));
                        EventBus.getDefault().post(new GradeSelectEvent(String.valueOf(child.getGradeId()),child.getGradeName()));
                    }
                });
            }
        });
        builder.build().show(((BaseActivity) getContext()).getSupportFragmentManager(), "gradeSelectDialog");
    }


    @Override
    public void onRetry() {
        // Reuses the view model stored by the last loadGradeTree call, so retry relies on a first
        // load having happened.
        loadGradeTree(viewModel);
    }

    public void loadGradeTree(AllPurchasePkViewModel mViewModel) {
        // Stored for the retry and confirm paths, which call the view model later.
        viewModel = mViewModel;
        mViewModel.fetchGradeTree(new BaseObserver<List<GradeTreeBean>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<GradeTreeBean>> response) {
                // A failed request hides the tip as well as the list.
                tipParentLayout.setVisibility(GONE);
                showNetError();
            }

            @Override
            public void onSuccess(List<GradeTreeBean> gradeTreeBeans) {
                // An empty tree is treated like a network failure and shows the same retry view.
                if (EmptyUtils.isEmpty(gradeTreeBeans)) {
                    showNetError();
                } else {
                    gradeList = gradeTreeBeans;
                    showContent();
                    // The template, current grade name, tip and current grade id are all read from
                    // the first group only.
                    popUpTemplate = gradeTreeBeans.get(0).getSelectGradePopUpTemplate();
                    if(EmptyUtils.isEmpty(popUpTemplate)){
                        popUpTemplate = "";
                    }
                    if(selectType == 1){
                        titleView.setText("确认年级");
                        gradeDescView.setText("当前年级："+gradeTreeBeans.get(0).getCurrentGradeName());
                    }else {
                        titleView.setText("选择年级");
                        gradeDescView.setText("请选择你的年级");
                    }
                    if(EmptyUtils.isEmpty(gradeTreeBeans.get(0).getTip())){
                        tipParentLayout.setVisibility(GONE);
                    }else {
                        tipParentLayout.setVisibility(VISIBLE);
                        // Turns literal backslash-n pairs into real line breaks, so "a\nb" sent as
                        // four characters shows as two lines.
                        tipTextView.setText(gradeTreeBeans.get(0).getTip().replace("\\n","\n"));
                    }
                    // The labelled loop stops at the first child whose id equals the current grade
                    // id, so at most one child is pre-selected. It is marked before the adapter is
                    // built, so it appears highlighted on the first bind.
                    search:
                    for (GradeTreeBean gradeTreeBean : gradeTreeBeans) {
                        for (GradeTreeChildBean gradeTreeChildBean : gradeTreeBean.getSubGradeList()) {
                            if (gradeTreeBeans.get(0).getCurrentGradeId() == gradeTreeChildBean.getGradeId()) {
                                //查询当前选中的年级。并赋值给 selectedChild 让其默认选中。
                                gradeTreeChildBean.setSelect(true);
                                selectedChild = gradeTreeChildBean;
                                break search;
                            }
                        }
                    }

                    // A new adapter is built on each successful load and the listener is
                    // reattached, so a retry replaces the old list along with its click handling.
                    gradeAdapter = new GradeSelectFirstAdapter(getContext(), gradeTreeBeans);
                    recyclerView.setAdapter(gradeAdapter);
                    gradeAdapter.setOnChildItemListener(GradeSelectLayout.this);
                }
            }
        });
    }

    /**
     * 1：确认年级模式，显示底部按钮；其他：点击年级直接弹出确认框
     */
    public void setSelectType(int selectType) {
        // Only stored here; it takes effect on the next successful load and on later taps.
        this.selectType = selectType;
    }
}
