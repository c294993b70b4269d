/*
 * An EditText that, after the standard context-menu paste, replaces its whole content with a
 * number taken from the clipboard text. extractPhoneNumber returns the first run of 11 digits if
 * there is one; otherwise it returns every digit of the text joined together.
 */
package com.alraren.ruizhidian.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FittleAccountNumEditText extends EditText {
    public FittleAccountNumEditText(Context context) {
        super(context);

    }

    public FittleAccountNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public FittleAccountNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Removes every character outside 0–9, so "a1-2 3" becomes "123".
     */
    public static String extractDigits(String str) {
        // 创建一个只匹配所有非数字字符的模式
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        // 用空字符串替换所有非数字字符
        return matcher.replaceAll("").trim();
    }

    /**
     * Prints the ASCII digits (codes 48 to 57) of the trimmed string, or an empty line if none
     * remain. A null argument throws at trim.
     */
    public static void printDigits(String str) {
        str = str.trim();
        String st = "";
        if (str == null || "".equals(str)) {
            System.out.println(st);
        } else {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) >= 48 && str.charAt(i) <= 57) {
                    st += str.charAt(i);
                }
            }
            System.out.println(st);
        }
    }

    /**
     * Example: "id 123456789012" matches its first 11 digits, "12345678901". "call 123-4567-8901"
     * has no 11-digit run, so it falls back to "12345678901".
     */
    public String extractPhoneNumber(String text) {
        text = text.trim();
        // 创建一个匹配11位数字的模式
        Pattern pattern = Pattern.compile("\\d{11}");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // 找到11位数字序列，提取它
            return matcher.group(0);
        }
        // 如果没有找到标准的11位手机号码，退回到原有的数字提取逻辑
        return extractDigits(text);
    }

    public void pasteFromClipboard() {
        // 获取剪切板管理器
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查剪切板是否有内容
        if (clipboard != null && clipboard.getText() != null) {
            String clipboardText = clipboard.getText().toString();
            // 提取数字
            String digitsOnly = extractPhoneNumber(clipboardText);
            // 更新EditText的内容
            setText(digitsOnly);
            // 可选：将光标移动到文本最后
            setSelection(Math.min(digitsOnly.length(), 11)); // 确保光标位置不超过11
        }
    }

    /**
     * super runs first, so the default paste has already inserted the clipboard text.
     * pasteFromClipboard then overwrites the entire field, not just the pasted part.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 执行原始的菜单处理逻辑
        boolean ret = super.onTextContextMenuItem(id);
        // 检测是否点击了粘贴选项
        if (id == android.R.id.paste) {
            // 调用自定义的粘贴方法
            pasteFromClipboard();
        }
        return ret;
    }


}
