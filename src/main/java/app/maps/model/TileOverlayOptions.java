package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c.e.a.a.d.o.s;

/** Defines options for a tile overlay. */
public final class TileOverlayOptions extends c.e.a.a.d.o.x.a {
    /**
     * tileProvider and tileProviderStub are meant to be kept in step, either both set or both
     * null.
     */
    public TileProvider tileProvider;
    public float zIndex;
    public float transparency = 0f;
    public c.e.a.a.g.h.g tileProviderStub; // containing the TileProvider callback
    public boolean visible = true;
    public boolean fadeIn = true;

    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new TileOverlayOptionsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = s.i(out);
        // This dereferences tileProviderStub, so a provider must be set, by setTileProvider or the
        // binder constructor, before writing.
        s.E1(out, 2, this.tileProviderStub.asBinder(), false);
        s.z1(out, 3, this.visible);
        s.C1(out, 4, this.zIndex);
        s.z1(out, 5, this.fadeIn);
        s.C1(out, 6, this.transparency);
        s.z2(out, start);
    }

    public TileOverlayOptions() {
    }

    /** Constructs a new TileOverlayOptions from a Binder. */
    public TileOverlayOptions(IBinder remoteObject, boolean visible, float zIndex, boolean fadeIn, float transparency) {
        // Wrap the remote provider so it can also be used as a local TileProvider
        this.tileProvider = (this.tileProviderStub = TileProviderProxy.r(remoteObject)) == null ? null : new TileProviderCallback(this);
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
    }

    /** Sets the TileProvider that supplies the tiles and wraps it for the remote side. */
    public final TileOverlayOptions setTileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        this.tileProviderStub = tileProvider == null ? null : new TileProviderProxy(tileProvider);
        return this;
    }
}
