/*
 * Abstracts keyed string storage; get is an operator for store[key] reads.
 */
package app.security.store

interface ValueStore {
    fun put(value: String?, key: String, cache: Boolean)
    operator fun get(key: String): String?
}
