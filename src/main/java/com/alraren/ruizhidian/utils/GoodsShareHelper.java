/*
 * Runs the share flow for a goods item. requestShare records the goods and sends users who are not
 * logged in to the login screen. Otherwise it shows the share popup, first fetching a short link
 * through CourseDetailPresenter when none is cached. The link arrives through LiveData observed
 * with the activity as lifecycle owner, and onShareLinkReceived then opens the popup. The popup
 * and presenter are each created once and reused, and the popup listener reads goodsDetail and
 * shareLink at click time, so it sees their latest values.
 */
package com.alraren.ruizhidian.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.ShareLinkResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.utils.share.SharePopu;
import com.alraren.ruizhidian.utils.share.ShareWXUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class GoodsShareHelper {
    private final BaseActivity activity;
    private SharePopu sharePopu;
    private String shareLink;
    private CoursePackageDetailResponse goodsDetail;
    private CourseDetailPresenter presenter;

    public GoodsShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty response is ignored, so no popup appears for that request.
     */
    private void onShareLinkReceived(ShareLinkResponse shareLinkResponse) {
        if(EmptyUtils.isEmpty(shareLinkResponse))
            return;

        shareLink = shareLinkResponse.getUrl();
        showSharePopup();
    }

    private void showSharePopup() {
        // Logged on every show, including reuses of a cached link. goodsDetail must already be
        // set, which requestShare does before calling here.
        CourseDetailBuryPointHelper.trackGoodsClick(activity, goodsDetail.getGoodsId(), "courseShareClick");
        if (sharePopu == null) {
            sharePopu = new SharePopu(activity, new SharePopu.IListener() {

                @Override
                public void onCopyLink() {
                    CopyUtil.copyToClipboard(activity, shareLink);
                    ToastUtils.showToast("复制链接成功");
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 3);
                }

                @Override
                public void onGeneratePoster() {
                    ARouter.getInstance().build("/dkzs/coursePosterShareActivity")
                            .withString("detail_url", goodsDetail.getCoverUrl())
                            .withString("goods_name", goodsDetail.getGoodsName())
                            .withString("goods_explain", goodsDetail.getGoodsExplain())
                            .withString("share_short_link", shareLink)
                            .navigation();
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", 4);
                }

                @Override
                public void onShareToWeixin(int scene) {
                    ShareWXUtil shareWXUtil = ShareWXUtil.getInstance();
                    shareWXUtil.shareWebpage(scene,
                            shareLink,
                            goodsDetail.getCoverUrl(),
                            goodsDetail.getGoodsName(), activity.getResources().getString(R.string.share_desc));
                    // Tracking codes are 1 for a chat-session share and 2 for any other scene;
                    // copying the link uses 3 and the poster uses 4.
                    CourseDetailBuryPointHelper.trackShareClick(activity, "courseShareModeClick", scene == SendMessageToWX.Req.WXSceneSession ? 1 : 2);
                }
            });
        }
        sharePopu.show();
    }

    /**
     * goodsDetail is stored even when the user is sent to login. After the first link response,
     * shareLink is reused without a new request for every later call with the same goods id.
     */
    public void requestShare(CoursePackageDetailResponse goodsDetail) {
        // After sharing goods "A", a call with goods "B" clears the link and triggers a new
        // request. With the same id, or a null argument, the cached link stays.
        if (this.goodsDetail != null && goodsDetail != null && !TextUtils.equals(this.goodsDetail.getGoodsId(), goodsDetail.getGoodsId())) shareLink = null;
        this.goodsDetail = goodsDetail;
        /**
         * 登录后，再分享
         */
        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            //执行登录跳转
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            // Returns without sharing, and nothing here resumes the share after login.
            return;
        }
        //生成短链接
        if (EmptyUtils.isNotEmpty(shareLink)) {
            showSharePopup();
        } else {
            if (EmptyUtils.isEmpty(presenter)) {
                presenter = new CourseDetailPresenter(activity);
                // The observer is added only together with the presenter, so repeated requests do
                // not stack observers and each link response opens the popup once.
                presenter.shareLinkLiveData.observe(activity, this::onShareLinkReceived);
            }
            presenter.loadShareLink(goodsDetail.getGoodsId(), "1", goodsDetail.getGoodsType());
        }
    }
}
