package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.a.a.d.o.s;

import java.util.Arrays;

/**
 * Defines the properties of the Street View camera associated with a panorama: <b>tilt</b> and <b>bearing</b>.
 */
public class StreetViewPanoramaCamera extends c.e.a.a.d.o.x.a {
    /** The camera's tilt in degrees. Allowed range is -90 to 90. */
    public final float tilt;
    /** The camera's bearing in degrees, normalized to the range 0 (inclusive) to 360 (exclusive). */
    public final float bearing;

    public static final Parcelable.Creator<StreetViewPanoramaCamera> CREATOR
            = new StreetViewPanoramaCameraCreator();

    /**
     * Compares this object to the specified object. The result is true if and only if the argument is not null and is a
     * StreetViewPanoramaCamera object that has the same bearing and tilt values as this object.
     *
     * @param obj The object to compare this StreetViewPanoramaCamera to.
     * @return {@code true} if the objects were the same, {@code false} otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StreetViewPanoramaCamera)) {
            return false;
        }

        // Comparing float bits makes NaN equal to NaN and keeps equals consistent with the
        // Float-based hashCode below.
        if (Float.floatToIntBits(this.tilt) == Float.floatToIntBits(((StreetViewPanoramaCamera)obj).tilt)
                && Float.floatToIntBits(this.bearing) == Float.floatToIntBits(((StreetViewPanoramaCamera)obj).bearing)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {Float.valueOf(this.tilt), Float.valueOf(this.bearing)});
    }

    @Override
    public String toString() {
        s.a helper = s.o1(this);
        helper.a("tilt", this.tilt);
        helper.a("bearing", this.bearing);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = s.i(out);
        // Field ids 2 and 3 define the parcel layout for tilt and bearing, so they must not be
        // renumbered.
        s.C1(out, 2, this.tilt);
        s.C1(out, 3, this.bearing);
        s.z2(out, start);
    }

    /**
     * Worked values: bearing -90 gives -90 % 360 + 360 = 270. Bearing 0 gives 360 % 360 = 0, and
     * 450 gives 90.
     */
    public StreetViewPanoramaCamera(float tilt, float bearing) {
        boolean positive = true;
        float adjustedBearing;
        // The tilt range is checked before any field is assigned. The message includes the
        // rejected tilt.
        s.n(-90f <= tilt && tilt <= 90f, new StringBuilder(62).append("Tilt needs to be between -90 and 90 inclusive: ")
                .append(tilt).toString());
        if(((double)bearing) <= 0) {
            positive = false;
        }

        // Non-positive bearings are shifted up by a full turn before normalizing
        if(positive) {
            adjustedBearing = bearing;
        }
        else {
            adjustedBearing = bearing % 360f + 360f;
        }

        // Adding 0f turns -0.0 into +0.0. Without it, equals would treat tilt -0.0 and 0.0 as
        // different, because it compares float bits.
        this.tilt = tilt + 0f;
        this.bearing = adjustedBearing % 360f;
    }
}
