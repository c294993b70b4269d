package com.alraren.ruizhidian.bean;

/**
 * 获取皮肤数据实体
 */
public class SkinResponse {
}
