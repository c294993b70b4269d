/*
 * setSpeedRate stores a rate under a key made of the current user id plus "AI_SPEED_RATE".
 * getSpeedRate returns the fixed 1.1 and does not read that entry.
 */
package com.alraren.ruizhidian.chinesereading;

import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

public class AiPlayRateUtil {

    public static void setSpeedRate(float rate) {
        SharedPreferenceUtil.putFloat(UserInformation.getInstance().getDkaUserId() + "AI_SPEED_RATE", rate);
    }

    public static float getSpeedRate() {
        return 1.1f;
    }
}
