/*
 * Runs the sharing of a lecture from the course screens. A share request stores the screen mode
 * and the share texts, then asks the presenter for a link. The LiveData observer stores that link
 * and opens either a popup or a full-screen dialog. Both UIs send clicks to copy-link, poster or
 * WeChat actions, and each action logs a tracking event. shareUrl, shareContent and
 * shareDescription are filled before the link arrives, and the click handlers read them later.
 */
package com.alraren.ruizhidian.utils;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.asurface.activity.CoursePPTActivity;
import com.alraren.ruizhidian.asurface.activity.CourseVideoActivity;
import com.alraren.ruizhidian.asurface.activity.CourseWebPPTActivity;
import com.alraren.ruizhidian.bean.ShareLinkResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.utils.share.SharePopu;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.alraren.ruizhidian.view.widget.dialog.VideoFullScreenDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class ShareHelper {
    private final BaseActivity activity;
    private String shareUrl;
    private String shareContent;
    private String shareDescription;
    private CourseDetailPresenter presenter;
    private SharePopu sharePopup;
    /**
     * Set by every share request and read when the link arrives, to choose between the popup and
     * the full-screen dialog.
     */
    private boolean smallScreenMode = true;

    public ShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the most recently received link and logs share mode 3.
     */
    private void copyShareLink() {
        CopyUtil.copyToClipboard(activity, shareUrl);
        ToastUtils.showToast("复制链接成功");
        CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 3);
    }

    /**
     * shareUrl must be stored before dispatchShare, because every action shown by the UI reads it.
     */
    private void onShareLinkResponse(ShareLinkResponse response) {
        shareUrl = response.getUrl();
        dispatchShare();
    }

    /**
     * Hides the background overlay that showFullScreenShareDialog made visible. Activities of any
     * other type are left unchanged.
     */
    private void onShareDialogDismiss(DialogInterface dialog) {
        if (activity instanceof CourseVideoActivity) {
            ((CourseVideoActivity) activity).setDialogBgVisibility(View.GONE);
        } else if (activity instanceof CoursePPTActivity) {
            ((CoursePPTActivity) activity).setDialogBgVisibility(View.GONE);
        } else if (activity instanceof CourseWebPPTActivity) {
            ((CourseWebPPTActivity) activity).setDialogBgVisibility(View.GONE);
        }
    }

    /**
     * Opens the poster screen by route path with the package's details and the short link, then
     * logs share mode 4.
     */
    private void openPosterShare() {
        ARouter.getInstance().build("/dkzs/coursePosterShareActivity")
                .withString("detail_url", CourseStudyDataManage.getInstance().getPackageDetail().getDetailUrl())
                .withString("goods_name", CourseStudyDataManage.getInstance().getPackageDetail().getGoodsName())
                .withString("goods_explain", CourseStudyDataManage.getInstance().getPackageDetail().getGoodsExplain())
                .withString("share_short_link", shareUrl)
                .navigation();
        CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 4);
    }

    private void showSharePopup() {
        CourseDetailBuryPointHelper.trackGoodsClick(activity, CourseStudyDataManage.getInstance().getGoodsId(), "courseShareClick");
        // The popup is built once and reused, so the try-learn flag and the listener are passed
        // only when it is first created.
        if (sharePopup == null) {
            sharePopup = new SharePopu(activity, CourseStudyDataManage.getInstance().isTryLearn(), new SharePopu.IListener() {
                @Override
                public void onCopyLink() {
                    copyShareLink();
                }

                @Override
                public void onGeneratePoster() {
                    openPosterShare();
                }

                @Override
                public void onShareToWeixin(int scene) {
                    shareToWeixin(scene);
                }
            });
        }
        sharePopup.show();
    }

    private void dispatchShare() {
        if (smallScreenMode) {
            showSharePopup();
        } else {
            showFullScreenShareDialog();
        }
    }

    private void showFullScreenShareDialog() {
        // A new dialog is built each time, unlike the reused popup.
        VideoFullScreenDialog dialog = new VideoFullScreenDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(this::onShareDialogDismiss)
                .setShowPoster(CourseStudyDataManage.getInstance().isTryLearn())
                .setShareIconClickListener(new VideoFullScreenDialog.IOnShareIconClickListener() {
                    @Override
                    public void onWechatClick() {
                        // The scene value goes straight to shareToWeixin; the friend button below
                        // passes 1.
                        shareToWeixin(0);
                    }

                    @Override
                    public void onCopyClick() {
                        copyShareLink();
                    }

                    @Override
                    public void onFriendClick() {
                        shareToWeixin(1);
                    }

                    @Override
                    public void onPosterClick() {
                        openPosterShare();
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager(), CourseVideoActivity.class.getSimpleName());

        // Shows the overlay that onShareDialogDismiss hides again. On the video screen the player
        // controls are also hidden.
        if (activity instanceof CourseVideoActivity) {
            ((CourseVideoActivity) activity).setDialogBgVisibility(View.VISIBLE);
            ((CourseVideoActivity) activity).hideControlLayout();
        } else if (activity instanceof CoursePPTActivity) {
            ((CoursePPTActivity) activity).setDialogBgVisibility(View.VISIBLE);
        } else if (activity instanceof CourseWebPPTActivity) {
            ((CourseWebPPTActivity) activity).setDialogBgVisibility(View.VISIBLE);
        }
    }

    private void shareToWeixin(int scene) {
        // Falls back to the course cover when no share image is set.
        String poster = CourseStudyDataManage.getInstance().getShareImageUrl();
        if (EmptyUtils.isEmpty(poster)) {
            poster = CourseStudyDataManage.getInstance().getCoverImage();
        }
        ShareWXUtil.getInstance().shareWebpage(scene, shareUrl, poster, shareContent, shareDescription);
        // Logs share mode 1 for the session scene and 2 for any other scene.
        CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", scene == SendMessageToWX.Req.WXSceneSession ? 1 : 2);
    }

    public void dismissSharePopup() {
        // Does nothing if the popup was never created.
        if (EmptyUtils.isEmpty(sharePopup)) return;
        sharePopup.dismiss();
    }

    public void shareLecture(String lectureName, String lectureId) {
        // Defaults to the small-screen popup.
        shareLectureWithScreenMode(lectureName, lectureId, true);
    }

    public void shareLectureWithScreenMode(String lectureName, String lectureId, boolean isSmallScreenModel) {
        this.smallScreenMode = isSmallScreenModel;
        // The presenter and its observer are created once, so repeated shares do not register
        // extra observers. The observation is bound to the activity's lifecycle.
        if (EmptyUtils.isEmpty(presenter)) {
            presenter = new CourseDetailPresenter(activity);
            presenter.shareLinkLiveData.observe(activity, this::onShareLinkResponse);
        }
        String subGoodsId = "";
        int shareType = 1;
        // A try-learn share uses fixed invite text. Its description is the lecture name, a newline
        // and the course name, or only the course name if the lecture name is empty. It also sends
        // the course goods id with share type 2. Otherwise the lecture name is the content,
        // subGoodsId stays empty and the type is 1.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            shareContent = "我发现了一门好课推荐你试学一下，赶快来吧";
            if (EmptyUtils.isEmpty(lectureName)) {
                shareDescription = CourseStudyDataManage.getInstance().getGoodsCourseName();
            } else {
                shareDescription = lectureName + "\n" + CourseStudyDataManage.getInstance().getGoodsCourseName();
            }
            subGoodsId = String.valueOf(CourseStudyDataManage.getInstance().getCourseGoodsId());
            shareType = 2;
        } else {
            shareContent = lectureName;
            shareDescription = CourseStudyDataManage.getInstance().getGoodsCourseName();
        }
        // The request is asynchronous, and its result reaches dispatchShare through the observer.
        presenter.loadLectureShareLink(CourseStudyDataManage.getInstance().getGoodsId(), subGoodsId, CourseStudyDataManage.getInstance().getCourseId(), lectureId, shareType);
    }
}
