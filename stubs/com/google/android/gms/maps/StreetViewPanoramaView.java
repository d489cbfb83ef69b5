// Stand-in for Google's map renderer (play-services-maps, not used here): written for the app and
// android-maps-utils, with only the members they call.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/** The view of a StreetViewPanorama: getStreetViewPanoramaAsync calls back on the main looper once onCreate was called. */
public class StreetViewPanoramaView extends FrameLayout {
    private final StreetViewPanorama panorama = new StreetViewPanorama();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnStreetViewPanoramaReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public StreetViewPanoramaView(Context context) { this(context, null); }

    public StreetViewPanoramaView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public StreetViewPanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        if (created) main.post(() -> callback.onStreetViewPanoramaReady(panorama));
        else waiting.add(callback);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnStreetViewPanoramaReadyCallback callback : waiting) main.post(() -> callback.onStreetViewPanoramaReady(panorama));
        waiting.clear();
    }

    /**
     * These lifecycle calls do nothing in this stub, while the library's view needs them forwarded
     * to run its panorama.
     */
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    /**
     * Every finger lift counts as a click here, even after a drag, and each event is consumed.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) panorama.click();
        return true;
    }
}
