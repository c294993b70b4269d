/*
 * Puts plain text on the system clipboard with an empty label and does nothing when the clipboard
 * service is unavailable; copy is an alias.
 */
package com.alraren.ruizhidian.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class CopyUtil {

    private CopyUtil() {
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("", text));
    }

    public static void copy(Context context, String text) {
        copyToClipboard(context, text);
    }
}
