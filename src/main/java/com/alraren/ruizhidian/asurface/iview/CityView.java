/*
 * Signals that cities are ready, with no payload, or reports an error message.
 */
package com.alraren.ruizhidian.asurface.iview;

public interface CityView {
    void onCitiesReady();

    void onCityError(String message);
}
