/*
 * Holds only constants: a fragment tag, the keys of the extras that configure a multi-image
 * selector and carry back its result, a default maximum of nine selections, and a single-select
 * mode value of 1. Senders and readers of these extras should both use these constants so the keys
 * match.
 */
package com.alraren.ruizhidian.utils;

public class MultiImageSelectorUtil {

    public static final String FRAGMENT_TAG = "MultiImageSelectorFragment";
    public static final String EXTRA_SHOT_IMAGE = "shot_image";
    /**
     * Max select count，int，{@link #DEFAULT_MAX_SELECT_COUNT} by default
     */
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final int DEFAULT_MAX_SELECT_COUNT = 9;
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_IS_BACK = "is_back";
    public static final String EXTRA_TOPIC_TITLE = "topic_title";
    /**
     * Option for the result
     */
    public static final String EXTRA_SELECT_RESULT = "select_result";
    public static final String EXTRA_SELECT_RESULT_FOR_HEADER = "select_result_for_header";

    public static final String EXTRA_DEFAULT_RESULT = "default_result";
    public static final String EXTRA_FROM = "from";
    /**
     * Single mode: Selecting only one image
     */
    public static final int MODE_SINGLE_SELECT = 1;//单选模式
}
