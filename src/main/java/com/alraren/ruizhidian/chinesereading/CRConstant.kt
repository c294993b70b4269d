/*
 * Holds fixed string settings for the app id, access token, service type and voice.
 */
package com.alraren.ruizhidian.chinesereading

object CRConstant {
    const val appId = "YOUR_APP_ID"
    const val accessToken = "YOUR_ACCESS_TOKEN"
    const val serviceType = "volc.service_type.10029"
    const val voiceType = "zh_female_cancan_mars_bigtts"
}
