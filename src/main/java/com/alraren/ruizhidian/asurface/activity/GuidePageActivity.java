/*
 * Runs the first-run guide: a full-screen pager of guide images plus a surface-backed video
 * player. onCreate records the guide as shown under "isShowedGuaid_1" in shared preferences. The
 * next button appears on the last page or once the video is prepared; it routes to the main or
 * login-select route depending on isLoggedIn, then finishes with a slide transition. onPause and
 * onDestroy both release the player.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

/**
 * 应用引导页
 *
 */
public class GuidePageActivity extends BaseActivity implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    ViewPager viewPager;
    Button nextButton;

    /**
     * The pager's page count is this array's length, four, so the last position is 3.
     */
    private int[] guideImages = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    private View.OnClickListener nextClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Route paths are ARouter paths; finish keeps the guide out of the back stack.
            if (isLoggedIn()) {
                ARouter.getInstance().build("/dkzs/main").navigation();
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            }
            finish();
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, GuidePageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_page);
        titleLayout.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewsupport);
        viewPager.setAdapter(new MyAdaper());
        nextButton = findViewById(R.id.next_btn);
        AppUtils.setupWindow(this);
        nextButton.setOnClickListener(nextClickListener);
        surfaceView = findViewById(R.id.surfaceView);
        // White until the first video frame renders, then made transparent in the info listener.
        surfaceView.setBackgroundResource(R.color.white);
        surfaceHolder = surfaceView.getHolder();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3 is the last of the four pages. Swiping back from it hides the button
                // again.
                if (position == 3) {
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        SharedPreferenceUtil.putBoolean("isShowedGuaid_1", Boolean.TRUE);
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Playback setup is handed to startVideo once the drawing surface exists.
        startVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Sets the audio stream and display surface, then prepares asynchronously. When preparation
     * finishes, the listener starts playback, shows the next button, and installs the render-start
     * listener.
     */
    private void startVideo() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                nextButton.setVisibility(View.VISIBLE);
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mr, int what, int extra) {
                        // On the first rendered frame the surface is resized to screen width with
                        // a 750:812 aspect and a 50dp bottom margin. For a 1080-pixel-wide screen,
                        // height = 1080 * 812 / 750 = 1169 after integer division.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            surfaceView.setBackgroundResource(R.color.transparent);
                            RelativeLayout.LayoutParams surLayout = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                            surLayout.width = DeviceUtils.getScreenWidth(GuidePageActivity.this);
                            surLayout.height = (DeviceUtils.getScreenWidth(GuidePageActivity.this)) * 812 / 750;
                            surLayout.bottomMargin = DeviceUtils.dpToPx(GuidePageActivity.this, 50);
                            surfaceView.setLayoutParams(surLayout);
                        }
                        // Returning true reports every info event as handled.
                        return true;
                    }
                });
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    /**
     * The null check plus nulling the field make repeat calls from onPause and then onDestroy do
     * nothing the second time.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 引导页图片适配器
    class MyAdaper extends PagerAdapter {
        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuidePageActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(guideImages[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages match by identity because instantiateItem returns the view as its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
