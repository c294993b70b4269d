/*
 * Shows the about page, where each row in the layout leads to an agreement or policy page.
 * onCreate inflates the layout and binds the rows in initView. It then makes this activity the
 * single click listener for all rows and paints the status bar and title bar the same color.
 * onClick maps the clicked row's id to a URL and hands it to WebViewLauncher. Most URLs are read
 * from SharedPreferenceUtil under fixed keys, and two come from Protocols constants.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.constant.Protocols;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.web.WebViewLauncher;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 公司信息
     **/
    private LinearLayout companyInfoLayout;

    /**
     * 用户协议
     */
    private LinearLayout userLayout;

    /**
     * 隐私保护协议
     **/
    private LinearLayout privacyLayout;

    /**
     * 课程及课程包服务协议
     **/
    private LinearLayout courseLayout;

    /**
     * 智慧生活协议
     **/
    private LinearLayout wisdomLifeLayout;

    /**
     * 儿童个人信息保护声明
     */
    private LinearLayout childrenDeclaresLayout;

    /**
     * 收集个人信息
     */
    private LinearLayout collectPersonLayout;

    /**
     * 与第三方共享
     */
    private LinearLayout shareThirdPartyLayout;

    /**
     * Looks up the eight row containers, which must be assigned before setClickListeners runs or
     * it would call methods on null fields. When the app channel equals the one literal checked
     * here (exact string match), the header title and image are replaced by the app name and
     * launcher icon. Every other channel keeps the layout's own title and image.
     */
    private void initView() {
        companyInfoLayout = findViewById(R.id.company_container);
        userLayout = findViewById(R.id.user_container);
        privacyLayout = findViewById(R.id.privacy_container);
        courseLayout = findViewById(R.id.service_container);
        wisdomLifeLayout = findViewById(R.id.wisdom_container);
        childrenDeclaresLayout = findViewById(R.id.child_protection_container);
        collectPersonLayout = findViewById(R.id.collected_info_container);
        shareThirdPartyLayout = findViewById(R.id.third_party_share_container);
        ImageView aboutUsImg = findViewById(R.id.aboutUsImg);
        TextView aboutUsTitle = findViewById(R.id.aboutUsTitle);
        if (TextUtils.equals(AppUtils.getChannel(this), "huawei")) {
            aboutUsTitle.setText(getResources().getString(R.string.app_name));
            aboutUsImg.setImageResource(R.mipmap.icon);
        }
    }

    /**
     * Builds an explicit intent with no extras; callers start it themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    private void setClickListeners() {
        companyInfoLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        wisdomLifeLayout.setOnClickListener(this);
        childrenDeclaresLayout.setOnClickListener(this);
        collectPersonLayout.setOnClickListener(this);
        shareThirdPartyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Starts empty and is overwritten by the branch whose id matches the clicked view. The six
        // agreement rows read URLs saved earlier under preference keys, so their targets depend on
        // what was stored there. The two personal-information lists come from Protocols.
        String url = "";
        if (v.getId() == R.id.company_container) {
            url = SharedPreferenceUtil.getString("PROTOCOL_PROFILE");
        } else if (v.getId() == R.id.user_container) {
            url = SharedPreferenceUtil.getString("PROTOCOL_USER");
        } else if (v.getId() == R.id.privacy_container) {
            url = SharedPreferenceUtil.getString("PROTOCOL_PRIVACY");
        } else if (v.getId() == R.id.service_container) {
            url = SharedPreferenceUtil.getString("PROTOCOL_COURSE");
        } else if (v.getId() == R.id.wisdom_container) {
            url = SharedPreferenceUtil.getString("PROTOCOL_WISDOM_LIFE");
        } else if (v.getId() == R.id.child_protection_container) {
            url = SharedPreferenceUtil.getString("CHILD_PROTECT");
        } else if (v.getId() == R.id.collected_info_container) {
            url = Protocols.COLLECTED_INFO_LIST.getUrl();
        } else if (v.getId() == R.id.third_party_share_container) {
            url = Protocols.THIRD_PARTY_SHARE_LIST.getUrl();
        }
        WebViewLauncher.create(this).setUrl(url).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before initView looks up views, and initView
        // must run before setClickListeners. titleLayout is inherited from BaseActivity.
        setContentView(R.layout.activity_about);
        titleLayout.setTvTitle("关于我们");
        initView();
        setClickListeners();
        setStatusBarColor(getResources().getColor(R.color.rgbf8f6f9));
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.rgbf8f6f9));
    }
}
