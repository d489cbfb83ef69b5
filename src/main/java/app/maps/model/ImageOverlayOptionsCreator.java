/*
 * Reads an ImageOverlayOptions from a Parcel. The loop sends field ids 2, 3 and 4 to type, binder
 * and value and hands other ids to s.g1. After the loop, any binder is wrapped in a
 * BitmapDescriptor before the result is built.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c.e.a.a.d.o.s;

public final class ImageOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = s.w1(parcel);
        // Stays null when field 4 is absent, just as type stays 0 without field 2.
        Float value = null;
        BitmapDescriptor descriptor = null;
        int type = 0;
        IBinder binder = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 2: {
                    type = s.P0(parcel, header);
                    break;
                }
                case 3: {
                    binder = s.O0(parcel, header);
                    break;
                }
                case 4: {
                    value = s.M0(parcel, header);
                    break;
                }
                default: {
                    s.g1(parcel, header);
                    break;
                }
            }
        }

        s.d0(parcel, end);
        // The descriptor is made only after the whole parcel is read, so a parcel without field 3
        // passes a null descriptor.
        if(binder != null) {
            c.e.a.a.e.b wrapper = c.e.a.a.e.b.a.r(binder);
            descriptor = new BitmapDescriptor(wrapper);
        }

        return new ImageOverlayOptions(type, descriptor, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageOverlayOptions[size];
    }
}
