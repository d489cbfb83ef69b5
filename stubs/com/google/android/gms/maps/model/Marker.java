// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

/** A marker the map keeps: its options as they stand now. */
public final class Marker extends MapObject {
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float anchorU, anchorV, rotation, alpha, zIndex;
    private boolean visible, draggable, flat, infoWindowShown;
    private Object tag;

    public Marker(Host host, MarkerOptions o) {
        super(host, "m");
        position = o.getPosition();
        title = o.getTitle();
        snippet = o.getSnippet();
        icon = o.getIcon();
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
        rotation = o.getRotation();
        alpha = o.getAlpha();
        zIndex = o.getZIndex();
        visible = o.isVisible();
        draggable = o.isDraggable();
        flat = o.isFlat();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; changed(); }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    /** Stand-in only: the icon last set. */
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; changed(); }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; changed(); }
    /** Stand-in only. */
    public float getAnchorU() { return anchorU; }
    /** Stand-in only. */
    public float getAnchorV() { return anchorV; }
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; changed(); }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; changed(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isFlat() { return flat; }
    public void setFlat(boolean flat) { this.flat = flat; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    /**
     * The flag is set even for a hidden marker, while the library shows an info window only when
     * the marker is visible.
     */
    public void showInfoWindow() { infoWindowShown = true; changed(); }
    public void hideInfoWindow() { infoWindowShown = false; changed(); }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
