/*
 * Shows rich-text course material, passed as an HTML fragment in an intent extra, inside a
 * WebView, and lets the reader tap an image to open a full-screen gallery. Tapping works through a
 * script injected after the page loads, which calls back into InteractionModule through the name
 * "interactions". Every http and https resource request from the page is routed through
 * AntiTheftChain.loadResource with its original headers. When opened from the audio page it also
 * enables the player and finishes itself on a matching local broadcast. Trial learners without
 * purchase rights under a trial time limit get a purchase dialog, which a payment-success event
 * dismisses through EventBus.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.utils.AntiTheftChain;
import com.alraren.ruizhidian.utils.ConfigDataHelper;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.WatermarkUtil;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文介绍
 */
@Route(path = "/dkzs/activityImageTextDisplay")
public class ImageTextDisplayActivity extends BaseActivity implements IStudyCenterPager {

    /**
     * The four annotated fields are filled from intent extras by
     * ImageTextDisplayActivity$$ARouter$$Autowired.inject.
     */
    @Autowired(name = "image_text_title")
    public String imageTextTitle;

    @Autowired(name = "image_text_data")
    public String imageTextData;

    @Autowired(name = "is_audio_page_jump")
    public boolean isAudioPageJump;

    @Autowired(name = "lectureId")
    public String lectureId;

    /**
     * Created and registered only when isAudioPageJump is true, and otherwise stays null.
     */
    private PlayControlBroadcastReceiver receiver;

    /**
     * Built on the first display and reused by later calls.
     */
    private CommonTipsDialog tipsDialog;

    @Override
    public StatisticsDataBean getStatisticsData() {
        StatisticsDataBean statisticsDataBean = super.getStatisticsData();

        statisticsDataBean.setSectionId(lectureId);

        return statisticsDataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered with the local broadcast manager for bottom_view_click_action
        // only, so only in-app broadcasts of that action reach it.
        if (isAudioPageJump) {
            enablePlayer();

            receiver = new PlayControlBroadcastReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction("bottom_view_click_action");
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }

        setContentView(R.layout.activity_image_text_display);

        /*添加水印*/
        if (ConfigDataHelper.isWatermarkEnabled() && EmptyUtils.isNotEmpty(UserInformation.getInstance().getHrlContent())) {
            WatermarkUtil.getInstance().showWatermark(this, UserInformation.getInstance()
                    .getHrlContent(), ConfigDataHelper.getWatermarkColor(),
                    DeviceUtils.dpToPxRounded(this, ConfigDataHelper.getWatermarkTextSize()));
        }

        titleLayout.setTvTitle(imageTextTitle);

        WebView webView = findViewById(R.id.image_text);
        // The inline style caps every image at the view width while keeping its aspect ratio, and
        // break-all lets long unbroken text wrap.
        String html = "<head><style>img{max-width:100% !important; width:auto !important; height:auto !important;}" +
                "</style></head><body style=\"word-break:break-all; \">" + imageTextData + "</body>";
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // After loading, the script keeps the images whose src does not contain one particular
            // host and sets each one's className to its index among those kept. A tap on a kept
            // image calls interactions.openImage with its src, that index and the list of kept
            // sources. For example, the third kept image gets className "2", so tapping it opens
            // the gallery at position 2.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //注入js
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "var imgs = [];" +
                        "var filterObjs = [];" +
                        "for(var i=0;i<objs.length;i++) { " +
                        "if(objs[i].src.indexOf(\"img.baidu.com\") == -1){" +
                        "filterObjs.push(objs[i]);" +
                        "imgs.push(objs[i].src);" +
                        " }}" +
                        "for(var i=0;i<filterObjs.length;i++) {" +
                        "filterObjs[i].className = i; " +
                        "filterObjs[i].onclick=function()  {  " +
                        " window.interactions.openImage(this.src,this.className," + "imgs);" +
                        "  } }" +
                        "})()");
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only requests whose URL begins with http or https go through AntiTheftChain with
                // their headers; other schemes fall through to the default WebView handling.
                if (request.getUrl().toString().startsWith("https") || request.getUrl().toString().startsWith("http")) {
                    return AntiTheftChain.loadResource(request.getUrl().toString(), request.getRequestHeaders());
                }

                return super.shouldInterceptRequest(view, request);
            }
        });
        //注入js
        webView.addJavascriptInterface(new InteractionModule(), "interactions");

        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(v -> true);

        // Paired with the unregister in onDestroy, and lets onOrderPaySuccessEvent close the
        // purchase dialog.
        EventBus.getDefault().register(this);

        //试读用户且没有购买权限
        if (CourseStudyDataManage.getInstance().isTryLearn()
                && !CourseStudyDataManage.getInstance().isBuy()
                && CourseStudySectionDataManage.getInstance().isTrialTimeLimited()) {
            showPurchaseDialog();
        }
    }

    /**
     * The buy-button text decides the dialog's behavior. When it equals the buy-now label, the
     * left button reads as cancel and the right one starts buyCoursePackage; otherwise the left
     * label is empty and the right button just finishes the activity.
     */
    private void showPurchaseDialog() {
        if (EmptyUtils.isEmpty(tipsDialog)) {
            CoursePackageDetailResponse detailResponse = CourseStudyDataManage.getInstance().getPackageDetail();
            // A sale status of 1 and a sale type of 1 become the two flags that both text helpers
            // take.
            int courseStatus = detailResponse.getSaleStatus();
            String buyHintText = CourseDataUtils.getBuyButtonText(false, courseStatus == 1,
                    detailResponse.getSaleType() == 1);
            // Built with auto-dismiss turned off; onOrderPaySuccessEvent dismisses it explicitly.
            tipsDialog = new CommonTipsDialog.Builder()
                    .setTitleText("提示")
                    .setContentText(CourseDataUtils.getNotOnSaleHint(courseStatus == 1, detailResponse.getSaleType() == 1))
                    .setLeftButtonText(TextUtils.equals("立即购买", buyHintText) ?
                            "取消" : "")
                    .setRightButtonText(buyHintText)
                    .setAutoDismiss(false)
                    .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                        @Override
                        public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                            if (TextUtils.equals("立即购买", buyHintText)) {
                                CourseGoodsBuyHelper.buyCoursePackage(ImageTextDisplayActivity.this,
                                        CourseStudyDataManage.getInstance().getPackageDetail(), 2L);
                            } else {
                                finish();
                            }
                        }
                    })
                    .build();
        }

        tipsDialog.show(getSupportFragmentManager(), ImageTextDisplayActivity.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Needed because the receiver exists only when the page was opened from the audio page.
        if (EmptyUtils.isNotEmpty(receiver)) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent paySuccessEvent) {
        if (EmptyUtils.isNotEmpty(tipsDialog)) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Static, and holds the activity only through a weak reference, so a registered receiver does
     * not keep a finished activity in memory.
     */
    public static class PlayControlBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<ImageTextDisplayActivity> activityRef;

        public PlayControlBroadcastReceiver(ImageTextDisplayActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (EmptyUtils.isEmpty(intent)) {
                return;
            }

            if (TextUtils.equals(intent.getAction(), "bottom_view_click_action")) {
                // Broadcasts without is_audio set to true are ignored.
                if (!intent.getBooleanExtra("is_audio", false)) {
                    return;
                }

                ImageTextDisplayActivity activity = activityRef.get();

                // Returns quietly if the activity has already been garbage-collected.
                if (EmptyUtils.isEmpty(activity)) {
                    return;
                }

                activity.finish();
            }
        }
    }

    /**
     * Called from page scripts through the interactions name. JavaScript interface methods run on
     * a WebView background thread, not on the main thread.
     */
    class InteractionModule {
        @JavascriptInterface
        public void openImage(String url, String position, String[] imgs) {
            // position is the className string set by the injected script, and an empty value is
            // ignored.
            if (EmptyUtils.isEmpty(position)) {
                return;
            }

            // The position string is parsed into the starting index within imgs for
            // BigImageActivity.
            BigImageActivity.Companion.start(ImageTextDisplayActivity.this
                    , url, Integer.parseInt(position), imgs, false, true);
        }
    }

    @Override
    public String getPageTag() {
        return "learnMaterPage";
    }
}
