/*
 * Shows an honor-award popup built from a JSON string passed in the fragment arguments under
 * "content", reading its name, getTime, imgUrl and descUrl fields. onCreateDialog picks a portrait
 * or landscape layout from the requested orientation of the activity that AppManager reports on
 * top, binds the views, wires the click handlers and sizes the window to match.
 * onConfigurationChanged repeats the same binding with the landscape layout and a centered window
 * when the device turns to landscape. Tapping the card opens descUrl in a web page, while the
 * close and share buttons both just dismiss the dialog.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.AppManager
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.web.WebViewLauncher
import org.json.JSONObject

class HonorGetDialog : DialogFragment() {
    /**
     * These view fields are reassigned by both onCreateDialog and onConfigurationChanged, so they
     * refer to the layout inflated most recently.
     */
    private lateinit var closeView: ImageView
    private lateinit var honorNameView: TextView
    private lateinit var honorTimeView: TextView

    private lateinit var honorIconView: ImageView

    private lateinit var shareView: TextView

    private lateinit var parentLayout: RelativeLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must carry a JSON string under "content", or the JSONObject constructor
        // throws; optString returns an empty string for any key that is missing.
        val parse = JSONObject(arguments?.getString("content"))
        val dialog = Dialog(activity!!, R.style.DialogDimStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        var contentView: View = LayoutInflater.from(activity).inflate(R.layout.layout_honor_dialog, null)

        val currentActivity = AppManager.getInstance().topActivity

        // The layout choice follows the top activity's requestedOrientation, not the current
        // configuration, so it depends on how that activity declared its orientation.
        contentView = if (!isLandscape(currentActivity)) {
            LayoutInflater.from(activity).inflate(R.layout.layout_honor_dialog, null)
        } else {
            LayoutInflater.from(activity).inflate(R.layout.layout_honor_dialog_land, null)
        }

        honorNameView = contentView.findViewById(R.id.honorName)
        honorTimeView = contentView.findViewById(R.id.getHonorTimeTv)
        honorIconView = contentView.findViewById(R.id.honorIconIv)

        shareView = contentView.findViewById(R.id.shareHonorTv)
        closeView = contentView.findViewById(R.id.closeHonor)

        parentLayout = contentView.findViewById(R.id.honorParentRl)

        // The text_gethonor_time resource is used as a format string, with getTime substituted
        // into its placeholder.
        val timeText = String.format(resources.getString(R.string.text_gethonor_time),parse.optString("getTime"))
        honorTimeView.text = timeText

        honorNameView.text = parse.optString("name")
        GlideUtil.loadImage(parse.optString("imgUrl"), honorIconView, R.mipmap.default_10_9)

        // Tapping anywhere on the card opens the detail page but leaves the dialog showing.
        parentLayout.setOnClickListener {
            openDescPage(parse, it)
        }
        closeView.setOnClickListener {
            dismissOnClose(it)
        }
        shareView.setOnClickListener {
            dismissOnShare(it)
        }

        dialog.setContentView(contentView)
        // Touches outside the window do not dismiss it; the close and share buttons do.
        dialog.setCanceledOnTouchOutside(false)

        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        val topActivity = AppManager.getInstance().topActivity

        // In portrait the window is a 375 by 467 dp card pinned to the top and pushed down 97 dp.
        // In landscape it is a 282 by 308 dp card centered on screen.
        if (!isLandscape(topActivity)){
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            lp.width = DimenUtil.dp2px(context, 375)
            lp.height = DimenUtil.dp2px(context, 467)
            lp.y = DimenUtil.dp2px(context, 97)
        }else{
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            lp.width = DimenUtil.dp2px(context, 282)
            lp.height = DimenUtil.dp2px(context, 308)
        }
        dialogWindow.attributes = lp

        return dialog
    }


    /**
     * Only a change to landscape is acted on; any other orientation leaves the current content and
     * window as they are. Any exception while rebuilding is caught and ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val parse = JSONObject(arguments?.getString("content"))

                val contentView: View = LayoutInflater.from(activity).inflate(R.layout.layout_honor_dialog_land, null)

                honorNameView = contentView.findViewById(R.id.honorName)
                honorTimeView = contentView.findViewById(R.id.getHonorTimeTv)
                honorIconView = contentView.findViewById(R.id.honorIconIv)

                shareView = contentView.findViewById(R.id.shareHonorTv)
                closeView = contentView.findViewById(R.id.closeHonor)

                parentLayout = contentView.findViewById(R.id.honorParentRl)

                val timeText = String.format(resources.getString(R.string.text_gethonor_time),parse.optString("getTime"))
                honorTimeView.text = timeText

                honorNameView.text = parse.optString("name")
                GlideUtil.loadImage(parse.optString("imgUrl"), honorIconView, R.mipmap.default_10_9)

                parentLayout.setOnClickListener {
                    openDescPageLandscape(parse, it)
                }
                closeView.setOnClickListener {
                    dismissLandscapeClose(it)
                }
                shareView.setOnClickListener {
                    dismissLandscapeShare(it)
                }

                // This swaps the dialog's whole content for the freshly inflated landscape view,
                // so the earlier listeners go with the old view.
                dialog?.setContentView(contentView)

                val dialogWindow = dialog?.window
                val lp = dialogWindow!!.attributes
                lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                lp.width = DimenUtil.dp2px(context, 282)
                lp.height = DimenUtil.dp2px(context, 308)
                // Setting y to 0 clears the 97 dp top offset left over from the portrait setup,
                // which would otherwise shift the centered window down.
                lp.y = 0
                dialog?.window?.attributes = lp
            }
        }catch (e:Exception){

        }
    }

    /**
     * Returns true only when requestedOrientation is exactly SCREEN_ORIENTATION_LANDSCAPE. Sensor
     * or reverse landscape values, and any exception, give false.
     */
    fun isLandscape(activity: Activity): Boolean {
        try {
            return activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }catch (e:Exception){

        }

       return false
    }

    /**
     * Builds a WebViewLauncher for the descUrl field and starts it, using the fragment's context.
     */
    private fun openDescPage(parse:JSONObject,view:View){
        // 跳转到详情页
        WebViewLauncher.create(context)
                .setUrl(parse.optString("descUrl"))
                .start()
    }
    private fun dismissOnClose(view:View){
        dismiss()
    }

    private fun dismissOnShare(view:View){
        dismiss()
    }

    /**
     * Does the same as openDescPage; the landscape content binds to this one.
     */
    private fun openDescPageLandscape(parse:JSONObject,view:View){
        // 跳转到详情页
        WebViewLauncher.create(context)
                .setUrl(parse.optString("descUrl"))
                .start()
    }
    private fun dismissLandscapeClose(view:View){
        dismiss()
    }

    private fun dismissLandscapeShare(view:View){
        dismiss()
    }


}
