/*
 * Keeps VetoListeners in a hash set, so adding an equal listener twice has no effect, and combines
 * their answers.
 */
package app.listeners

class ListenerSet : ListenerRegistry {

    val listeners = hashSetOf<VetoListener>()

    override fun addListener(listener: VetoListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: VetoListener) {
        listeners.remove(listener)
    }

    /**
     * Asks every listener without stopping at the first veto, and returns true if any says so; an
     * empty set yields false.
     */
    fun isVetoed(): Boolean {
        var isVetoed = false
        for (listener in listeners) {
            if (listener.shouldVeto()) {
                isVetoed = true
            }
        }
        return isVetoed
    }
}
