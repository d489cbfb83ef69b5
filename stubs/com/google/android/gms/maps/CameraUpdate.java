// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory, worked out against the map's camera and view when applied. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
