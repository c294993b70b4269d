/*
 * Training-camp section of the feedback form: a tappable row opens a one-level options picker over
 * FeedBackTypeBean values, and a training field and a name field each show a live count of the
 * limit. Callers supply the type list through setTrainData and the limits through setTrainMaxCount
 * and setNameMaxCount. The picked type is kept in selectedType and returned as its enum value by
 * getTrainType. Focus changes on both fields go to OnTrainEditListener.
 */
package com.alraren.ruizhidian.view.feed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.BaseView;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.view.pickerview.builder.OptionsPickerBuilder;
import com.alraren.ruizhidian.view.pickerview.view.OptionsPickerView;

import java.util.List;

public class FeedBackTrainingCampView extends BaseView {

    private LinearLayout trainTypeContainer;

    private TextView trainTypeView;

    private TextView trainCountView;

    private EditText trainEditView;

    private TextView nameCountView;

    private EditText nameEditView;

    /**
     * 训练营输入的最大长度
     */
    private int trainMaxCount;

    private int nameMaxCount;

    /**
     * Set by setTrainData; while it is null or empty, showPicker does nothing.
     */
    private List<FeedBackTypeBean> trainTypes;

    /**
     * Built on the first showPicker with the trainTypes list held at that moment, then reused.
     */
    private OptionsPickerView<FeedBackTypeBean> pickerView;

    /**
     * Null until a choice is made; getTrainType returns an empty string until then.
     */
    private FeedBackTypeBean selectedType;

    private OnTrainEditListener listener;

    public FeedBackTrainingCampView(Context context) {
        super(context);
        init();
    }

    public FeedBackTrainingCampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedBackTrainingCampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both limits are still zero here, so both counters read 0/0 until their setters run.
     */
    private void init() {
        findViews();

        initListeners();

        updateCount(trainCountView, 0, trainMaxCount);
        updateCount(nameCountView, 0, nameMaxCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_training_camp_view;
    }

    /**
     * 选择之后的回调
     *
     * @param options1 滚轮下标
     */
    private void onOptionSelected(int options1, int options2, int options3, View view) {
        // Guards against an index past the list; for example, options1 = 3 with only 3 types
        // leaves the selection unchanged.
        if (trainTypes.size() > options1) {
            selectedType = trainTypes.get(options1);
            trainTypeView.setText(selectedType.getEnumDesc());
        }
    }

    private void showPicker(View view) {
        // 关闭键盘
        EditTextUtils.hideKeyboard((BaseActivity) context);

        // Returns before the picker is built when there are no types, so an empty picker is never
        // shown.
        if(trainTypes == null || trainTypes.isEmpty()) {
            return;
        }

        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> onOptionSelected(options1, options2, options3, v))
                    .setTitleText("选择训练营类型")
                    .setItemVisibleCount(5)
                    .build();
            pickerView.setPicker(trainTypes);
        }

        // Preselects the saved type by matching enumValue. With no selection or no match the wheel
        // starts at index 0, and if values repeat, the last match wins.
        int defValue = 0;

        if (selectedType != null) {
            for (int i = 0; i < trainTypes.size(); i++) {
                FeedBackTypeBean bean = trainTypes.get(i);
                if (TextUtils.equals(selectedType.getEnumValue(), bean.getEnumValue())) {
                    defValue = i;
                }
            }
        }
        pickerView.setSelectOptions(defValue);
        pickerView.show();
    }

    private void onTrainFocusChanged(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onTrainFocusChange(hasFocus);
        }
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onNameFocusChange(hasFocus);
        }
    }

    /**
     * 更新字数显示
     *
     * @param textView   控件
     * @param inputCount 输入的字数
     * @param maxCount   总共的字数
     */
    private void updateCount(TextView textView, int inputCount, int maxCount) {
        StringBuilder sb = new StringBuilder();
        sb.append(inputCount);
        sb.append("/");
        sb.append(maxCount);
        SpannableString countSpan = new SpannableString((sb.toString()).trim());
        // The span stops three characters before the end; for "5/100" it ends at 5 − 3 = 2,
        // coloring "5/" and leaving the maximum uncolored.
        countSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb777777)), 0, (sb.toString()).trim().length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(countSpan);
    }

    private void initListeners() {

        trainTypeContainer.setOnClickListener(v -> showPicker(v));

        trainEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; once setTrainMaxCount has installed its filter, the
                // length cannot pass trainMaxCount.
                updateCount(trainCountView, s.length(), trainMaxCount);
            }
        });

        nameEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount(nameCountView, s.length(), nameMaxCount);
            }
        });

        // Each field reports focus through its own method, so the listener can tell the two apart.
        trainEditView.setOnFocusChangeListener((v, hasFocus) -> onTrainFocusChanged(v, hasFocus));

        nameEditView.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));
    }

    public String getNameData() {
        return nameEditView.getText().toString().trim();
    }

    public EditText getNameEditView() {
        return nameEditView;
    }

    public String getTrainData() {
        return trainEditView.getText().toString().trim();
    }

    public EditText getTrainEditView() {
        return trainEditView;
    }

    public String getTrainType() {
        // Returns an empty string, not null, when nothing has been chosen.
        if (selectedType != null) {
            return selectedType.getEnumValue();
        }

        return "";
    }

    public void setNameMaxCount(int maxCount) {
        nameMaxCount = maxCount;
        updateCount(nameCountView, 0, maxCount);
        // Replaces any existing filters; the counter goes back to 0 whatever the field holds.
        nameEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public void setOnTrainEditListener(OnTrainEditListener listener) {
        this.listener = listener;
    }

    public void setSelection(int itemIndex) {
        // Index 2 targets the training field and any other value the name field. The cursor goes
        // to the trimmed length, so "abc  " puts it at 3.
        if (itemIndex == 2) {
            String data = trainEditView.getText().toString().trim();
            trainEditView.setFocusable(true);
            trainEditView.setSelection(data.length());
        } else {
            String data = nameEditView.getText().toString().trim();
            nameEditView.setFocusable(true);
            nameEditView.setSelection(data.length());
        }
    }

    public void setTrainData(List<FeedBackTypeBean> trainEnumList) {
        // Stores the list reference that showPicker, the preselection loop and onOptionSelected
        // read.
        this.trainTypes = trainEnumList;
    }

    public void setTrainMaxCount(int maxCount) {
        trainMaxCount = maxCount;
        updateCount(trainCountView, 0, maxCount);
        trainEditView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    public void findViews() {
        // Public, but called from init before initListeners, which dereferences these fields.
        trainTypeContainer = findViewById(R.id.train_type_container);
        trainTypeView = findViewById(R.id.train_type_view);
        trainEditView = findViewById(R.id.train_edit_view);
        trainCountView = findViewById(R.id.train_count_view);
        nameEditView = findViewById(R.id.name_edit_view);
        nameCountView = findViewById(R.id.name_count_view);
    }

    public interface OnTrainEditListener {
        void onTrainFocusChange(boolean hasFocus);

        void onNameFocusChange(boolean hasFocus);
    }
}
