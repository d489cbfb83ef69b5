package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.a.a.d.o.s;

/**
 * A tile containing the image data as an array of bytes.
 */
public final class Tile2 extends c.e.a.a.d.o.x.a {
    public final int width;
    public final int height;
    public final byte[] data;

    public static final Parcelable.Creator<Tile2> CREATOR = new TileCreator();

    /**
     * Writes the contents of this tile to a {@link android.os.Parcel}.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int b = s.i(out);

        // Field ids are 2 width, 3 height and 4 data.
        s.F1(out, 2, width);
        s.F1(out, 3, height);
        // Field 4 is written only when data is non-null. A tile with no data, such as NO_TILE,
        // leaves the field out entirely.
        if (data != null) {
            int dataStart = s.Q1(out, 4);
            out.writeByteArray(data);
            s.z2(out, dataStart);
        }

        s.z2(out, b);
    }


    public Tile2(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

}
