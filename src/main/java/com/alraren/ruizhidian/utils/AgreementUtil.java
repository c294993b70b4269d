/*
 * Static helpers for the agreement checkbox switch and for simple tip dialogs. The is… checks all
 * read the same stored flag through isAgreementEnabled. Both show… helpers open one
 * CommonTipsDialog with a single button.
 */
package com.alraren.ruizhidian.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

/**
 * 协议勾选开关（服务端下发，保存在AGREEMENT_SWITCH，1为需要勾选）与协议相关提示
 */
public class AgreementUtil {

    private AgreementUtil() {
    }

    public static boolean isAgreementEnabled() {
        // With no stored value the default 1 applies, so agreement counts as required until
        // another value is stored.
        return SharedPreferenceUtil.getIntWithDefault(SharedPreferenceUtil.AGREEMENT_SWITCH, 1) == 1;
    }

    /**
     * This check and the two after it are aliases of isAgreementEnabled and cannot differ from it.
     */
    public static boolean isAgreementCheckRequired() {
        return isAgreementEnabled();
    }

    public static boolean isAgreementRequired() {
        return isAgreementEnabled();
    }

    public static boolean isShowAgreement() {
        return isAgreementEnabled();
    }

    /**
     * 协议说明文字（服务端下发的带链接的HTML），为空时返回空串
     */
    public static String getAgreementText(String agreementTitle) {
        // Null and empty input both give "", so callers never receive null.
        return TextUtils.isEmpty(agreementTitle) ? "" : agreementTitle;
    }

    /**
     * 只有一个"知道了"按钮的提示框
     */
    public static void showTipsDialog(Activity activity, String tag, @StringRes int messageRes) {
        // A FragmentActivity is needed for its fragment manager. With any other activity, or while
        // the activity is finishing, no dialog is shown.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        // tag is the fragment tag the dialog is added under.
        new CommonTipsDialog.Builder()
                .setContentText(activity.getString(messageRes))
                .setRightButtonText("知道了")
                .build()
                .show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }

    /**
     * 合同尚在生成中等超时提示
     */
    public static void showAgreementOverTime(Activity activity, String tag, @StringRes int messageRes) {
        showTipsDialog(activity, tag, messageRes);
    }
}
