/*
 * Carries no data; only the type of the posted object matters.
 */
package com.alraren.ruizhidian.bean.event;

public class CategoryChangeEvent {
}
