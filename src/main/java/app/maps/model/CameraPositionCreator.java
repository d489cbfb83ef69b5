/*
 * Rebuilds a CameraPosition from a Parcel. A loop reads tagged fields until the data position
 * reaches end and sends field ids 2 to 5 to target, zoom, tilt and bearing. Any other id goes to
 * s.g1, and the result is built from whatever was read.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import c.e.a.a.d.o.s;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = s.w1(parcel);
        // Fields absent from the parcel keep these defaults, so a parcel without field 2 yields a
        // null target.
        LatLng target = null;
        float zoom = 0;
        float tilt = 0;
        float bearing = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the field, so a header of 0x00040005 masks
            // to 5 and fills bearing.
            switch(65535 & header) {
                case 2: {
                    target = s.Q(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 3: {
                    zoom = s.L0(parcel, header);
                    break;
                }
                case 4: {
                    tilt = s.L0(parcel, header);
                    break;
                }
                case 5: {
                    bearing = s.L0(parcel, header);
                    break;
                }
                default: {
                    s.g1(parcel, header);
                    break;
                }
            }
        }

        s.d0(parcel, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CameraPosition[size];
    }
}
