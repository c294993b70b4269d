/*
 * Shows two gift course lists as pages of a ViewPager, registered with ARouter at
 * "/dkzs/giftList". Each page is a GiftCourseFragment that receives a course type in its
 * arguments. A MagicIndicator navigator built from the title list is bound to the pager, so
 * tapping a tab and swiping between pages keep each other in step.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CommIndicatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.GiftCourseViewpagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.GiftCourseFragment;
import com.alraren.ruizhidian.comm.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/dkzs/giftList")
public class GiftCourseActivity extends BaseActivity {

    /**
     * Fragments created here receive their type as an int under this key.
     */
    public static final String COURSE_TYPE_KEY = "courseType";


    public static Intent newIntent(Context context) {
        return new Intent(context, GiftCourseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_course);

        titleLayout.setTvTitle("课程赠送");

        ViewPager viewPager = findViewById(R.id.viewpager);
        // 准备fragment
        List<GiftCourseFragment> fragments = new ArrayList<>();

        // Counts down, so page 0 gets type 1 and page 1 gets type 0; the title list below must
        // keep the same order to label pages correctly.
        for (int i = 1; i >= 0; i--) {
            GiftCourseFragment fragment = new GiftCourseFragment();
            Bundle extra = new Bundle();
            extra.putInt(COURSE_TYPE_KEY, i);
            fragment.setArguments(extra);
            fragments.add(fragment);
        }

        // viewpager 适配器
        GiftCourseViewpagerAdapter adapter = new GiftCourseViewpagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other page stays started.
        viewPager.setAdapter(adapter);

        // 准备key
        List<String> title = new ArrayList<>();
        title.add("我送出的");
        title.add("送给我的");

        // 初始化导航器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        CommIndicatorAdapter commonIndicatorAdapter = new CommIndicatorAdapter(title, viewPager, null);

        commonNavigator.setAdapter(commonIndicatorAdapter);

        MagicIndicator magicIndicator = findViewById(R.id.contractIndicator);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so the
        // highlight follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // A limit equal to the title count, 2, keeps both pages alive instead of recreating them
        // when switching.
        viewPager.setOffscreenPageLimit(title.size());
    }
}
