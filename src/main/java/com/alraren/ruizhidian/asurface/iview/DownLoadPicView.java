/*
 * Both outcomes carry a path string, one callback on success and one on error.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface DownLoadPicView {
    void onDownloadSuccess(String path);

    void onDownloadError(String path);
}
