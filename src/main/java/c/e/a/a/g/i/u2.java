/*
 * Iterator over the bytes of an s2, from index 0 up to the length d() read once at construction;
 * next boxes each byte, and remove is unsupported.
 */
package c.e.a.a.g.i;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class u2 implements Iterator {
	public final s2 f;
	public int c;
	public final int e;

	public u2(s2 source) {
		this.f = source;
		this.c = 0;
		this.e = source.d();
	}

	public final byte a() {
		int i = this.c;
		// c only grows, so once it reaches e every further call throws NoSuchElementException.
		if (i >= this.e) {
			throw new NoSuchElementException();
		}
		this.c = i + 1;
		return this.f.m(i);
	}

	@Override
	public final boolean hasNext() {
		return this.c < this.e;
	}

	@Override
	public Object next() {
		return Byte.valueOf(a());
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
