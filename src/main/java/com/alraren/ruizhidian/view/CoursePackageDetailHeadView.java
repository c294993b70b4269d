/*
 * Builds the header of a course package detail screen. It inflates its layout once, and
 * setInfoData then fills the title, age and grade, validity periods, price, tags, service summary
 * and description from a CoursePackageDetailResponse, hiding each row or container whose data is
 * empty. The enjoy-learning entry, the small theater entry and the active button are shown only
 * when their setters get a usable value. The two entries store their URLs for the click handlers
 * that open them in WebActivity. The view is the callback for both CollectPresenter and
 * CourseServicePresenter. Both collect and the service refetch send courseId, which only
 * loadServiceList sets, so loadServiceList has to run before those taps are meaningful. The
 * hosting context is cast to BaseActivity for the loading dialog, so it must be one.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.BigImageActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.iview.CollectView;
import com.alraren.ruizhidian.asurface.iview.CourseServiceView;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.CourseServiceBean;
import com.alraren.ruizhidian.bean.CourseServiceResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CollectPresenter;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.presenter.CourseServicePresenter;
import com.alraren.ruizhidian.utils.DetailHeadDescUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.widget.popu.ServicePopu;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.List;

public class CoursePackageDetailHeadView extends ConstraintLayout implements View.OnClickListener, CollectView, CourseServiceView {

    /**
     * Kept for the presenters, the service popup and dp conversion, and cast to BaseActivity in
     * the collect paths; a context of any other type makes those casts throw.
     */
    private Context context;
    private RCImageView logoView;
    private ImageView collectView;
    private TextView titleView;
    private TextView ageView;
    private TextView gradeView;
    private TextView timeView;
    private TextView serviceTimeView;
    private NumTextView priceOriginalView;
    private NumTextView pricePresentView;
    private ConstraintLayout descContainer;
    private LinearLayout descRootContainer;
    private ImageView descExpendView;
    private TextView descView;
    private View middleView;
    private LinearLayout ageContainer;
    private LinearLayout timeContainer;
    private TagLinearLayout tagContainer;
    private TextView serviceTagView;
    private LinearLayout serviceMoreContainer;
    private CollectPresenter collectPresenter;
    private TextView sendFriendsView;
    private TextView activeView;
    private OuterCourseLayout enjoyLearningLayout;
    private OuterCourseLayout smallTheaterLayout;
    /**
     * Stored by setEnjoyLearningLayout only when non-empty, and read when the enjoy-learning entry
     * is tapped.
     */
    private String gameLinkHomeUrl;
    /**
     * Stored by setSmallTheaterLayout only when non-empty, and read when the small theater entry
     * is tapped.
     */
    private String theaterH5Url;
    private View spaceView;
    private CourseServicePresenter courseServicePresenter;
    private CourseDetailPresenter courseDetailPresenter;
    /**
     * Assigned only in loadServiceList; it stays null until then, and collect and the service
     * refetch send whatever it holds.
     */
    private String courseId;
    /**
     * Null until onServiceLoaded receives a non-null response; while null or empty, a tap on the
     * service row only refetches.
     */
    private List<CourseServiceBean> serviceList;
    /**
     * Built on the first tap that finds a loaded list, then reused for later taps.
     */
    private ServicePopu servicePopu;
    /**
     * Full description text, kept so the expand tap can show all of it after the collapsed view
     * has been set up.
     */
    private String goodsExplain;
    /**
     * Logo taps open the big-image screen only when this is non-empty.
     */
    private String logoUrl;


    public CoursePackageDetailHeadView(Context context) {
        this(context, null);
    }

    public CoursePackageDetailHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates and wires its children
     * exactly once.
     */
    public CoursePackageDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below find them through the returned view.
        View view = inflater.inflate(R.layout.course_package_detail_info, this);
        logoView = view.findViewById(R.id.logo_view);
        collectView = view.findViewById(R.id.collect_view);
        titleView = view.findViewById(R.id.title_view);
        ageView = view.findViewById(R.id.course_age_view);
        gradeView = view.findViewById(R.id.course_grade_view);
        timeView = view.findViewById(R.id.course_time_view);
        serviceTimeView = view.findViewById(R.id.service_time_view);
        priceOriginalView = view.findViewById(R.id.price_original_view);
        pricePresentView = view.findViewById(R.id.price_present_view);
        descContainer = view.findViewById(R.id.desc_container);
        descRootContainer = view.findViewById(R.id.desc_root_container);
        descExpendView = view.findViewById(R.id.desc_expend_view);
        descView = view.findViewById(R.id.desc_view);
        middleView = view.findViewById(R.id.middle_view);
        ageContainer = view.findViewById(R.id.age_container);
        timeContainer = view.findViewById(R.id.time_container);
        tagContainer = view.findViewById(R.id.tag_container);
        serviceTagView = view.findViewById(R.id.service_tag_view);
        serviceMoreContainer = view.findViewById(R.id.service_more_container);
        sendFriendsView = view.findViewById(R.id.tv_send_friends);
        activeView = view.findViewById(R.id.active);
        enjoyLearningLayout = view.findViewById(R.id.enjoy_learning_layout);
        spaceView = view.findViewById(R.id.space_view);
        smallTheaterLayout = view.findViewById(R.id.small_theater);
        // The logo gets its click listener later, in setInfoData, so it does nothing until data
        // has been bound.
        collectView.setOnClickListener(CoursePackageDetailHeadView.this);
        serviceMoreContainer.setOnClickListener(CoursePackageDetailHeadView.this);
        descExpendView.setOnClickListener(CoursePackageDetailHeadView.this);
        collectPresenter = new CollectPresenter(this.context, this, null);
        courseServicePresenter = new CourseServicePresenter(this.context, this);
        enjoyLearningLayout.setOnClickListener((v) -> onEnjoyLearningClick(v));
        smallTheaterLayout.setOnClickListener((v) -> onSmallTheaterClick(v));
        TextViewCompat.setAutoSizeTextTypeWithDefaults(pricePresentView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // This overrides the default auto-size range with 6 to 20 sp in 1 sp steps, so a long
        // price shrinks within that range instead of being cut off.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(pricePresentView,
                6, 20, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * The entry is visible only after setEnjoyLearningLayout stored a non-empty URL, so that URL
     * is what opens here.
     */
    private void onEnjoyLearningClick(View v) {
        WebViewLauncher.create(v.getContext())
                .setUrl(gameLinkHomeUrl)
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();
    }

    private void onSmallTheaterClick(View v) {
        WebViewLauncher.create(v.getContext())
                .setUrl(theaterH5Url)
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();

    }

    /**
     * The heart is flipped locally on success rather than read back from the server; setInfoData
     * resets it to unselected on each bind.
     */
    @Override
    public void onCollectSuccess(SuccessResponse response) {
        ((BaseActivity) context).dismissLoading();
        collectView.setSelected(!collectView.isSelected());
    }

    /**
     * On failure only the loading dialog closes, and the selected state stays as it was.
     */
    @Override
    public void onCollectError(String msg) {
        ((BaseActivity) context).dismissLoading();
    }

    public TextView getTvSendFriends() {
        return sendFriendsView;
    }

    /**
     * Stores the id for later taps and starts the request; the result arrives asynchronously in
     * onServiceLoaded.
     */
    public void loadServiceList(String courseId) {
        this.courseId = courseId;
        courseServicePresenter.fetchCoursePackage(courseId);
    }

    /**
     * A null response keeps the previous list; loading the list does not open the popup by itself.
     */
    @Override
    public void onServiceLoaded(CourseServiceResponse response) {
        if (response != null) {
            serviceList = response.getInfo();
        }
    }

    @Override
    public void onServiceError(String msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collect_view) {
            ((BaseActivity) context).showLoadingDialog();
            collectPresenter.collect(courseId);
        } else if (v.getId() == R.id.service_more_container) {
            // With no list yet, the tap only fetches again, and the user has to tap once more
            // after it loads to see the popup.
            if (serviceList == null || serviceList.isEmpty()) {
                courseServicePresenter.fetchCoursePackage(courseId);
            } else {
                if (servicePopu == null) {
                    servicePopu = new ServicePopu(context, serviceList);
                }
                servicePopu.showAnimated();
            }
        } else if (v.getId() == R.id.desc_expend_view) {
            // Expanding hides the button, shows the full text, lifts the line limit to 100 and
            // removes the right margin that was kept free for the button.
            descExpendView.setVisibility(GONE);
            descView.setText(goodsExplain);
            descView.setMaxLines(100);
            ConstraintLayout.LayoutParams param = (LayoutParams) descView.getLayoutParams();
            param.rightMargin = 0;
            descView.setLayoutParams(param);
        } else if (v.getId() == R.id.logo_view) {
            if (EmptyUtils.isEmpty(logoUrl)) {
                return;
            }
            BigImageActivity.Companion.start(getContext(), logoUrl, 0, null, true, false);
        }
    }

    /**
     * The text is replaced only by a non-empty title, so an empty one keeps the previous label;
     * the listener is set whether or not the button is visible.
     */
    public void showActiveButton(String title, boolean isVisible, OnClickListener onClickListener) {
        activeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (EmptyUtils.isNotEmpty(title)) {
            activeView.setText(title);
        }
        activeView.setOnClickListener(onClickListener);
    }

    /**
     * A null bean or an empty URL hides both the entry and the spacer under it; otherwise both are
     * shown and the URL is kept.
     */
    public void setEnjoyLearningLayout(EnjoyLearningBean enjoyLearningBean) {
        if (EmptyUtils.isEmpty(enjoyLearningBean)) {
            enjoyLearningLayout.setVisibility(GONE);
            spaceView.setVisibility(GONE);
            return;
        }
        if (EmptyUtils.isEmpty(enjoyLearningBean.getGameLinkHomeUrl())) {
            enjoyLearningLayout.setVisibility(GONE);
            spaceView.setVisibility(GONE);
            return;
        }
        gameLinkHomeUrl = enjoyLearningBean.getGameLinkHomeUrl();
        enjoyLearningLayout.setVisibility(VISIBLE);
        spaceView.setVisibility(VISIBLE);
    }

    /**
     * A null response leaves every child as it was.
     */
    public void setInfoData(CoursePackageDetailResponse resp) {
        if (resp == null) {
            return;
        }
        GlideUtil.loadImage(resp.getDetailUrl(), logoView, R.mipmap.default_10_9);
        logoUrl = resp.getDetailUrl();
        logoView.setOnClickListener(CoursePackageDetailHeadView.this);
        // Every bind starts the collect heart as unselected.
        collectView.setSelected(false);
        ConstraintLayout.LayoutParams titleParam = (LayoutParams) titleView.getLayoutParams();
        // With a subject name, the title is trimmed and given a 7 dp left margin; without one, it
        // is shown as is with 10 dp.
        if (!TextUtils.isEmpty(resp.getSubjectName())) {
            titleView.setText(resp.getGoodsName().trim());
            titleParam.leftMargin = DeviceUtils.dpToPx(context, 7.0F);
        } else {
            titleView.setText(resp.getGoodsName());
            titleParam.leftMargin = DeviceUtils.dpToPx(context, 10.0F);
        }
        titleView.setLayoutParams(titleParam);

        if (!TextUtils.isEmpty(resp.getFitAge())) {
            ageView.setVisibility(View.VISIBLE);
            ageView.setText("适龄段：" + resp.getFitAge());
        } else {
            ageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(resp.getGrade())) {
            gradeView.setVisibility(View.VISIBLE);
            gradeView.setText("年级：" + resp.getGrade());
        } else {
            gradeView.setVisibility(GONE);
        }
        // The whole age row is hidden only when both age and grade are gone; one of them alone
        // keeps it.
        if (ageView.getVisibility() == GONE && gradeView.getVisibility() == GONE) {
            ageContainer.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(resp.getGoodsValideTime())) {
            // Goods type 2 gets the course package validity label and every other type the course
            // label; the value is followed by the year unit.
            if (resp.getGoodsType() == 2) {
                timeView.setText("课程包有效期：" + resp.getGoodsValideTime() + "年");
            } else {
                timeView.setText("课程有效期：" + resp.getGoodsValideTime() + "年");
            }
        } else {
            timeView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(resp.getGroupValideTime())) {
            serviceTimeView.setText("群服务有效期：" + resp.getGroupValideTime() + "年");
        } else {
            serviceTimeView.setVisibility(GONE);
        }
        if (timeView.getVisibility() == GONE && serviceTimeView.getVisibility() == GONE) {
            timeContainer.setVisibility(GONE);
        }
        // Sale type 1 and every other type both show both price views; goods status 3 shows the
        // purchased label in grey instead of a price.
        if (resp.getSaleType() == 1) {
            priceOriginalView.setVisibility(VISIBLE);
            pricePresentView.setVisibility(VISIBLE);
            if (resp.getGoodsStatus() == 3) {
                pricePresentView.setText("已购买");
                pricePresentView.setTextColor(ContextCompat.getColor(getContext(), R.color.rgb9da0a8));
            } else {
                PriceUtil.setPriceViews(context, pricePresentView, resp.getDiscountPrice(), priceOriginalView, resp.getPrice());
            }
        } else {
            priceOriginalView.setVisibility(VISIBLE);
            pricePresentView.setVisibility(VISIBLE);

            if (resp.getGoodsStatus() == 3) {
                pricePresentView.setText("已购买");
                pricePresentView.setTextColor(ContextCompat.getColor(getContext(), R.color.rgb9da0a8));
            } else if (EmptyUtils.isNotEmpty(resp.getPrice()) && resp.getPrice().equals("99999")) {
                priceOriginalView.setVisibility(GONE);
                pricePresentView.setVisibility(GONE);
            } else {
                PriceUtil.setPriceViews(context, pricePresentView, resp.getDiscountPrice(), priceOriginalView, resp.getPrice());
            }
        }
        // Old tags are cleared first so that rebinding doesn't stack tags from an earlier
        // response.
        tagContainer.removeAllViews();
        tagContainer.setTags(resp.getTagList(), R.color.rgbff9025,
                R.drawable.so17ff9025ra25);
        if (resp.getServerList() != null && !resp.getServerList().isEmpty()) {
            serviceMoreContainer.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            List<String> serviceList = resp.getServerList();
            // Show at most the first three services, joined by a middle dot
            if (serviceList.size() > 3) {
                // For five services a to e this builds "a·b·c": the separator follows only the
                // first two of the three.
                for (int i = 0; i < 3; i++) {
                    sb.append(serviceList.get(i));
                    if (i < 2) {
                        sb.append("·");
                    }
                }
            } else {
                // Here every entry is used and the separator is skipped after the last, so
                // ["a","b"] gives "a·b" and a single entry has no dot.
                for (int i = 0; i < serviceList.size(); i++) {
                    sb.append(serviceList.get(i));
                    if (i < serviceList.size() - 1) {
                        sb.append("·");
                    }
                }
            }
            serviceTagView.setText(sb.toString());
        } else {
            serviceMoreContainer.setVisibility(GONE);
        }
        // The description starts collapsed to 2 lines, and the full text is kept in goodsExplain
        // for the expand tap.
        if (!EmptyUtils.isEmpty(resp.getGoodsExplain())) {
            descContainer.setVisibility(VISIBLE);
            goodsExplain = resp.getGoodsExplain();
            DetailHeadDescUtil descUtils = new DetailHeadDescUtil();
            descUtils.setupExpandableDesc(context, descView, descExpendView, resp.getGoodsExplain(),2);
        } else {
            descContainer.setVisibility(GONE);
        }
        // Both sections gone hides the root; both shown shows the divider and the root; with
        // exactly one shown, the divider is hidden and the root keeps its current visibility.
        if (descContainer.getVisibility() == GONE && serviceMoreContainer.getVisibility() == GONE) {
            descRootContainer.setVisibility(GONE);
        } else if (descContainer.getVisibility() == VISIBLE && serviceMoreContainer.getVisibility() == VISIBLE) {
            middleView.setVisibility(VISIBLE);
            descRootContainer.setVisibility(VISIBLE);
        } else {
            middleView.setVisibility(GONE);
        }



    }

    /**
     * An empty URL hides the entry; otherwise the URL is stored for the tap handler and the entry
     * is shown.
     */
    public void setSmallTheaterLayout(String theaterH5Url) {
        if (EmptyUtils.isEmpty(theaterH5Url)) {
            smallTheaterLayout.setVisibility(GONE);
            return;
        }
        this.theaterH5Url = theaterH5Url;
        smallTheaterLayout.setVisibility(VISIBLE);
    }
}
