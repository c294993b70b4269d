/*
 * Declares no methods, so implementing it only gives a class this type.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface IStudyCenterPager {
}
