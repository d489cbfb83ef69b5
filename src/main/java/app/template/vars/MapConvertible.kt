/*
 * Contract for objects that can render themselves as a string-keyed map.
 */
package app.template.vars

interface MapConvertible {
    fun toMap() : Map<String, Any>
}
