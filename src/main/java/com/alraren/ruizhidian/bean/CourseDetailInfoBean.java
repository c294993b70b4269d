package com.alraren.ruizhidian.bean;

import java.io.Serializable;

/**
 * One entry of a course package's detail list.
 */
public class CourseDetailInfoBean implements Serializable {
}
