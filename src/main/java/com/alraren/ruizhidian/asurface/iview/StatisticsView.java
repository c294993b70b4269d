/*
 * Receives a long count on success, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface StatisticsView {
    void onStatisticsLoaded(long count);

    void onStatisticsError(String message);
}
