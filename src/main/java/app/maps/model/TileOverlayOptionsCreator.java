/*
 * Rebuilds TileOverlayOptions from a Parcel. The loop reads tagged fields until end and maps ids 2
 * to 6 onto binder, visible, zIndex, fadeIn and transparency, passing other ids to s.g1. The
 * constructor then turns the binder into a tile provider stub.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import c.e.a.a.d.o.s;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = s.w1(parcel);
        float transparency = 0;
        float zIndex = 0;
        IBinder binder = null;
        // Absent fields keep these defaults: fadeIn becomes true, while visible becomes false,
        // unlike the true default of the no-argument TileOverlayOptions constructor.
        boolean fadeIn = true;
        boolean visible = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of header choose the field, so 0x00040006 gives 6 and fills
            // transparency.
            switch(65535 & header) {
                case 2: {
                    binder = s.O0(parcel, header);
                    break;
                }
                case 3: {
                    visible = s.J0(parcel, header);
                    break;
                }
                case 4: {
                    zIndex = s.L0(parcel, header);
                    break;
                }
                case 5: {
                    fadeIn = s.J0(parcel, header);
                    break;
                }
                case 6: {
                    transparency = s.L0(parcel, header);
                    break;
                }
                default: {
                    s.g1(parcel, header);
                    break;
                }
            }
        }

        s.d0(parcel, end);
        return new TileOverlayOptions(binder, visible, zIndex, fadeIn, transparency);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
