package com.alraren.ruizhidian.viewModel

/**
 * 直播课
 */
class LiveCourseActivityViewModel : BaseViewModel()
