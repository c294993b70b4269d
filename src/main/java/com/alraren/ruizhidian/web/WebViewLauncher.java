/*
 * Builds and launches a web page screen, passing its settings to the started activity as Intent
 * extras. create binds a fresh instance to a Context, and the chained setters store values in
 * fields. start or startForResult then builds the Intent, targeting WebActivity unless
 * activityClass was set, and putExtras copies every field into it. setUrl also rewrites http URLs
 * right away and reads Wi-Fi state through the stored context, so the order of setters can change
 * the URL only through when setUrl runs, not through the other setters.
 */
package com.alraren.ruizhidian.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.utils.WebURLSplitUtils;
import com.alraren.ruizhidian.utils.WifiUtil;

public class WebViewLauncher {
    private final Context context;
    private String url; //url
    private String title; //标题
    private boolean titleBarStatus;
    private boolean contractExist;
    private String pageBuryPointTag;
    /**
     * Target activity for the launch; when left null, both start methods fall back to WebActivity.
     */
    public Class<?> activityClass;
    private boolean showAudioControlView;
    private boolean allowLongPressSavePicture;
    private String jsonParams;
    private String lectureId, recordId, coursePackageGoodsId, goodsId, courseId;

    private WebViewLauncher(Context context) {
        this.context = context;
    }

    public static WebViewLauncher create(Context context) {
        return new WebViewLauncher(context);
    }

    /**
     * Writes every field whether or not its setter was called, so unset strings arrive as null and
     * unset flags as false; the receiving activity must read these exact key literals.
     */
    private void putExtras(Intent intent) {
        intent.putExtra("PARAMETER_URL", url);
        intent.putExtra("PARAMETER_TITLE", title);
        intent.putExtra("PARAMETER_TITLE_BAR_STATUS", titleBarStatus);
        intent.putExtra("PARAMETER_CONTRACT_EXIST", contractExist);
        intent.putExtra("PAGE_BURY_POINT_TAG", pageBuryPointTag);
        intent.putExtra("is_show_audio_control_view", showAudioControlView);
        intent.putExtra("is_allow_long_press_save_picture",allowLongPressSavePicture);

        intent.putExtra("json_params",jsonParams);

        intent.putExtra("lectureId",lectureId);
        intent.putExtra("record_id",recordId);
        intent.putExtra("COURSE_PACKAGE_GOODS_ID",coursePackageGoodsId);
        intent.putExtra("goods_id",goodsId);
        intent.putExtra("course_id",courseId);
    }

    public WebViewLauncher setAllowLongPressSavePicture(boolean allowLongPressSavePicture) {
        this.allowLongPressSavePicture = allowLongPressSavePicture;
        return this;
    }

    public WebViewLauncher setContractExist(boolean contractExist) {
        this.contractExist = contractExist;
        return this;
    }
    public WebViewLauncher setTitleBarStatus(boolean titleBarStatus) {
        this.titleBarStatus = titleBarStatus;
        return this;
    }


    public WebViewLauncher setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return this;
    }

    public WebViewLauncher setLectureAndGoodsIds(String lectureId, String recordId,String coursePackageGoodsId,String goodsId,String courseId) {
        this.lectureId = lectureId;
        this.recordId = recordId;
        this.coursePackageGoodsId = coursePackageGoodsId;
        this.goodsId = goodsId;
        this.courseId = courseId;
        return this;
    }

    public WebViewLauncher setPageBuryPointTag(String tag) {
        pageBuryPointTag = tag;
        return this;
    }

    public WebViewLauncher setShowAudioControlView(boolean showAudioControlView) {
        this.showAudioControlView = showAudioControlView;
        return this;
    }

    public WebViewLauncher setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public WebViewLauncher setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebViewLauncher setUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            StringBuffer sb = new StringBuffer(url);
            int index = sb.indexOf("?");
            // Only index > 0 matters here, because indexOf never returns a value at or beyond the
            // length; -1 means there is no query.
            if (sb.length() > index && index > 0) {
                String isWifi = "isWifi=" + WifiUtil.isWifiConnected(context) + "&";
                sb.insert(index + 1, isWifi);
            }
            this.url = WebURLSplitUtils.replaceUrlPlaceholders(sb.toString());
        } else {
            this.url = url;
        }
        return this;
    }

    public void start() {
        Intent intent = new Intent();
        if (activityClass == null) {
            intent.setClass(context, WebActivity.class);
        } else {
            intent.setClass(context, activityClass);
        }
        putExtras(intent);
        context.startActivity(intent);
    }

    /**
     * Does nothing at all when the context is not an Activity, because only an Activity can
     * receive the result for requestCode.
     */
    public void startForResult(int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent();
            if (activityClass == null) {
                intent.setClass(context, WebActivity.class);
            } else {
                intent.setClass(context, activityClass);
            }
            putExtras(intent);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
