/*
 * An empty class whose instances carry no state; only the type tells it apart.
 */
package com.alraren.ruizhidian.bean;

public class WeChatBindSuccessEvent {
}
