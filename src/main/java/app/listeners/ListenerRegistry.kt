/*
 * Registration contract for adding and removing VetoListener instances.
 */
package app.listeners

interface ListenerRegistry {
    fun addListener(listener: VetoListener)
    fun removeListener(listener: VetoListener)
}
