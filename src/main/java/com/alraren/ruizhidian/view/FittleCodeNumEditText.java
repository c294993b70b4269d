/*
 * An EditText that, after the standard context-menu paste, replaces its content with the code
 * NumersUtil.extractVerificationCode returns for the clipboard text.
 */
package com.alraren.ruizhidian.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.alraren.ruizhidian.utils.NumersUtil;

public class FittleCodeNumEditText extends EditText {
    public FittleCodeNumEditText(Context context) {
        super(context);

    }

    public FittleCodeNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FittleCodeNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void pasteCodeFromClipboard() {
        // 获取剪切板管理器
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查剪切板是否有内容
        if (clipboard != null && clipboard.getText() != null) {
            String clipboardText = clipboard.getText().toString();
            String id_code = NumersUtil.extractVerificationCode(clipboardText);
            // The field is overwritten only when the code is non-empty and NumersUtil.isDigitsOnly
            // accepts it. Otherwise the text from the default paste stays.
            if (!TextUtils.isEmpty(id_code) && NumersUtil.isDigitsOnly(id_code)) {
                setText(id_code);
                // 可选：将光标移动到文本最后
                setSelection(Math.min(id_code.length(), 6)); // 确保光标位置不超过6
            }
        }
    }

    /**
     * Calling super first lets the normal paste happen before the override rewrites the field.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 执行原始的菜单处理逻辑
        boolean ret = super.onTextContextMenuItem(id);
        // 检测是否点击了粘贴选项
        if (id == android.R.id.paste) {
            // 调用自定义的粘贴方法
            pasteCodeFromClipboard();
        }
        return ret;
    }

}
