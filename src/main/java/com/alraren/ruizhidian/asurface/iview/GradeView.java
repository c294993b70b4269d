/*
 * Receives a loaded GradeResponse, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.GradeResponse;

public interface GradeView {
    void onGradeLoaded(GradeResponse response);

    void onGradeError(String message);
}
