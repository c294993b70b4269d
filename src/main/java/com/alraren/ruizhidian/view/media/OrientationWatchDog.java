/*
 * Turns raw degree readings from an OrientationEventListener into three postures. It keeps the
 * last posture so each one is reported once on entry, not on every reading. startWatch and
 * stopWatch turn the sensor listener on and off, and nothing is reported or tracked while no
 * listener is set.
 */
package com.alraren.ruizhidian.view.media;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Watches how the device is held and reports each turn to portrait, landscape or reverse
 * landscape, with whether it came from the other posture.
 */
public class OrientationWatchDog {

    public interface OnOrientationListener {

        void onChangedToLandscape(boolean fromPort);

        void onChangedToPortrait(boolean fromLand);

        void onChangedToReverseLandscape(boolean fromPort);
    }

    private enum Orientation {
        Port, Land, ReverseLand
    }

    private final OrientationEventListener eventListener;
    private OnOrientationListener listener;
    private Orientation last = Orientation.Port;

    public OrientationWatchDog(Context context) {
        eventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                onDegrees(degrees);
            }
        };
    }

    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || listener == null) {
            return;
        }
        // Read before last changes, so it describes the posture being left.
        boolean fromPort = last == Orientation.Port;
        // Degrees are how far the device is turned clockwise from its natural (portrait) posture.
        if (degrees <= 30 || degrees >= 330) {
            if (!fromPort) {
                // Only reached when last was Land or ReverseLand, so the argument is always true.
                listener.onChangedToPortrait(true);
            }
            last = Orientation.Port;
        } else if (degrees >= 240 && degrees <= 300) {
            // Readings in the gaps between bands (31-59, 121-239, 301-329) change nothing, so a
            // device held near a boundary does not flip back and forth. Example: from Port, 270
            // reports landscape with fromPort true and sets Land, and a later 280 reports nothing.
            if (last != Orientation.Land) {
                listener.onChangedToLandscape(fromPort);
            }
            last = Orientation.Land;
        } else if (degrees >= 60 && degrees <= 120) {
            if (last != Orientation.ReverseLand) {
                listener.onChangedToReverseLandscape(fromPort);
            }
            last = Orientation.ReverseLand;
        }
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        // On a device that cannot sense orientation, the listener stays off and no callbacks come.
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void stopWatch() {
        eventListener.disable();
    }
}
