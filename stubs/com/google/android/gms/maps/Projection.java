// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen pixels to and from LatLng, in Web Mercator: at zoom z the world is 256 dp * 2^z wide; the camera's
 * target stands at the middle of the view less the map's padding, the bearing turns the map about it (tilt is
 * not drawn). A snapshot of the camera and view size when made, as Google's is.
 */
public final class Projection {
    private final double worldSize;
    private final double centerX, centerY; // world pixels of the camera's target
    private final double screenX, screenY; // where the target stands on the view
    private final double cos, sin;
    private final int width, height;

    Projection(GoogleMap map) {
        width = map.viewWidth();
        height = map.viewHeight();
        worldSize = GoogleMap.worldSize(map.density(), map.getCameraPosition().zoom);
        double[] c = GoogleMap.project(map.getCameraPosition().target);
        centerX = c[0] * worldSize;
        centerY = c[1] * worldSize;
        int[] p = map.padding();
        screenX = p[0] + (width - p[0] - p[2]) / 2.0;
        screenY = p[1] + (height - p[1] - p[3]) / 2.0;
        double b = Math.toRadians(map.getCameraPosition().bearing);
        cos = Math.cos(b);
        sin = Math.sin(b);
    }

    public Point toScreenLocation(LatLng location) {
        double[] xy = toScreen(location);
        return new Point((int) Math.round(xy[0]), (int) Math.round(xy[1]));
    }

    /** Stand-in only: toScreenLocation without rounding. */
    public double[] toScreen(LatLng location) {
        double[] w = GoogleMap.project(location);
        double dx = w[0] * worldSize - centerX;
        double dy = w[1] * worldSize - centerY;
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        // turning the map by the bearing turns the points the other way on the screen
        return new double[] {screenX + dx * cos + dy * sin, screenY - dx * sin + dy * cos};
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double x, double y) {
        double sx = x - screenX, sy = y - screenY;
        double dx = sx * cos - sy * sin;
        double dy = sx * sin + sy * cos;
        return GoogleMap.unproject((centerX + dx) / worldSize, (centerY + dy) / worldSize);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreen(0, 0), farRight = fromScreen(width, 0);
        LatLng nearLeft = fromScreen(0, height), nearRight = fromScreen(width, height);
        LatLngBounds bounds;
        if (width >= worldSize) {
            double north = Math.max(farLeft.latitude, farRight.latitude), south = Math.min(nearLeft.latitude, nearRight.latitude);
            bounds = new LatLngBounds(new LatLng(south, -180), new LatLng(north, 179.99999999));
        } else {
            bounds = LatLngBounds.builder().include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
