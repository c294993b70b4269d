/*
 * Reports either an empty record set, with no payload, or an error message.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface ILectureSortRecordView {
    void onRecordsEmpty();

    void onRecordError(String message);
}
