package com.alraren.ruizhidian.bean;

/**
 * Data of a study record upload; callers only read the envelope.
 */
public class AddRecordResponse {
}
