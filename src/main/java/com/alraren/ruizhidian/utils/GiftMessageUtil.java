/*
 * Appends tilted colour blocks to a LinearLayout, alternating two colour resources. In a vertical
 * layout it adds three 8x21dp blocks with 11dp gaps. In a horizontal one it fits an even number of
 * 8dp-tall blocks into the screen width minus 64dp and stretches them to fill that width. It only
 * adds views, so calling it again on the same layout adds another set.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.view.TiltRectView;

public class GiftMessageUtil {

    /**
     * 填充色块
     *
     * @param context
     * @param viewGroup  view容器
     * @param colorFirst
     * @param colorSecond
     */
    public static void fillColorBlocks(Context context, LinearLayout viewGroup, int colorFirst, int colorSecond) {
        /**
         * 色块的宽度
         */
        int blockWidth = DeviceUtils.dpToPx(context, 8f);
        int blockHeight = DeviceUtils.dpToPx(context, 21f);
        /**
         * 色块之间的间距
         */
        int margin = DeviceUtils.dpToPx(context, 11f);

        /**
         * 屏幕的宽度
         */
        int screenWidth = DeviceUtils.getScreenWidth(context);
        int blockNum = 0;
        /**
         * 如果是垂直的，默认就最多显示三个色块
         */
        if (viewGroup.getOrientation() == LinearLayout.VERTICAL) {
            blockNum = 3;
        } else {
            /**
             * 如果是水平的，则需要计算。
             */
            //计算content的总宽度是 间距*(数量 -1)+色块的总宽度
            //动态确定
            int contentWidth = DeviceUtils.dpToPx(context, 32f) * 2;
            int localBlockNum = 8;
            // Grows the count by two from 8 while each block would still be at least 21dp wide
            // (blockHeight still holds that value here), then backs off one step. At density 1 on
            // a 360px screen, 8 blocks give (360-77-64)/8 = 27, which is at least 21, while 10
            // blocks give 197/10 = 19. So 8 blocks of 27px are used.
            while ((screenWidth - (localBlockNum - 1) * margin - contentWidth) / localBlockNum >= blockHeight) {
                localBlockNum = localBlockNum + 2;
            }
            localBlockNum = localBlockNum - 2;
            blockNum = localBlockNum;
            blockWidth = (screenWidth - (blockNum - 1) * margin - contentWidth) / blockNum;
            // Height is reset only after the loop, because the loop relied on the 21dp value.
            blockHeight = DeviceUtils.dpToPx(context, 8f);
        }

        for (int i = 0; i < blockNum; i++) {
            TiltRectView tiltRectView = new TiltRectView(context);
            tiltRectView.setTiltRatio(DeviceUtils.dpToPx(context, 4f));
            // Even indexes take colorFirst and odd ones colorSecond; both are colour resource ids
            // resolved here.
            if (i % 2 == 0) {
                tiltRectView.setFillColor(context.getResources().getColor(colorFirst));
            } else {
                tiltRectView.setFillColor(context.getResources().getColor(colorSecond));
            }
            viewGroup.addView(tiltRectView);

            // addView assigned default LinearLayout params, so this cast works and the fields can
            // be edited in place.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tiltRectView.getLayoutParams();
            //判断最后一个不要让它显示间距
            if (i != blockNum - 1) {
                if (viewGroup.getOrientation() == LinearLayout.HORIZONTAL) {
                    layoutParams.rightMargin = margin;
                } else {
                    layoutParams.bottomMargin = margin;
                }
            }
            layoutParams.width = blockWidth;
            layoutParams.height = blockHeight;
            tiltRectView.setLayoutParams(layoutParams);
            tiltRectView.invalidate();
        }
    }

}
