/*
 * Pages through a list of pictures, lets the user mark up to maxCount of them, and returns the
 * marked ones to the caller. The list comes from the intent, or, when that is empty, from a
 * comma-separated path string in shared preferences in which entries carrying SELECTED_SUFFIX
 * start out selected. currentIndex tracks the visible page and feeds the title, the selection
 * toggle and the select container's state. Both exits go through finishWithResult with RESULT_OK:
 * the title-bar done action passes isFinish true and back passes false.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PicEditAdapter;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.picshowview.CustomViewPager;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class PicEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Marker on a stored path meaning the picture is preselected; it is cut off, so
     * "/a/b.jpg&selected=true" loads as path "/a/b.jpg" marked selected.
     */
    public static final String SELECTED_SUFFIX = "&selected=true";

    private ArrayList<PicShowBean> pics;
    private int currentIndex;
    /**
     * Upper limit on selections; defaults to 0 when the extra is missing and is shown as the
     * denominator on the complete button.
     */
    private int maxCount;

    private LinearLayout selectContainer;

    public static Intent createIntent(Context context, ArrayList<PicShowBean> urls, int index, int maxCount,
                                      boolean canSelect) {
        Intent intent = new Intent(context, PicEditActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("index", index);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("canSelect", canSelect);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_edit);

        CustomViewPager mViewPager = findViewById(R.id.viewPager);
        selectContainer = findViewById(R.id.select_container);
        selectContainer.setOnClickListener(this);
        Intent intent = getIntent();
        pics = (ArrayList<PicShowBean>) intent.getSerializableExtra("urls");
        currentIndex = intent.getIntExtra("index", 0);
        maxCount = intent.getIntExtra("maxCount", 0);
        boolean canSelect = intent.getBooleanExtra("canSelect", false);

        // Replacing null with an empty list lets every later method use pics without a null check.
        if (pics == null) {
            pics = new ArrayList<>();
        }

        if (pics.isEmpty()) {
            String path = SharedPreferenceUtil.getString("native_pic_file_url");
            if (!TextUtils.isEmpty(path)) {
                // Empty pieces, such as those between two adjacent commas, are skipped, and a path
                // containing the marker is cut at its first occurrence.
                String[] pats = path.split(",");
                for (int i = 0; i < pats.length; i++) {
                    if (!TextUtils.isEmpty(pats[i])) {
                        PicShowBean picShowBean = new PicShowBean();
                        if (pats[i].contains(SELECTED_SUFFIX)) {
                            picShowBean.setFilePath(pats[i].substring(0, pats[i].indexOf(SELECTED_SUFFIX)));
                            picShowBean.setSelected(true);
                        } else {
                            picShowBean.setFilePath(pats[i]);
                        }
                        pics.add(picShowBean);
                    }
                }
            }
        }

        // The complete text and select container appear only when selecting is allowed, though the
        // title click listener below is attached either way.
        if (canSelect) {
            titleLayout.setTvRightTitle(getCompleteButtonText());
            selectContainer.setVisibility(View.VISIBLE);
        }

        mViewPager.setAdapter(new PicEditAdapter(this, pics));
        mViewPager.setCurrentItem(currentIndex);
        updateTitle();
        // currentIndex must be in range here when pics is non-empty, or get() throws.
        if (!pics.isEmpty()) {
            selectContainer.setSelected(pics.get(currentIndex).isSelected());
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateTitle();
                // Syncs the select container with the newly shown picture so the toggle reflects
                // that page.
                selectContainer.setSelected(pics.get(position).isSelected());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        titleLayout.setTvRightTitleClickListener(this::onSelectDone);
    }


    /**
     * 标题栏完成
     */
    private void onSelectDone(View view) {
        // Done is refused with a toast when nothing is selected, so an isFinish true result always
        // carries at least one picture.
        ArrayList<PicShowBean> selectedPics = getSelectedPics(pics);
        if (selectedPics.isEmpty()) {
            ToastUtils.showResToast(R.string.select_image);
            return;
        }

        finishWithResult(selectedPics, true);
    }

    /**
     * Hands the selected subset back with RESULT_OK; isFinish is true from the done action and
     * false from back.
     */
    private void finishWithResult(ArrayList<PicShowBean> selectedPics, boolean isFinish) {
        Intent intent = new Intent();
        intent.putExtra("selectedPics", selectedPics);
        intent.putExtra("isFinish", isFinish);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void updateTitle() {
        // Shows a 1-based position: index 0 of 5 pictures reads "1 / 5".
        String title = (currentIndex + 1) + " / " + pics.size();
        titleLayout.setTvTitle(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is consumed here and still returns the current selection, with isFinish false.
            finishWithResult(getSelectedPics(pics), false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public String getCompleteButtonText() {
        int selectedCount = 0;
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).isSelected()) {
                selectedCount++;
            }
        }

        // Two selected with maxCount 9 gives the complete string followed by "(2/9)".
        return getResources().getString(R.string.complete) + "(" + selectedCount + "/" + maxCount + ")";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(getSelectedPics(pics), false);
    }

    @Override
    public void onClick(View v) {
        // Tapping the select container flips the current picture's mark, and unmarking is always
        // allowed.
        if (pics.get(currentIndex).isSelected()) {
            pics.get(currentIndex).setSelected(false);
            selectContainer.setSelected(false);
        } else {
            // Adding is blocked once the selected count equals maxCount: with maxCount 3 and three
            // marked, the toast names 3 and nothing changes.
            if (maxCount == getSelectedPics(pics).size()) {
                ToastUtils.showToast(
                        String.format(getResources().getString(R.string.select_pic_count_remind), maxCount));
                return;
            }

            pics.get(currentIndex).setSelected(true);
            selectContainer.setSelected(true);
        }
        // Refreshes the count in the title after either change; the blocked case returns before
        // reaching this.
        titleLayout.setTvRightTitle(getCompleteButtonText());
    }


    /**
     * Returns the same bean objects in list order, filtered to those marked selected.
     */
    public ArrayList<PicShowBean> getSelectedPics(ArrayList<PicShowBean> allPics) {
        ArrayList<PicShowBean> selectedPics = new ArrayList<>();
        for (int i = 0; i < allPics.size(); i++) {
            if (allPics.get(i).isSelected()) {
                selectedPics.add(allPics.get(i));
            }
        }
        return selectedPics;
    }
}
