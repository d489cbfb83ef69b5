// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private BitmapDescriptor image;
    private LatLng location;
    private float width, height = -1f, transparency, zIndex, bearing;
    private LatLngBounds bounds;
    private boolean visible = true;

    public GroundOverlayOptions image(BitmapDescriptor image) { this.image = image; return this; }
    /** Centred on location, width meters wide (height from the image's aspect). */
    public GroundOverlayOptions position(LatLng location, float width) { this.location = location; this.width = width; return this; }
    public GroundOverlayOptions position(LatLng location, float width, float height) { this.location = location; this.width = width; this.height = height; return this; }
    /**
     * Bounds and a position can both be set here, while the library throws an
     * IllegalStateException when one is set after the other.
     */
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { this.bounds = bounds; return this; }
    /**
     * Any value is kept here, while the library rejects a transparency outside 0 to 1.
     */
    public GroundOverlayOptions transparency(float transparency) { this.transparency = transparency; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public GroundOverlayOptions bearing(float bearing) { this.bearing = bearing; return this; }
    public GroundOverlayOptions visible(boolean visible) { this.visible = visible; return this; }

    public BitmapDescriptor getImage() { return image; }
    public LatLng getLocation() { return location; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public LatLngBounds getBounds() { return bounds; }
    public float getTransparency() { return transparency; }
    public float getZIndex() { return zIndex; }
    public float getBearing() { return bearing; }
    public boolean isVisible() { return visible; }
}
