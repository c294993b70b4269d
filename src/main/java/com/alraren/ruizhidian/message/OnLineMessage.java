/*
 * Shows a text message in an OnLineMessageDialog over the activity that AppManager reports as
 * current. The text reaches the dialog through its arguments Bundle under the key "content".
 */
package com.alraren.ruizhidian.message;

import android.content.Context;
import android.os.Bundle;

import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.interfaces.IOnlineMessage;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.view.widget.dialog.OnLineMessageDialog;

public class OnLineMessage implements IOnlineMessage {
    private String content;

    public OnLineMessage(String content) {
        this.content = content;
    }

    @Override
    public void notifyOnline(Context context) {
        OnLineMessageDialog dialog = new OnLineMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        // The dialog is attached under the tag "OnLineMessage" to the fragment manager of
        // AppManager's current activity. The cast requires that activity to be a BaseActivity.
        dialog.show(((BaseActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager(), "OnLineMessage");
    }
}
