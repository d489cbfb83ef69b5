// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * A street-view panorama that keeps its position and camera. Every position has a panorama here: setPosition
 * tells the change listener of a location with a panorama id made from the position. Nothing is drawn but a plain view.
 */
public class StreetViewPanorama {
    public interface OnStreetViewPanoramaChangeListener { void onStreetViewPanoramaChange(StreetViewPanoramaLocation location); }
    public interface OnStreetViewPanoramaClickListener { void onStreetViewPanoramaClick(StreetViewPanoramaOrientation orientation); }

    private StreetViewPanoramaLocation location;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0f, 0f, 0f);
    private OnStreetViewPanoramaChangeListener onChange;
    private OnStreetViewPanoramaClickListener onClick;

    StreetViewPanorama() {}

    public void setPosition(LatLng position) {
        location = new StreetViewPanoramaLocation(position, String.format(java.util.Locale.US, "pano-%.6f,%.6f", position.latitude, position.longitude));
        if (onChange != null) onChange.onStreetViewPanoramaChange(location);
    }

    public StreetViewPanoramaLocation getLocation() { return location; }

    public StreetViewPanoramaCamera getPanoramaCamera() { return camera; }

    public void animateTo(StreetViewPanoramaCamera camera, long duration) { this.camera = camera; }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) { onChange = listener; }

    public void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener listener) { onClick = listener; }

    /** A tap on the panorama's view. */
    void click() {
        if (onClick != null) onClick.onStreetViewPanoramaClick(new StreetViewPanoramaOrientation(camera.tilt, camera.bearing));
    }
}
