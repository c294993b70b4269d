/*
 * Shows course-related tip dialogs through CommonTipsDialog. showCourseExceptionDialog works on
 * whichever activity is current: it stops the audio service, shows the message and posts a
 * CourseExceptionEvent. On confirm, it either leaves the page or opens the main screen at tab
 * index 2. showCourseTipsDialog reads purchase state from CourseStudyDataManage to choose the
 * title, hint and button text, and its confirm handler either opens that tab or starts buying the
 * package.
 */
package com.alraren.ruizhidian.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.TransitPageActivity;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.event.CourseExceptionEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import org.greenrobot.eventbus.EventBus;

public final class HandleCourseExceptionHelper {

    private HandleCourseExceptionHelper() {
    }

    public static void showCourseExceptionDialog(String msg) {
        // The current activity must be a FragmentActivity or the cast throws. When no activity is
        // current, the method returns before stopping audio or posting the event.
        FragmentActivity currentActivity = (FragmentActivity) EducationApplication.getInstance().getCurrentActivity();
        if (EmptyUtils.isEmpty(currentActivity))
            return;

        /**
         * 音频停止服务
         */
        Intent intent = new Intent(currentActivity, AudioPlayerService.class);
        currentActivity.stopService(intent);

        boolean isFullScreen = false;
        if (currentActivity instanceof CourseVideoActivity) {
            CourseVideoActivity courseVideoActivity = (CourseVideoActivity) currentActivity;
            // Landscape playback in CourseVideoActivity (not portrait) makes the dialog use its
            // vertical layout.
            isFullScreen = !courseVideoActivity.isPortraitScreen();
        }
        new CommonTipsDialog.Builder()
                .setTitleText(msg)
                .setRightButtonText("确认")
                .setVertical(isFullScreen)
                .setRightButtonListener((v, showSuccessTipsDialog) -> onExceptionDialogConfirm(currentActivity, v, showSuccessTipsDialog))
                .build()
                .show(currentActivity.getSupportFragmentManager(), MainActivity.class.getSimpleName());
        // Posted as soon as the dialog is shown, without waiting for the button.
        EventBus.getDefault().post(new CourseExceptionEvent());
    }

    private static void onExceptionDialogConfirm(FragmentActivity currentActivity, View v, CommonTipsDialog showSuccessTipsDialog) {
        // Activities of any other type get no navigation from the confirm button.
        if (currentActivity instanceof IStudyCenterPager) {
            if (CourseStudyDataManage.getInstance().isFromGoodsDetail()) {
                //从商品详情跳转过来的，关闭页面
                currentActivity.finish();
            } else {
                ARouter.getInstance().build("/dkzs/main")
                        .withInt("current_index", 2)
                        .navigation();
            }
        } else if (currentActivity instanceof TransitPageActivity) {
            currentActivity.finish();
        }
    }

    /**
     * Bought packages go to main tab index 2. Otherwise purchase starts only when the button label
     * equals "立即购买", so the label from CourseDataUtils.getBuyButtonText decides the action, and
     * any other label does nothing.
     */
    private static void onBuyDialogConfirm(boolean isBought, String text1, BaseActivity activity, View v, CommonTipsDialog commonTipsDialog) {
        if (isBought) {
            ARouter.getInstance().build("/dkzs/main")
                    .withInt("current_index", 2)
                    .navigation();
        } else if (TextUtils.equals(text1, "立即购买")) {
            CourseGoodsBuyHelper.buyCoursePackage(activity,
                    CourseStudyDataManage.getInstance().getPackageDetail(), 2L);

        }
    }

    public static void showCourseTips(BaseActivity currentActivity) {
        showCourseTipsDialog(currentActivity, true);
    }

    public static void showCourseTipsDialog(BaseActivity currentActivity, boolean isVertical) {
        // The purchase flag picks the title. Together with the sale status and sale type flags,
        // each compared with 1, it also picks the hint and the button text. getPackageDetail must
        // not return null here.
        boolean bottomTabsVisible = CourseStudyDataManage.getInstance().isBuy();
        String title = bottomTabsVisible ? "购课成功" : "该节次不支持试学哦～";
        CoursePackageDetailResponse packageDetail = CourseStudyDataManage.getInstance().getPackageDetail();
        String text = CourseDataUtils.getBuyHint(bottomTabsVisible, packageDetail.getSaleStatus() == 1, packageDetail.getSaleType() == 1);
        String text1 = CourseDataUtils.getBuyButtonText(bottomTabsVisible, packageDetail.getSaleStatus() == 1, packageDetail.getSaleType() == 1);
        new CommonTipsDialog.Builder()
                .setTitleText(title)
                .setContentText(text)
                .setRightButtonText(text1)
                .setShowClose(true)
                .setVertical(isVertical)
                .setRightButtonListener((v, commonTipsDialog) -> onBuyDialogConfirm(bottomTabsVisible, text1, currentActivity, v, commonTipsDialog))
                .build()
                .show(currentActivity.getSupportFragmentManager(), currentActivity.getComponentName().getClassName());
    }

}
