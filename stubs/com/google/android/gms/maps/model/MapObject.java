// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps.model;

/**
 * Stand-in only (no such class in Google's library): what markers, shapes and overlays share, so that the map
 * that keeps them redraws on a change and forgets them on remove().
 */
public abstract class MapObject {
    /** What the map does on a change of the object (redraw) and on its removal (forget it, redraw). */
    public interface Host {
        void changed(MapObject object);

        void removed(MapObject object);
    }

    private static int nextId;
    private final String id;
    private final Host host;
    private boolean removed;

    protected MapObject(Host host, String prefix) {
        this.host = host;
        synchronized (MapObject.class) {
            this.id = prefix + (nextId++);
        }
    }

    public String getId() { return id; }

    public void remove() {
        if (removed) return;
        removed = true;
        host.removed(this);
    }

    /** Stand-in only: whether remove() was called. */
    public boolean isRemoved() { return removed; }

    protected void changed() {
        if (!removed) host.changed(this);
    }

    @Override public boolean equals(Object o) { return o instanceof MapObject && id.equals(((MapObject) o).id); }

    @Override public int hashCode() { return id.hashCode(); }
}
