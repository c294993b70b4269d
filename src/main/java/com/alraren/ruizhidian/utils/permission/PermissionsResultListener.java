/*
 * Callbacks for a granted permission request and for prompting about missing permissions.
 */
package com.alraren.ruizhidian.utils.permission;

public interface PermissionsResultListener {

    /**
     * 授权成功
     */
    void onPermissionGranted();

    /**
     * 权限缺失提示弹窗
     */
    void showPermissionMissingDialog();
}
