/*
 * Holds the course currently opened for study as one process-wide instance: the catalog entry, the
 * package detail, and the bought, trial and from-goods-detail flags. Replacing the catalog first
 * notifies an optional listener and then clears the three flags, so callers must set flags after
 * setCatalogBean. The catalog-backed getters return an empty string or 0 when no catalog is set,
 * while getCatalogBean returns null then.
 */
package com.alraren.ruizhidian.utils;

import androidx.annotation.Nullable;

import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;

public final class CourseStudyDataManage {

    private boolean isTryLearn;
    private boolean isBuy;
    private boolean isFromGoodsDetail = false;
    private StudyCatalogBean catalogBean;
    private CoursePackageDetailResponse packageDetail;
    private IStudySectionChangeListener sectionChangeListener;

    /**
     * Holder class: the instance is created when getInstance first loads this class, and JVM class
     * initialization makes that creation happen once.
     */
    private static class CourseStudyManageHolder {
        private final static CourseStudyDataManage instance = new CourseStudyDataManage();
    }

    public static CourseStudyDataManage getInstance() {
        return CourseStudyManageHolder.instance;
    }

    /**
     * Only the flags are cleared; the catalog, package detail and listener stay.
     */
    public void resetState() {
        this.isBuy = false;
        this.isTryLearn = false;
        this.isFromGoodsDetail = false;

    }

    /**
     * Also drops the catalog and package detail, but keeps the registered listener.
     */
    public void clear() {
        resetState();
        this.catalogBean = null;
        this.packageDetail = null;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isTryLearn() {
        return isTryLearn;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isFromGoodsDetail() {
        return isFromGoodsDetail;
    }


    public void setPackageDetail(CoursePackageDetailResponse packageDetail) {
        this.packageDetail = packageDetail;
    }

    public CoursePackageDetailResponse getPackageDetail() {
        return packageDetail;
    }

    /**
     * 分享卡片用的图片：课程包封面，没有课程包详情时为空串
     */
    public String getShareImageUrl() {
        if (EmptyUtils.isEmpty(packageDetail)) {
            return "";
        }
        return packageDetail.getCoverUrl();
    }

    public void setCatalogBean(StudyCatalogBean catalogBean) {
        // The listener runs before the new bean is stored, so during the callback this manager's
        // getters still report the previous catalog and flags.
        if (EmptyUtils.isNotEmpty(this.sectionChangeListener)) {
            this.sectionChangeListener.onCatalogChanged(catalogBean);
        }
        // The flags describe the old course, so they are cleared. A trial-learn start must
        // therefore call setTryLearn after this, as CourseStudyJumpHelper does.
        this.resetState();
        this.catalogBean = catalogBean;

    }

    public String getCourseGoodsId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getCourseGoodsId();
    }

    public String getCourseGoodsImage() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getCourseGoodsImage();
    }

    public String getCourseId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getCourseId();
    }

    public String getCourseOrGoodsId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        // Prefers the course goods id and falls back to the goods id: an empty course goods id
        // with goods id g1 gives g1.
        if (EmptyUtils.isNotEmpty(this.catalogBean.getCourseGoodsId())) {
            return this.catalogBean.getCourseGoodsId();
        }
        if (EmptyUtils.isNotEmpty(this.catalogBean.getGoodsId())) {
            return this.catalogBean.getGoodsId();
        }
        return "";
    }

    public String getGoodsId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getGoodsId();
    }

    public String getCoursePackageId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getCoursePackageId();
    }

    @Nullable
    public StudyCatalogBean getCatalogBean() {
        return catalogBean;
    }


    public String getGoodsCourseName() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getGoodsCourseName();
    }

    public String getCoverImage() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        // Cover fallback chain: goods cover image, then course goods image, then, in trial mode
        // only, the goods URL from the section manager's catalog, else an empty string.
        String goodsCoverImage = this.catalogBean.getGoodsCoverImage();
        if (EmptyUtils.isNotEmpty(goodsCoverImage)) {
            return goodsCoverImage;
        }
        String courseGoodsImage = this.catalogBean.getCourseGoodsImage();
        if (EmptyUtils.isNotEmpty(courseGoodsImage)) {
            return courseGoodsImage;
        }
        if (isTryLearn && EmptyUtils.isNotEmpty(CourseStudySectionDataManage.getInstance().getCatalogBean())) {
            return CourseStudySectionDataManage.getInstance().getCatalogBean().getGoodsUrl();
        }
        return "";
    }

    public String getGoodsName() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getGoodsName();
    }

    /**
     * 0 is returned when no catalog is set.
     */
    public int getGoodsType() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return 0;
        }
        return this.catalogBean.getGoodsType();
    }

    public String getLectureId() {
        if (EmptyUtils.isEmpty(this.catalogBean)) {
            return "";
        }
        return this.catalogBean.getLectureId();
    }

    public void setFromGoodsDetail(boolean fromGoodsDetail) {
        isFromGoodsDetail = fromGoodsDetail;
    }

    public void setSectionChangeListener(IStudySectionChangeListener sectionChangeListener) {
        this.sectionChangeListener = sectionChangeListener;
    }

    public void setTryLearn(boolean tryLearn) {
        isTryLearn = tryLearn;
    }

    /**
     * Private, so getInstance is the only way to reach the shared state.
     */
    private CourseStudyDataManage() {
    }

    public interface IStudySectionChangeListener {
        void onCatalogChanged(StudyCatalogBean bean);
    }
}
