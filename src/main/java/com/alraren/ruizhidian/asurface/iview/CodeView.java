/*
 * Receives a CodeResponse on success or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CodeResponse;

public interface CodeView {
    void onCodeSent(CodeResponse response);

    void onCodeError(String message);
}
