/*
 * Has no fields or methods, so its instances carry no data.
 */
package com.alraren.ruizhidian.bean;

public class RegisterBean {
}
