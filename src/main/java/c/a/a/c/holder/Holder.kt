/*
 * Wraps a fixed value together with a mutable enabled flag that starts false.
 */
package c.a.a.c.holder

class Holder<T>(val value: T, var enabled: Boolean = false)
