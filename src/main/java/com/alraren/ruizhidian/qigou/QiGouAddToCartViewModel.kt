/*
 * Holds the state that the dialog and its page fragments share within one activity, and carries
 * one-way events between them. The dialog sets the precondition bean, collects eventFlow, and
 * calls getSelectedGoodsIds when an add-to-cart event arrives. Until a bean is set, each getter
 * returns an empty list, null or false.
 */
package com.alraren.ruizhidian.qigou

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alraren.ruizhidian.bean.PkOpenCourseBean
import com.alraren.ruizhidian.bean.PkOpenCourseGoodsInfo
import com.alraren.ruizhidian.bean.QGPreconditionBean
import com.alraren.ruizhidian.bean.QiGouEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 商品选购底部弹框的 ViewModel
 * 用于在多个 Fragment 之间共享数据和事件
 */
class QiGouAddToCartViewModel : ViewModel() {
    private var pkOpenCourseBean: PkOpenCourseBean? = null

    private var preconditionBean: QGPreconditionBean? = null

    // 使用 SharedFlow 来发送事件
    private val _eventFlow = MutableSharedFlow<QiGouEvent>()
    /**
     * Has no replay and no buffer, so emit suspends until every active collector takes the event,
     * and an event with no collector is dropped.
     */
    val eventFlow: SharedFlow<QiGouEvent> = _eventFlow.asSharedFlow()

    /**
     * 发送事件
     */
    fun sendEvent(event: QiGouEvent) {
        // Emitting inside viewModelScope lets callers send events from code that does not suspend.
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    /**
     * 获取选中的 PK 商品列表
     */
    fun getCheckedPkGoods(): List<PkOpenCourseGoodsInfo> {
        // Flattens the goods of every item, treating a null list as empty, and keeps the goods
        // that are both openable and checked.
        return pkOpenCourseBean?.itemList?.flatMap { it.goodsInfoList ?: emptyList() }
            ?.filter { it.isCanOpen() && it.isChecked } ?: emptyList()
    }

    /**
     * 获取 PK 开课信息
     */
    fun getPkOpenCourseBean(): PkOpenCourseBean? = pkOpenCourseBean

    /**
     * 获取前置条件
     */
    fun getPreconditionBean(): QGPreconditionBean? = preconditionBean

    /**
     * 获取选中的商品ID列表
     */
    fun getSelectedGoodsIds(): List<String> {
        return preconditionBean?.goodsGroupList?.flatMap {
            it.goodsInfoList ?: emptyList()
        }?.filter {
            // Goods already bought are skipped even when checked.
            !it.isBuy && it.isChecked
        }?.flatMap {
            // Type 2 goods with a non-empty add-purchase list contribute those IDs in place of
            // their own: goods 5 of type 2 with ["7","8"] gives "7","8", while goods 9 of type 1
            // gives "9".
            if (it.goodsType == 2 && it.addPurchaseGoodsIdList.isNotEmpty()) {
                it.addPurchaseGoodsIdList
            } else {
                listOf(it.goodsId.toString())
            }
        }?.distinct() ?: emptyList()
    }

    /**
     * 检查前置条件是否满足
     */
    fun isPreconditionMet(): Boolean {
        // A missing bean counts as not met.
        return preconditionBean?.isConditionMet() ?: false
    }

    /**
     * 检查PK条件是否满足
     */
    fun isPkConditionMet(): Boolean {
        return preconditionBean?.isPkConditionMet() ?: false
    }

    /**
     * 设置 PK 开课信息
     */
    fun setPkOpenCourseBean(bean: PkOpenCourseBean?) {
        pkOpenCourseBean = bean
    }

    /**
     * 设置前置条件
     */
    fun setPreconditionBean(bean: QGPreconditionBean?) {
        preconditionBean = bean
    }
}
