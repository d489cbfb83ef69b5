// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

/** Tiles drawn over the map, asked of a TileProvider; clearTileCache() makes the map ask again. */
public final class TileOverlay extends MapObject {
    private final TileProvider tileProvider;
    private boolean visible, fadeIn;
    private float zIndex, transparency;
    private int cacheGeneration;

    public TileOverlay(Host host, TileOverlayOptions o) {
        super(host, "to");
        tileProvider = o.getTileProvider();
        visible = o.isVisible();
        fadeIn = o.getFadeIn();
        zIndex = o.getZIndex();
        transparency = o.getTransparency();
    }

    /** Stand-in only. */
    public TileProvider getTileProvider() { return tileProvider; }
    /** Stand-in only: how many times the cache was cleared. */
    public int getCacheGeneration() { return cacheGeneration; }
    public void clearTileCache() { cacheGeneration++; changed(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; changed(); }
    public boolean getFadeIn() { return fadeIn; }
    public void setFadeIn(boolean fadeIn) { this.fadeIn = fadeIn; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; changed(); }
    public float getTransparency() { return transparency; }
    public void setTransparency(float transparency) { this.transparency = transparency; changed(); }
}
