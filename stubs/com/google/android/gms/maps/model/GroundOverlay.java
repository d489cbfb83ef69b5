// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

/** An image laid on the ground: centred at a position with a width and height in meters, or over bounds. */
public final class GroundOverlay extends MapObject {
    private final BitmapDescriptor image;
    private LatLng position;
    private LatLngBounds bounds;
    private float width, height, transparency, zIndex, bearing;
    private boolean visible;

    public GroundOverlay(Host host, GroundOverlayOptions o) {
        super(host, "go");
        image = o.getImage();
        position = o.getLocation();
        bounds = o.getBounds();
        width = o.getWidth();
        height = o.getHeight();
        transparency = o.getTransparency();
        zIndex = o.getZIndex();
        bearing = o.getBearing();
        visible = o.isVisible();
        if (position == null && bounds != null) position = bounds.getCenter();
    }

    /** Stand-in only. */
    public BitmapDescriptor getImage() { return image; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; bounds = null; changed(); }
    public LatLngBounds getBounds() { return bounds; }
    public void setPositionFromBounds(LatLngBounds bounds) { this.bounds = bounds; position = bounds.getCenter(); changed(); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setDimensions(float width) { this.width = width; this.height = -1f; bounds = null; changed(); }
    public void setDimensions(float width, float height) { this.width = width; this.height = height; bounds = null; changed(); }
    public float getTransparency() { return transparency; }
    public void setTransparency(float transparency) { this.transparency = transparency; changed(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; changed(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
}
