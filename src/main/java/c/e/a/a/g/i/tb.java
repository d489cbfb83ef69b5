/*
 * Immutable parcelable record of two timestamps, an active flag, three strings and a Bundle.
 * writeToParcel writes them into a Parcel as fields numbered 1 to 7, and the static CREATOR, a wb,
 * supplies instances when reading.
 */
package c.e.a.a.g.i;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class tb extends c.e.a.a.d.o.x.a {
	public final String g;
	public final String h;
	public final long c_4;
	public final long e;
	public final boolean f;
	public final String i;
	public final Bundle j;

	public static final Parcelable.Creator<tb> CREATOR = new wb();

	public tb(long timestamp, long previousTimestamp, boolean active, String name, String origin, String type,
			Bundle params) {
		this.c_4 = timestamp;
		this.e = previousTimestamp;
		this.f = active;
		this.g = name;
		this.h = origin;
		this.i = type;
		this.j = params;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The value from s.i is passed back to s.z2 once all seven fields are written, so any new
		// field write must sit between these two calls.
		int position = c.e.a.a.d.o.s.i(parcel);
		c.e.a.a.d.o.s.G1(parcel, 1, this.c_4);
		c.e.a.a.d.o.s.G1(parcel, 2, this.e);
		c.e.a.a.d.o.s.z1(parcel, 3, this.f);
		c.e.a.a.d.o.s.I1(parcel, 4, this.g, false);
		c.e.a.a.d.o.s.I1(parcel, 5, this.h, false);
		c.e.a.a.d.o.s.I1(parcel, 6, this.i, false);
		c.e.a.a.d.o.s.A1(parcel, 7, this.j, false);
		c.e.a.a.d.o.s.z2(parcel, position);
	}
}
