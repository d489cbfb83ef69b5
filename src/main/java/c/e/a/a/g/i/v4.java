/*
 * Empty generic class over K and V, with no fields or methods.
 */
package c.e.a.a.g.i;

public final class v4<K, V> {
}
