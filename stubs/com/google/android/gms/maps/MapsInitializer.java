// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import android.content.Context;

/** Nothing to initialize: the stand-in needs no Play services. Returns ConnectionResult.SUCCESS (0). */
public final class MapsInitializer {
    private MapsInitializer() {}

    public static synchronized int initialize(Context context) { return 0; }
}
