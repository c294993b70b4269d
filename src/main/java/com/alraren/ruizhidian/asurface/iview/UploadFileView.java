/*
 * Reports progress as current and total ints, and success as a string list of urls.
 */
package com.alraren.ruizhidian.asurface.iview;

import java.util.List;

public interface UploadFileView {
    void onUploadSuccess(List<String> urls);

    void onUploadProgress(int current, int total);
}
