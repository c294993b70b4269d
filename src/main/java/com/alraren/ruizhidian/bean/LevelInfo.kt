package com.alraren.ruizhidian.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LevelInfo(
    // 关卡ID
    @SerializedName("levelId") val levelId: Long? = null,
    // 关卡名称
    @SerializedName("levelName") val levelName: String? = null,
    // 关卡类型: 1—答题; 2—字\词学习; 3—音标; 4—课文填充; 5—作文; 6—课文朗读; 7—课文学习; 8—古诗学习; 9—古诗朗读; 10—绘本阅读; 11—绘本(4级); 12—听力训练;13—普通话拼音（10—15课）;
    @SerializedName("levelType") val levelType: Int? = null,
    // 0-未开启 1-已开启 (所有关卡)
    @SerializedName("status") val status: Int? = null,
    // 顺序位置(所有关卡)
    @SerializedName("sort") val sort: Int? = null,
    // 1锁关/0正常
    @SerializedName("isLock") val isLock: Int? = null,
    // 解锁时给的提示
    @SerializedName("lockTip") val lockTip: String? = null,
    // 已经获得的星数
    @SerializedName("stars") val stars: Int? = null,
    // 星级满分值
    @SerializedName("maxStars") val maxStars: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("resourceUrl") val resourceUrl: String? = null,
    @SerializedName("resourceType") val resourceType: Int? = null
)
