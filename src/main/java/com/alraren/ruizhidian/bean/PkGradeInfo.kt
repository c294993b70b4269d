package com.alraren.ruizhidian.bean

/**
 * Popup behavior is driven by codes: gradeRuleType picks one of three popups, and
 * confirmGradeRuleType 2 adds a second confirmation showing preSchoolConfirmContent, while 1 skips
 * it.
 */
data class PkGradeInfo(
    val grade: String,
    val gradeId: Int,
    var gradeRuleType: Int, // 点击弹窗弹出的类型，类型1弹出的内容：<p style='color:#FF9334'>温馨提示</p><br>您所选的年级与购买的{realName}知识点体系不一致，无法参与对战，点击确定重新选择<br>类型2弹出的内容：<p style='color:#FF9334'>温馨提示</p><br>您所选的年级与<font color='red' size=8>「{realName}」</font>体系对应{name}年级，将为您学习<br><font color='red' size=8>{userSchoolName}-{userGrade}</font>课程，确定要学习吗？类型3弹出的内容：<p style='color:#FF9334'>温馨提示</p><br>确定要更换新年级吗
    var popUpContent: String, // 弹窗提示内容
    var confirmGradeRuleType: Int, // 点击确认选择后再次提示弹窗类型，类型说明：<p style='color:#FF9334'>温馨提示</p><br>您所选的年级与„„（这里的学段年级返回给前端$preSchoolConfirmContent字段）学习年级不匹配，确定要继续学习吗？类型为1 点击确定，直接弹窗选择尽力情况，没有二次确认弹窗类型为2 点击确定，弹窗二次确认：弹窗title：温馨提示 弹窗Content：preSchoolConfirmContent 取消，确定按钮，点击确定，取消对应接口4
    var preGrade: String, //之前选择了未对应年级，将该 gradeName 外侧黑框去除
    var gradeList: List<GradeTreeChildBean>?, // 二级菜单结构
    var preSchoolConfirmContent: String? // confirmGradeRuleType 二次提示内容
)
