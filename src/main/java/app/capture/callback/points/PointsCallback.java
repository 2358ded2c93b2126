/*
 * Callback with methods for a Point array and for an error message.
 */
package app.capture.callback.points;

import android.graphics.Point;

public interface PointsCallback {

    void onPoints(Point[] points);

    void onError(String message);
}
