/*
 * Displays picture URLs from the intent in a swipeable pager, starting at the requested index,
 * with the title showing the 1-based position over the total. The adapter and the first title are
 * set only when the list is present and non-empty. The page listener keeps currentIndex and the
 * title in step as the user swipes.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PicShowAdapter;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.view.picshowview.CustomViewPager;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class PicShowActivity extends BaseActivity implements PicShowAdapter.OnPicShowListener {

    private ArrayList<String> urls;
    private int currentIndex;

    public static Intent createIntent(Context context, ArrayList<String> urls, int index) {
        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("index", index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFloatContainer();

        setContentView(R.layout.activity_pic_show);
        titleLayout.setVisibility(View.VISIBLE);

        CustomViewPager mViewPager = findViewById(R.id.viewPager);
        Intent intent = getIntent();
        // Stays null when the extra is missing, which is why the adapter setup below is guarded.
        urls = (ArrayList<String>) intent.getSerializableExtra("urls");
        currentIndex = intent.getIntExtra("index", 0);

        if (urls != null && !urls.isEmpty()) {
            PicShowAdapter pagerAdapter = new PicShowAdapter(this, urls, true);
            pagerAdapter.setOnPicShowListener(this);

            mViewPager.setAdapter(pagerAdapter);
            // The page listener is attached only afterwards, so the title for the starting page
            // comes from the explicit call below.
            mViewPager.setCurrentItem(currentIndex);
            updateTitle();
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateTitle() {
        // Index 2 of 4 URLs reads "3 / 4".
        String title = (currentIndex + 1) + " / " + urls.size();
        titleLayout.setTvTitle(title);
    }

    @Override
    public void onPicTapped(int position) {

    }
}
