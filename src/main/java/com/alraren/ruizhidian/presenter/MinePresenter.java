/*
 * Loads user data for a page. List status, gift availability and the merge red dot are published
 * through public MutableLiveData fields. Contract and distribution results go straight to
 * IMineView. Each loader starts one request through StudyModelApi or ContractModelApi and changes
 * state only in its BaseObserver callbacks. Because those callbacks call setValue, they must
 * arrive on the main thread.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.asurface.iview.IMineView;
import com.alraren.ruizhidian.bean.CheckMyListStatusBean;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.DistributionResponse;
import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.bean.UserMergeRecordResponse;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.ContractModelApi;
import com.alraren.ruizhidian.model.StudyModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;

import java.util.List;

public class MinePresenter {

    private final StudyModelApi studyApi;

    public MinePresenter(Context context, IMineView view) {
        this.view = view;
        contractApi = new ContractModelApi(context);
        studyApi = new StudyModelApi(context);

    }

    private final ContractModelApi contractApi;

    private final IMineView view;

    public void loadMyListStatus(String userId) {
        // A null status on success leaves the previous value in place, but a failure sets null, so
        // observers must handle null.
        studyApi.getCheckMyListStatus(userId, new BaseObserver<CheckMyListStatusBean>() {
            @Override
            public void onSuccess(CheckMyListStatusBean statusBean) {
                if (statusBean != null) {
                    myListStatus.setValue(statusBean);
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<CheckMyListStatusBean> errorResponse) {
                myListStatus.setValue(null);
            }
        });

    }

    public final MutableLiveData<CheckMyListStatusBean> myListStatus = new MutableLiveData<>();

    // ======================== 业务方法（按赠课功能分组）========================

    /**
     * 查询赠课领取状态：
     * - 存在未领取且未过期的赠课 → false
     * - 否则 → true
     */
    public void loadGiftAvailability() {
        studyApi.getGiftCourses(1, 1, IApiConfig.PLATFORM_CODE, new BaseObserver<GiftCourseResponse>() {
            @Override
            public void onSuccess(GiftCourseResponse response) {
                // True when no gift can still be claimed. A failed request also gives true, so
                // no gift is reported as claimable.
                giftAvailable.setValue(allGiftsClaimed(response));
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<GiftCourseResponse> errorResponse) {
                giftAvailable.setValue(true);
            }
        });
    }

    public final MutableLiveData<Boolean> giftAvailable = new MutableLiveData<>();

    /**
     * Returns true unless some gift has receiveStatus 0 and isExpire 0. Example: gifts with
     * (receiveStatus, isExpire) of (1,0) and (0,1) give true; adding a gift with (0,0) gives
     * false. An empty response or an empty list also gives true.
     */
    private boolean allGiftsClaimed(GiftCourseResponse response) {
        if (EmptyUtils.isEmpty(response)) {
            return true;
        }
        List<GiftCourseBean> giftList = response.getInfo();
        if (EmptyUtils.isEmpty(giftList)) {
            return true;
        }
        int size = giftList.size();
        for (int i = 0; i < size; i++) {
            GiftCourseBean gift = giftList.get(i);
            if (gift.getReceiveStatus() == 0 && gift.getIsExpire() == 0) {
                return false;
            }
        }
        return true;
    }

    // ======================== 页面流程方法 ========================

    /**
     * 查询合并班红点状态
     */
    public void loadMergeRedDot() {
        // The request is made only when the USER_MERGE_SWITCH config exists and its effect is 0.
        // Otherwise mergeRedDot keeps its previous value, which is null before any update.
        ConfigBean configBean = UserConfigInfoManager.getInstance().getConfig("USER_MERGE_SWITCH");
        if (EmptyUtils.isNotEmpty(configBean)) {
            int effect = configBean.getEffect();
            if (effect == 0) {
                studyApi.getUserMergeRecord(new BaseObserver<UserMergeRecordResponse>() {
                    @Override
                    public void onSuccess(UserMergeRecordResponse response) {
                        if (!EmptyUtils.isEmpty(response)) {
                            // 有合并班记录：保存recordId，红点根据接口返回
                            SharedPreferenceUtil.putString("merge_record_id", String.valueOf(response.getMergeRecordId()));
                            // The merge record id is stored before the red dot value is set, so
                            // observers that react to mergeRedDot can already read it.
                            mergeRedDot.setValue(response.isShowRedDot());
                        } else {
                            // 没有合并班记录：合班入口无红点
                            mergeRedDot.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<UserMergeRecordResponse> errorResponse) {
                        // A failure hides the red dot, the same as having no merge record.
                        mergeRedDot.setValue(false);
                    }
                });
            }
        }

    }

    public final MutableLiveData<Boolean> mergeRedDot = new MutableLiveData<>();

    /**
     * 待签约合同数量
     */
    public void loadContractToSign() {
        // null is passed as the first argument. A failure is ignored, so the view gets no callback
        // and keeps whatever it already showed.
        contractApi.getContractToSign(null, new BaseObserver<ContractToSignBean>() {
            @Override
            public void onSuccess(ContractToSignBean bean) {
                view.onContractToSign(bean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ContractToSignBean> errorResponse) {

            }
        });
    }

    public void loadDistribution() {
        // As with the contract loader, only success reaches the view, and the response is passed
        // on without any check.
        studyApi.getDistribution(new BaseObserver<DistributionResponse>() {
            @Override
            public void onSuccess(DistributionResponse response) {
                view.onDistributionLoaded(response);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<DistributionResponse> errorResponse) {

            }
        });
    }
}
