/*
 * Reads a visible region from a Parcel: four LatLng points come from fields 2 to 5 and a
 * LatLngBounds from field 6, and other ids are skipped through s.g1. The values build a
 * SearchRegion, and newArray likewise makes SearchRegion arrays.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import c.e.a.a.d.o.s;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = s.w1(parcel);
        // Each point matches its field id in order, 2 for first through 5 for fourth, and the
        // SearchRegion constructor takes them in that same order; a missing field leaves its slot
        // null.
        LatLng first = null;
        LatLng second = null;
        LatLng third = null;
        LatLng fourth = null;
        LatLngBounds bounds = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits, so a header of 0x00080004 selects field 4
            // and fills third.
            switch(65535 & header) {
                case 2: {
                    first = s.Q(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 3: {
                    second = s.Q(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 4: {
                    third = s.Q(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 5: {
                    fourth = s.Q(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 6: {
                    bounds = s.Q(parcel, header, LatLngBounds.CREATOR);
                    break;
                }
                default: {
                    s.g1(parcel, header);
                    break;
                }
            }
        }

        s.d0(parcel, end);
        return new SearchRegion(first, second, third, fourth, bounds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SearchRegion[size];
    }
}
