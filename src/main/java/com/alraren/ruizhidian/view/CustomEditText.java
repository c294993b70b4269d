/*
 * EditText with three input modes set through setCurrentType: phone number, numeric code and
 * password. Phone and code modes use the number keyboard with an 11- or 6-character cap. On paste,
 * those two modes cut the clipboard text down to the matching digit run and put it in place of the
 * whole field. Password mode masks input and runs every insertion through a filter that rejects
 * characters and reports why to an optional remind listener. Text changes reach the optional
 * after-change listener only once onFinishInflate has registered the view as its own watcher.
 */
package com.alraren.ruizhidian.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NumersUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditText extends AppCompatEditText implements TextWatcher {

    public static final int TYPE_PHONE = 0;

    public static final int TYPE_CODE = 1;

    public static final int TYPE_PASSWORD = 2;

    /**
     * Stays -1 until setCurrentType is called. In that state no filter or input type is set here,
     * and a paste keeps the clipboard text as it is.
     */
    private int currentType = -1;

    /**
     * Caps password input at 18 characters. A whole insertion is dropped (empty result) when it is
     * a lone space or when any of its characters fails NumersUtil.isPasswordChar, so pasting five
     * characters with one rejected inserts none. Only accepted input clears the reminder with two
     * empty strings, and the length cap applies after that.
     */
    private final InputFilter.LengthFilter passwordFilter = new InputFilter.LengthFilter(18) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".contentEquals(source)){
                if (EmptyUtils.isNotEmpty(remindListener))
                    remindListener.onRemind(getContext().getResources().getString(R.string.remind_empty), " ");
                return "";
            }
            for (int i = start; i < end; i++) {
                String sourceStr = String.valueOf(source.charAt(i));
                if (!NumersUtil.isPasswordChar(sourceStr)){
                    if (EmptyUtils.isNotEmpty(remindListener))
                        remindListener.onRemind(getContext().getResources().getString(R.string.remind_password), sourceStr);
                    return "";
                }
            }
            if (EmptyUtils.isNotEmpty(remindListener))
                remindListener.onRemind("", "");
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    public CustomEditText(@NonNull Context context) {
        super(context);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_PHONE, TYPE_CODE, TYPE_PASSWORD})
    public @interface InputTextType {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    /**
     * Returns the input unchanged when either argument is empty, so an unset mode (empty regex) or
     * a null clipboard passes straight through. Otherwise the first match in the trimmed text
     * wins: "code: 123456." with \d{6} gives "123456", and a 12-digit run under \d{11} yields its
     * first 11 digits. With no match, all non-digits are stripped instead.
     */
    private String extractByRegex(String pasteText, String regex) {
        if (TextUtils.isEmpty(pasteText) || TextUtils.isEmpty(regex)) {
            return pasteText;
        }
        String inputStr = pasteText.trim();

        // 初始化Pattern,Matcher
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputStr);

        // 查找复合条件的数据
        if (matcher.find()) {
            return matcher.group(0);
        }

        return keepDigits(inputStr);
    }


    /**
     * Null or empty input gives an empty string; otherwise every non-digit is removed, so
     * "138-0013 8000" becomes "13800138000".
     */
    private String keepDigits(String sourceStr) {
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        String regEx = "[^0-9]"; // 清除掉所有非数字字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(sourceStr);
        return m.replaceAll("").trim();
    }

    /**
     * Reads only the first clip item, coerced to text. Returns null when there is no clipboard
     * service, no clip or no items.
     */
    private String getPasteText() {

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (EmptyUtils.isEmpty(clipboard)) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (EmptyUtils.isNotEmpty(clip)) {
            if (clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                return text.toString();
            }
        }
        return null;
    }

    /**
     * Digit run a paste should keep: 11 in a row for phone and 6 for code. Any other type gets the
     * empty string, which makes extractByRegex skip extraction.
     */
    private String getRegex() {
        if (currentType == TYPE_PHONE) {
            return "\\d{11}";
        } else if (currentType == TYPE_CODE) {
            return "\\d{6}";
        } else {
            return "";
        }
    }

    /**
     * Clamps the cursor to the mode's length cap because setText runs the filters. A 15-digit
     * paste in phone mode is cut to 11, so the cursor must not go past 11.
     */
    private void setEditTextSelection(String editText) {
        if (TextUtils.isEmpty(editText)) {
            return;
        }
        int length = editText.length();
        if (currentType == TYPE_PHONE) {
            setSelection(Math.min(length, 11));
        } else if (currentType == TYPE_CODE) {
            setSelection(Math.min(length, 6));
        }else{
            setSelection(length);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (EmptyUtils.isNotEmpty(textChangedListener)){
            textChangedListener.afterTextChanged(s);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registering here rather than in the constructors means only inflated instances forward
        // edits to textChangedListener.
        addTextChangedListener(this);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {

        // The framework performs the action first, so on paste the raw clipboard text is inserted
        // and then replaced below. The returned flag is passed back unchanged.
        boolean consume = super.onTextContextMenuItem(id);

        if (currentType == TYPE_PASSWORD) {
            return consume;
        }
        switch (id) {
            case android.R.id.paste: {
                String matcherPhone = extractByRegex(getPasteText(), getRegex());
                // Replaces the entire field, not just the insertion point, with the extracted
                // digits.
                setText(matcherPhone);
                setEditTextSelection(matcherPhone);
                break;
            }
        }
        return consume;
    }

    /**
     * Applies keyboard type, masking and filters for the chosen mode. setFilters drops any filters
     * set earlier, including ones from XML. Values other than the three constants only change
     * currentType.
     */
    public void setCurrentType(@InputTextType int type) {
        currentType = type;
        if (currentType == TYPE_PASSWORD){
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setTransformationMethod(PasswordTransformationMethod.getInstance());
            setFilters(new InputFilter[]{passwordFilter});
        } else if (currentType == TYPE_PHONE || currentType == TYPE_CODE){
            setInputType(InputType.TYPE_CLASS_NUMBER);
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentType == TYPE_PHONE ? 11 : 6)});
        }
    }

    public interface IOnInputRemindListener{

        /**
         * 根据情况给出相应的提示
         * @param reason 提示内容，为空时表示输入合法
         * @param errorText 触发提示的输入字符
         */
        void onRemind(String reason, String errorText);
    }

    private IOnInputRemindListener remindListener;

    public void setOnInputRemindListener(IOnInputRemindListener listener){

        remindListener = listener;
    }

    private IOnTextChangedListener textChangedListener;

    public void setOnTextChangedListener(IOnTextChangedListener listener){
        textChangedListener = listener;
    }


    public interface IOnTextChangedListener{
        void afterTextChanged(Editable s);
    }
}
