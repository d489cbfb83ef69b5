/*
 * Copies a slice of a byte array; the third argument is a length, not an end index.
 */
package c.e.a.a.g.i;

import java.util.Arrays;

public final class v2 implements w2 {
	public v2(u2 byteIterator) {
	}

	@Override
	public final byte[] a(byte[] original, int from, int to) {
		// For from 2 and to 3, it copies indices 2, 3 and 4.
		return Arrays.copyOfRange(original, from, from + to);
	}
}
