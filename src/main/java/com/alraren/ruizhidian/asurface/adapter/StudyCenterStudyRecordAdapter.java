/*
 * Binds StudyRecordItemBean entries into study-record rows with time, course name, lesson name, a
 * kind icon and a duration block. All rows use one layout and view type 0. The duration block is
 * left out for image and PPT kinds, and when there is neither a content length nor a progress
 * text. Otherwise each missing half is made invisible so the other half keeps its position.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.StudyRecordItemBean;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class StudyCenterStudyRecordAdapter extends BaseRecyclerAdapter<StudyRecordItemBean> {

    private final Context context;

    /**
     * The given list is handed to the base class as the row data; convert reads rows from it by
     * position.
     */
    public StudyCenterStudyRecordAdapter(Context context, List<StudyRecordItemBean> mData) {
        super(mData);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_study_record;
    }

    @Override
    public int getItemType(int potion) {
        return 0;
    }


    @Override
    protected void convert(BaseViewHolder holder, int pos, int itemType) {

        TextView recordTime = holder.getView(R.id.recordTime);
        ImageView studyRecordTypeIv = holder.getView(R.id.studyRecordTypeIv);
        TextView recordLectureName = holder.getView(R.id.recordLectureName);
        TextView recordCourseName = holder.getView(R.id.recordCourseName);
        ConstraintLayout studyDurationLl = holder.getView(R.id.studyDurationLl);
        TextView tvContentTitle = holder.getView(R.id.tv_content_title);
        TextView contentDurationTv = holder.getView(R.id.contentDurationTv);
        TextView tvStudyTitle = holder.getView(R.id.tv_study_title);
        TextView studyDurationTime = holder.getView(R.id.studyDurationTime);
        StudyRecordItemBean studyRecordItemBean = data.get(pos);
        // Text fields are set on every bind, so a recycled row shows only this entry's values.
        recordTime.setText(studyRecordItemBean.getCreateTimeStr());
        recordCourseName.setText(studyRecordItemBean.getCourseGoodsName());
        recordLectureName.setText(studyRecordItemBean.getLectureName());
        // IMAGE, PPT and PPT_WEBVIEW rows never show the duration block.
        if (studyRecordItemBean.getLectureType() == LectureType.IMAGE.getValue() || studyRecordItemBean.getLectureType() == LectureType.PPT.getValue() || studyRecordItemBean.getLectureType() == LectureType.PPT_WEBVIEW.getValue() ){
            studyDurationLl.setVisibility(View.GONE);
        }else{
            String duration = studyRecordItemBean.getDuration();
            String progressStr = studyRecordItemBean.getProgressStr();

            // A length that is null, empty or exactly "0" counts as no content length.
            boolean timeJudge = EmptyUtils.isEmpty(duration) || duration.equals("0");

            // The block is hidden only when both values are missing; for example, duration "0"
            // with progress text "12分钟" shows the block with the content pair invisible and the
            // study pair filled.
            if (timeJudge && EmptyUtils.isEmpty(progressStr)) {
                studyDurationLl.setVisibility(View.GONE);
            }else{
                studyDurationLl.setVisibility(View.VISIBLE);

                if (timeJudge) {
                    // INVISIBLE, not GONE, keeps the pair's space so the study pair stays in
                    // place.
                    tvContentTitle.setVisibility(View.INVISIBLE);
                    contentDurationTv.setVisibility(View.INVISIBLE);
                }else{
                    tvContentTitle.setVisibility(View.VISIBLE);
                    contentDurationTv.setVisibility(View.VISIBLE);
                    contentDurationTv.setText(duration);
                }

                if (EmptyUtils.isEmpty(progressStr)){
                    tvStudyTitle.setVisibility(View.INVISIBLE);
                    studyDurationTime.setVisibility(View.INVISIBLE);
                }else {
                    tvStudyTitle.setVisibility(View.VISIBLE);
                    studyDurationTime.setVisibility(View.VISIBLE);
                    studyDurationTime.setText(progressStr);
                }

            }
        }
        // Kinds without a case here, such as LIVE, show no image on the row.
        studyRecordTypeIv.setImageDrawable(null);
        // CHINESE_READING, AI_MATH, BIG_CHINESE and AI_MATH_PREVIEW share one icon, as do PPT and
        // PPT_WEBVIEW.
        switch (LectureType.fromValue(studyRecordItemBean.getLectureType())){
            case VIDEO:
                studyRecordTypeIv.setImageResource(R.mipmap.icon_video_type);
                break;
            case AUDIO:
                studyRecordTypeIv.setImageResource(R.mipmap.icon_audio_type);
                break;
            case IMAGE:
                studyRecordTypeIv.setImageResource(R.mipmap.icon_image_type);
                break;
            case PPT_WEBVIEW:
            case PPT:
                studyRecordTypeIv.setImageResource(R.mipmap.icon_ppt_type);
                break;
            case CHINESE_READING:
            case AI_MATH:
            case BIG_CHINESE:
            case AI_MATH_PREVIEW:
                studyRecordTypeIv.setImageResource(R.mipmap.icon_ai_type);
                break;
        }

    }
}
