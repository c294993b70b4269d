package com.alraren.ruizhidian.dialogChain.core

/**
 * 对话框链
 * */
interface DialogChain {
    /**
     * 处理对话框
     * */
    fun process()
}
