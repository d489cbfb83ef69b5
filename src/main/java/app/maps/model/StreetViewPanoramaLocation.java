package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import c.e.a.a.d.o.s;

import java.util.Arrays;

/**
 * Defines the location of a Street View panorama: its position, its panorama ID and the links from it to other
 * panoramas.
 */
public class StreetViewPanoramaLocation extends c.e.a.a.d.o.x.a {
    /**
     * A description of the links/connections from this panorama, represented as an array of {@link
     * StreetViewPanoramaLink} objects.
     */
    public final StreetViewPanoramaLink[] points;
    /** The panorama identifier. */
    public final String panoId;
    /** The panorama position as a lat/long pair. */
    public final LatLng position;

    public static final Parcelable.Creator<StreetViewPanoramaLocation>
            CREATOR = new StreetViewPanoramaLocationCreator();

    /**
     * Only panoId and position take part in equality, and the links in points are ignored. Both
     * fields must be non-null here and in toString.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StreetViewPanoramaLocation)) {
            return false;
        }

        return this.panoId.equals(((StreetViewPanoramaLocation)obj).panoId)
                && this.position.equals(((StreetViewPanoramaLocation)obj).position);
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, which keeps equal locations in the
        // same bucket.
        return Arrays.hashCode(new Object[] { this.position, this.panoId });
    }

    @Override
    public String toString() {
        s.a helper = s.o1(this);
        helper.a("panoId", this.panoId);
        helper.a("position", this.position.toString());
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = s.i(out);
        // Field ids are 2 points, 3 position and 4 panoId.
        s.J1(out, 2, this.points, flags, false);
        s.H1(out, 3, this.position, flags, false);
        s.I1(out, 4, this.panoId, false);
        s.z2(out, start);
    }

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] points, LatLng position, String panoId) {
        // The array reference is stored as given, so later changes to the caller's array show
        // through this object.
        this.points = points;
        this.position = position;
        this.panoId = panoId;
    }
}
