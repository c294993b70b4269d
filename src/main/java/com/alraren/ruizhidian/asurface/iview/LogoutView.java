/*
 * Signals success with no payload, or reports an error message.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface LogoutView {
    void onLogoutSuccess();

    void onLogoutError(String message);
}
