/*
 * Empty interface with no methods, usable only as a type tag.
 */
package c.e.a.a.g.i;

public interface u5 {
}
