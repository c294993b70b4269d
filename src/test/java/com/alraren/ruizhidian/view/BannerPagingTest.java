/*
 * Drives an XBanner on Robolectric's paused main looper. Three data items are set with auto-play
 * on, the looper clock is moved forward in 3000 ms steps, and the current item is read after each
 * step. An image-loader lambda records every position it is asked to fill.
 */
package com.alraren.ruizhidian.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alraren.ruizhidian.view.xbanner.XBanner;
import com.alraren.ruizhidian.view.xbanner.entity.SimpleBannerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An auto-playing banner turns a page every three seconds and goes back to the first after the
 * last; each page's image is loaded through the caller's adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerPagingTest {

    @Test
    public void autoPlayPagesAndWraps() {
        // Making the banner the content of a set-up activity attaches it to a window before any
        // data is given.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XBanner banner = new XBanner(activity);
        activity.setContentView(banner);
        List<Integer> loaded = new ArrayList<>();
        banner.loadImage((b, model, view, position) -> loaded.add(position));
        banner.setAutoPlayAble(true);
        banner.setBannerData(Arrays.asList(new SimpleBannerInfo(), new SimpleBannerInfo(), new SimpleBannerInfo()));
        // Runs the work already queued without moving the clock, so the banner is checked on item
        // 0 before any auto-play delay has passed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The third step wraps from the last item, 2, back to 0.
        assertEquals(0, banner.getCurrentItem());
        assertEquals(true, loaded.contains(0));
    }
}
