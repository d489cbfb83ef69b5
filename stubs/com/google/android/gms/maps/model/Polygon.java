// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends MapObject {
    private List<LatLng> points;
    private List<List<LatLng>> holes;
    private int fillColor, strokeColor;
    private float strokeWidth, zIndex;
    private boolean visible, clickable;
    private Object tag;

    /**
     * Google's Polygon keeps the options' geodesic flag, but this constructor doesn't copy it.
     */
    public Polygon(Host host, PolygonOptions o) {
        super(host, "pg");
        points = new ArrayList<>(o.getPoints());
        holes = new ArrayList<>(o.getHoles());
        fillColor = o.getFillColor();
        strokeColor = o.getStrokeColor();
        strokeWidth = o.getStrokeWidth();
        zIndex = o.getZIndex();
        visible = o.isVisible();
        clickable = o.isClickable();
    }

    /**
     * The stored list itself is returned, so editing it changes the polygon without calling
     * changed(). Google's getPoints returns a snapshot instead.
     */
    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); changed(); }
    public List<List<LatLng>> getHoles() { return holes; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; changed(); }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { strokeColor = color; changed(); }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float width) { strokeWidth = width; changed(); }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
