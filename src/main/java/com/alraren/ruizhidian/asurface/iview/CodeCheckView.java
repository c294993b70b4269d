/*
 * Receives the SuccessResponse of a code check, or an error message.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.SuccessResponse;

public interface CodeCheckView {
    void onCodeChecked(SuccessResponse response);

    void onCheckError(String message);
}
