/*
 * Collects a feedback submission and sends it through FeedBackCommitPresenter: a chosen feedback
 * type, text with optional images, and training-camp type, text and name fields. loadData asks the
 * presenter for types and configuration. onTypesLoaded fills the type or training view according
 * to the returned code, and onConfigLoaded applies per-field length and image limits. On commit,
 * any images are uploaded first and onImagesUploaded sends their joined URLs; without images the
 * presenter is called directly with an empty image string. While the soft keyboard is open, a
 * spacer view takes its height and the commit button is hidden.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.FeedBackCommitView;
import com.alraren.ruizhidian.bean.FeedBackConfigBean;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.FeedBackCommitPresenter;
import com.alraren.ruizhidian.utils.CompressPicUtil;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.SoftKeyBoardListener;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.ObservableScrollView;
import com.alraren.ruizhidian.view.feed.FeedBackContentView;
import com.alraren.ruizhidian.view.feed.FeedBackTrainingCampView;
import com.alraren.ruizhidian.view.feed.FeedBackTypeView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackCommitActivity extends BaseActivity implements FeedBackCommitView, FeedBackTypeView.OnTypeSelectListener, FeedBackContentView.OnContentEditListener, FeedBackTrainingCampView.OnTrainEditListener {
    private ObservableScrollView scrollView;
    private FeedBackTypeView typeView;
    private FeedBackContentView contentView;
    private FeedBackTrainingCampView trainView;
    private TextView commitView;
    private View bottomView;

    private FeedBackCommitPresenter presenter;
    private SoftKeyBoardListener keyBoardListener;

    /**
     * Latest content length reported by contentView; together with selectedType it decides whether
     * the commit button is enabled.
     */
    private int contentCount;
    // Last focused input (1 = content, 2 = train, 3 = name), decides scrolling when the keyboard opens
    private int focusedField;

    /**
     * Null until the user picks a type; both commit paths read its enum value, so they rely on the
     * button staying disabled while this is null.
     */
    private FeedBackTypeBean selectedType;

    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        typeView = findViewById(R.id.type_view);
        contentView = findViewById(R.id.content_view);
        trainView = findViewById(R.id.train_view);
        commitView = findViewById(R.id.commit_view);
        bottomView = findViewById(R.id.bottom_view);
    }

    /**
     * Enables commit only with non-empty content and a chosen type; for example, a length of 12
     * with no type keeps it disabled. Both change callbacks call this with the current field
     * values.
     */
    private void updateCommitButton(int contentCount, FeedBackTypeBean selectedType) {
        commitView.setEnabled(contentCount > 0 && selectedType != null);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedBackCommitActivity.class);
    }

    /**
     * Hides the keyboard, records resumeTime and shows the loading dialog before sending. With at
     * least one image, contentView.upload() runs and the submission continues in onImagesUploaded;
     * otherwise the first two strings and the image string are sent empty.
     */
    private void onCommitClick(View v) {
        EditTextUtils.hideSoftKeyboard(this);
        resumeTime = System.currentTimeMillis();
        showLoadingDialog();
        if (contentView.getImageCount() > 0) {
            contentView.upload();
        } else {
            presenter.commitFeedback("", "", selectedType.getEnumValue(),
                    contentView.getContentData(), "", trainView.getTrainType(), trainView.getTrainData(), trainView.getNameData());
        }
    }

    private void bindListeners() {
        typeView.setOnTypeSelectListener(this);
        contentView.setOnContentEditListener(this);
        contentView.setOnContentEditListener(this);
        trainView.setOnTrainEditListener(this);
        commitView.setOnClickListener(v -> {
            onCommitClick(v);
        });
    }

    /**
     * Runs on every onResume, so the listener is set again each time the activity returns;
     * keyBoardListener must already exist, which onCreate ensures.
     */
    private void registerKeyboardListener() {
        keyBoardListener.setKeyBoardListener(new SoftKeyBoardListener.IOnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardHidden(int height) {
                // On hide, the commit button comes back and the spacer collapses to zero height.
                commitView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
                params.height = 0;
                bottomView.setLayoutParams(params);
            }

            @Override
            public void onKeyBoardShown(int height) {
                // A non-positive height is ignored, leaving the spacer and button as they were.
                if (height <= 0) {
                    return;
                }
                commitView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
                // The spacer under the form takes the keyboard height, so the lower fields can
                // scroll above the keyboard.
                params.height = height;
                bottomView.setLayoutParams(params);

                // When focusedField is 1 nothing scrolls. For 2 or 3 the scroll is posted to the
                // main thread queue, so it runs after this callback has set the spacer's new
                // params, and it moves by the full keyboard height; for example, an 800 px
                // keyboard scrolls 800 px down.
                if (focusedField == 1) {

                } else if (focusedField == 2) {
                    new Handler().post(() -> {
                        scrollForContentFocus(height);
                    });
                } else if (focusedField == 3) {
                    new Handler().post(() -> {
                        scrollForTrainFocus(height);
                    });
                }
            }

            // Both helpers scroll by the same amount and differ only in which focus value selects
            // them.
            private void scrollForContentFocus(int height) {
                scrollView.smoothScrollBy(0, height);
            }

            private void scrollForTrainFocus(int height) {
                scrollView.smoothScrollBy(0, height);
            }
        });
    }

    @Override
    public void onTypeSelected(FeedBackTypeBean typeBean) {
        this.selectedType = typeBean;
        updateCommitButton(contentCount, selectedType);
    }

    @Override
    public void onContentLengthChanged(int length) {
        this.contentCount = length;
        updateCommitButton(contentCount, selectedType);
    }

    @Override
    public void onContentFocusChange(boolean hasFocus) {
        // Only gaining focus updates focusedField; losing focus keeps the old value, so it always
        // holds the most recently focused input.
        if (hasFocus) {
            focusedField = 1;
        }
    }

    @Override
    public void onTrainFocusChange(boolean hasFocus) {
        if (hasFocus) {
            focusedField = 2;
        }
    }

    @Override
    public void onNameFocusChange(boolean hasFocus) {
        if (hasFocus) {
            focusedField = 3;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, so any request that returns RESULT_OK with data hands its
        // "select_result" list to contentView.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
                    contentView.setImageData(selectList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onImagesUploaded(List<PicShowBean> ossUrl) {
        // Joins the network URLs of the entries with '|' and skips PicShowAddBean entries. For
        // [image u1, add tile, image u2] the result is "u1|u2", because the separator is added
        // only once the builder already holds something.
        StringBuilder imageUrl = new StringBuilder();
        for (int i = 0; i < ossUrl.size(); i++) {
            if (!(ossUrl.get(i) instanceof PicShowAddBean)) {
                if (imageUrl.length() > 0) {
                    imageUrl.append("|");
                }
                imageUrl.append(ossUrl.get(i).getNetUrl());
            }
        }
        presenter.commitFeedback("", "", selectedType.getEnumValue(),
                contentView.getContentData(), imageUrl.toString(), trainView.getTrainType(), trainView.getTrainData(), trainView.getNameData());
    }

    @Override
    public void onUploadFailed() {
        // Only the dialog is closed here; the form keeps its input, so the user can commit again.
        dismissLoading();
    }

    @Override
    public void onCommitSuccess(Integer commitId) {
        // On success the dialog closes, a toast confirms the submission and the activity finishes.
        dismissLoading();
        String time = String.valueOf((System.currentTimeMillis() - resumeTime) / 1000L);
        ToastUtils.showToast("意见反馈提交成功");
        finish();
    }

    @Override
    public void onCommitError(int errorCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void loadData() {
        // A single loading dialog covers three requests; each result callback dismisses it and
        // clears the fail view.
        showLoadingDialog();
        presenter.loadFeedbackTypes();
        presenter.loadQuestionsByEnumCode("FEEDBACK_TYPE");
        presenter.loadQuestionsByEnumCode("TRAINING_CAMP_TYPE");
    }

    @Override
    public void onTypesLoaded(String type, List<FeedBackTypeBean> typeList) {
        // Title bar and status bar turn white once data arrives.
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        dismissLoading();
        toggleFailView(false);
        // A null or empty list changes nothing; otherwise the code picks the view, and any other
        // code is ignored.
        if (typeList != null && !typeList.isEmpty()) {
            if (TextUtils.equals(type, "FEEDBACK_TYPE")) {
                typeView.setData(typeList);
            } else if (TextUtils.equals(type, "TRAINING_CAMP_TYPE")) {
                trainView.setTrainData(typeList);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onConfigLoaded(List<FeedBackConfigBean> configList) {
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        dismissLoading();
        toggleFailView(false);
        // The form and the commit button appear only when the configuration has entries. Each
        // propertyColumn sets one limit, and unknown columns are skipped.
        if (configList != null && !configList.isEmpty()) {
            scrollView.setVisibility(View.VISIBLE);
            commitView.setVisibility(View.VISIBLE);
            for (int i = 0; i < configList.size(); i++) {
                FeedBackConfigBean itemBean = configList.get(i);
                if (TextUtils.equals(itemBean.getPropertyColumn(), "feedback_content")) {
                    contentView.setContentMaxCount(itemBean.getPropertyValue());
                } else if (TextUtils.equals(itemBean.getPropertyColumn(), "feedback_img_num")) {
                    contentView.setImageMaxCount(itemBean.getPropertyValue());
                } else if (TextUtils.equals(itemBean.getPropertyColumn(), "feedback_img_size")) {
                    contentView.setImageMaxSize(itemBean.getPropertyValue());
                } else if (TextUtils.equals(itemBean.getPropertyColumn(), "training_camp")) {
                    trainView.setTrainMaxCount(itemBean.getPropertyValue());
                } else if (TextUtils.equals(itemBean.getPropertyColumn(), "teacher")) {
                    trainView.setNameMaxCount(itemBean.getPropertyValue());
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        registerKeyboardListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_commit);
        titleLayout.setTvTitle("意见反馈");
        initView();
        bindListeners();
        // Empties the compressImage directory before use, and onDestroy empties it again, so
        // compressed files only exist while this screen is alive.
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"));
        // Created here, before onResume calls registerKeyboardListener, which needs it.
        keyBoardListener = new SoftKeyBoardListener(this);
        presenter = new FeedBackCommitPresenter(this, this);
        retryOnNetwork();
    }

    @Override
    protected void onDestroy() {
        // Removes keyBoardListener's layout listener before the activity is torn down.
        keyBoardListener.removeLayoutListener();
        CompressPicUtil.deleteRecursively(CompressPicUtil.getOrCreateDir("/compressImage"));
        super.onDestroy();
    }

    @Override
    public void onFail(int code, String desc) {
        dismissLoading();
        ToastUtils.showToast(desc);
        // The fail view appears only for network errors; other failures show just the toast.
        toggleFailView(code == CustomException.NETWORK_ERROR);
    }
}
