package c.e.a.a.g.i;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Utility class for proto values.
 */
public final class v3 {

	/**
	 * A {@link Charset} representing the UTF-8 character set.
	 */
	public static final Charset a = Charset.forName("UTF-8");

	/**
	 * Zero-sized empty byte array
	 */
	public static final byte[] b;

	static {
		Charset.forName("ISO-8859-1");
		b = new byte[0];
		ByteBuffer.wrap(b);
		// Bounds check over the empty array; it never fails
		int length = b.length;
		try {
			if (length < 0) {
				throw d4.b();
			}
			if (length > Integer.MAX_VALUE) {
				throw d4.a();
			}
		} catch (d4 e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Calculates a hash for a {@code long} value.
	 */
	public static int b(long value) {
		return (int) (value ^ (value >>> 32));
	}

	/**
	 * Calculates a hash for a {@code boolean} value.
	 */
	public static int c(boolean value) {
		return value ? 1231 : 1237;
	}

	/**
	 * Folds {@code bytes[offset:offset+length]} into the hash {@code h}.
	 */
	public static int a(int h, byte[] bytes, int offset, int length) {
		int result = h;
		for (int i = offset; i < offset + length; i++) {
			result = result * 31 + bytes[i];
		}
		return result;
	}

	public static int h(byte[] bytes) {
		int h = a(bytes.length, bytes, 0, bytes.length);
		return h == 0 ? 1 : h;
	}

	/**
	 * Decodes the whole byte array as a UTF-8 string.
	 */
	public static String g(byte[] bytes) {
		return new String(bytes, a);
	}

	/**
	 * Check that the supplied value is non-null.
	 */
	public static <T> T d(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	/**
	 * Check that the supplied value is non-null and if it is null, uses the
	 * supplied message for the exception.
	 */
	public static <T> T f(T value, String errorMessage) {
		if (value == null) {
			throw new NullPointerException(errorMessage);
		}
		return value;
	}

	/**
	 * Merges {@code second} into a builder of {@code first} and returns the result.
	 */
	public static Object e(Object first, Object second) {
		t3.b builder = (t3.b) ((e5) first).g();
		e5 message = (e5) second;
		if (!builder.c_4.getClass().isInstance(message)) {
			throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
		}
		builder.i((t3) message);
		return builder.l();
	}

}
