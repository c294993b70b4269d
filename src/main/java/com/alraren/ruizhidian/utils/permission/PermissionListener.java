/*
 * Callback that receives the requested permissions once they are granted or denied.
 */
package com.alraren.ruizhidian.utils.permission;

public interface PermissionListener {

  void onDenied(String[] permission);

  void onGranted(String[] permission);
}
