/*
 * Signals success with no payload, or reports an error message.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface InfoEditView {
    void onEditSuccess();

    void onEditError(String message);
}
