/*
 * Dialog base that, once a layout id is set, stretches the window to the full screen with no
 * dimming and a transparent background, and allows cancel by touching outside.
 */
package com.alraren.ruizhidian.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context, R.style.normal_remind_dialog);
        this.context = context;
        System.out.println("result=startDialog:" + this.getClass().getSimpleName());
    }

    @Override
    public void setContentView(int layoutResID) {
        // These window settings are applied only by this layout-id overload; other setContentView
        // overloads keep the theme's defaults.
        super.setContentView(layoutResID);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.f;
        // Width and height are taken from the screen size, so the layout must draw its own
        // backdrop and centring.
        lp.height = DeviceUtils.getScreenHeight(context);
        lp.width = DeviceUtils.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
    }
}
