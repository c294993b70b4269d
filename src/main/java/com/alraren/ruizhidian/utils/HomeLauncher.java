/*
 * Routes a navigation request to an app screen according to a code string. The code is matched
 * against the static constants, and each match opens a page through ARouter paths,
 * WebViewLauncher, an activity intent, or a Kotlin companion start method. Depending on the
 * target, videoID, url and title carry the identifier, link or label. sourceType, sourceId and
 * showBanner are used only by the list page.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CampDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CustomizeListActivity;
import com.alraren.ruizhidian.asurface.activity.LiveCourseActivity;
import com.alraren.ruizhidian.asurface.activity.TaoKeDetailActivity;
import com.alraren.ruizhidian.asurface.activity.WebTaoKeAllpurchaseActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity;
import com.alraren.ruizhidian.bean.DataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.BjyLiveJoinUtil;

/**
 * 首页跳转工具
 *
 */
public class HomeLauncher {
    //列表
    public static String listPage = "LIST_PAGE";
    //H5
    public static String webViewH5 = "WEBVIEW_H5";
    //主题详情 视频
    public static String lectureDetail = "LECTURE_DETAIL";
    //主题详情 回放
    public static String lectureDetailSecond = "LECTURE_DETAIL";
    //专辑详情
    public static String albumDetail = "ALBUM_DETAIL";
    //点播视频详情
    public static String videoDetail = "VIDEO_DETAIL";
    //直播课列表
    public static String liveList = "LIVE_LIST";
    //直播间
    public static String liveRoom = "LIVE_ROOM";
    //直播专题详情（连接）
    public static String liveSubjectDetail = "LIVE_SUBJECT_DETAIL";
    //课程组下单（code，系列课code）
    public static String packBuyDeposit = "PACKBUY_DEPOSIT";
    //课程组下单（code，套餐code）
    public static String packBuy = "PACK_BUY";
    //课程组下单引流套餐（code，套餐code）
    public static String packBuyPk = "PACK_BUY_PK";
    //首页（参数：无）
    public static String home = "HOME";
    //我的
    public static String mine = "MINE";
    //学习
    public static String study = "STUDY";
    //内容
    public static String content = "CONTENT";
    //大课详情
    public static String courseDetail = "COURSE_DETAIL";
    //系列课课程详情
    public static String coursePackageDetail = "COURSE_PACKAGE_DETAIL";
    //训练营详情
    public static String camp = "CAMP";
    //组课详情
    public static String setCourse = "SET_COURSE";
    //全局组课页
    public static String allSetCourse = "ALL_SET_COURSE";
    //研习圈课程详情
    public static String zoneCourse = "ZONE_COURSE";

    /**
     * Same as launchWithBanner with showBanner set to 0.
     */
    public static void launch(Context context, String sourceType, String sourceId, String code
            , String url, String videoID, String title) {
        launchWithBanner(context, sourceType, sourceId, code, url, videoID, title, 0);
    }

    /**
     * Does nothing when code is empty or matches no constant. The context is used to start
     * activities, so it must be able to launch them.
     */
    public static void launchWithBanner(Context context, String sourceType, String sourceId, String code
            , String url, String videoID, String title, int showBanner) {
        // Checked first, so the equals calls below never see a null code.
        if (EmptyUtils.isEmpty(code)) return;
        // The first matching branch wins. lectureDetail and lectureDetailSecond hold the same
        // string, and that branch intentionally opens nothing. Home and study open the same main
        // route with tab index 0 and 2. packBuyDeposit opens the same course detail as
        // courseDetail. packBuyPk and camp parse videoID with Long.parseLong, so a null or
        // non-numeric videoID throws NumberFormatException there.
        if (home.equals(code)) {
            //首页
            ARouter.getInstance().build("/dkzs/main")
                    .withInt("current_index", 0)
                    .navigation();
        } else if (webViewH5.equals(code)) {
            //H5
            WebViewLauncher.create(context)
                    .setUrl(url)
                    .start();
        } else if (listPage.equals(code)) {
            //列表
            context.startActivity(CustomizeListActivity.newIntent(context, sourceType, sourceId, videoID, title, showBanner));
        } else if (coursePackageDetail.equals(code)) {
            //系列课课程详情
            context.startActivity(CoursePackageDetailActivity.newIntent(context, videoID));
        }else if (courseDetail.equals(code)) {
            //大课详情
            context.startActivity(CourseDetailActivity.newIntent(context, videoID,"",false,""));
        } else if (packBuyDeposit.equals(code)) {
            //系列课下单（仅支持详情跳转）
            context.startActivity(CourseDetailActivity.newIntent(context, videoID,"",false,""));
        } else if (videoDetail.equals(code)) {
            //点播视频详情
            ARouter.getInstance().build("/dkzs/videoList")
                    .withString("video_id", videoID)
                    .navigation();
        } else if (albumDetail.equals(code)) {
            //专辑详情
            ARouter.getInstance().build("/dkzs/videoAlbumList")
                    .withString("album_id", videoID)
                    .withString("album_title", title)
                    .navigation();
        } else if (lectureDetail.equals(code) || lectureDetailSecond.equals(code)) {
            //主题详情（视频、回放）不做跳转

        } else if (liveList.equals(code)) {
            //直播课列表
            context.startActivity(new Intent(context, LiveCourseActivity.class));
        } else if (liveRoom.equals(code)) {
            //直播间详情
            DataBean dataBean = new DataBean(null, null, null, null, null, 0, 0, null, null, null, null, null, null, true, null, 0, url);
            // The live room is joined with a DataBean built only from url; every other argument is
            // a null, 0 or true placeholder.
            BjyLiveJoinUtil.joinLive(context, dataBean);
        } else if (liveSubjectDetail.equals(code)) {
            //直播专题详情
            WebViewLauncher.create(context)
                    .setUrl(url)
                    .start();
        } else if (study.equals(code)) {
            //学习tab
            ARouter.getInstance().build("/dkzs/main")
                    .withInt("current_index", 2)
                    .navigation();
        } else if (packBuy.equals(code)) {
            //所有购课套餐
            if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                //登录
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            } else {
                // Reached only when the stored user id is non-empty; otherwise the login selection
                // route opens instead.
                AllPurchasedActivity.Companion.start(context, videoID, title);
            }
        } else if (packBuyPk.equals(code)) {
            //所有购课套餐（引流）
            AllpurchasePkDetailActivity.Companion.start(context, Long.parseLong(videoID));
        } else if (camp.equals(code)) {
            //训练营详情
            CampDetailActivity.Companion.start(context, Long.parseLong(videoID));
        } else if (setCourse.equals(code)) {
            //组课详情
            TaoKeDetailActivity.Companion.start(context, videoID);
        } else if (allSetCourse.equals(code)) {
            //全局组课页
            WebViewLauncher.create(context)
                    .setUrl(url)
                    .setTitleBarStatus(true)
                    .setActivityClass(WebTaoKeAllpurchaseActivity.class)
                    .start();
        } else if (zoneCourse.equals(code)) {
            //研习圈课程详情
            ZoneDetailActivity.Companion.start(context, videoID);

        }
    }
}
