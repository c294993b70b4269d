package com.alraren.ruizhidian.bean;

/**
 * Data of a call whose answer carries nothing but its envelope.
 */
public class SuccessResponse {
}
