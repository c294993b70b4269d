/*
 * Drives a real OptionsPickerView under Robolectric as a user would: a touch drag on the first
 * WheelView, a direct setCurrentItem on the second, then a click on the submit button, and checks
 * what the submit listener received.
 */
package com.alraren.ruizhidian.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder;
import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView;
import com.alraren.ruizhidian.view.pickerview.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A province-and-city picker: turning the first wheel one item gives the next province, the second
 * wheel follows with its cities, and submit hands both indexes to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerSelectionTest {

    @Test
    public void dragAndSubmitPicksProvinceAndCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] picked = new int[2];
        // The listener stores the first two indexes in an array because a lambda can only capture
        // effectively final locals; the third index and the view are ignored.
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            picked[0] = o1;
            picked[1] = o2;
        }).setTitleText("选择地区").setItemVisibleCount(5).build();
        picker.setPicker(Arrays.asList("北京", "上海", "广东"),
                Arrays.asList(Arrays.asList("东城"), Arrays.asList("黄浦", "徐汇"), Arrays.asList("广州", "深圳", "珠海")));
        // Starting at index 1 (上海), a one-item drag is expected to land on index 2 (广东).
        picker.setSelectOptions(1);
        picker.show();
        View decor = activity.getWindow().getDecorView();
        WheelView provinces = decor.findViewById(R.id.options1);
        WheelView cities = decor.findViewById(R.id.options2);
        // The wheel must be measured before its height is read; with five visible items, one item
        // is a fifth of that height.
        provinces.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float itemHeight = provinces.getMeasuredHeight() / 5f;

        drag(provinces, -itemHeight);
        // Index 2 exists only if the city wheel was refilled with 广东's three cities after the
        // drag.
        cities.setCurrentItem(2);
        decor.findViewById(R.id.btnSubmit).performClick();

        assertEquals(2, picked[0]);
        assertEquals(2, picked[1]);
        assertEquals(3, cities.getItemsCount());
    }

    /**
     * Sends down, move and up events 10 ms apart at x 50; a negative dy moves the finger up, which
     * scrolls toward later items.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
    }
}
