/*
 * Single query; a true answer counts as a veto in ListenerSet.isVetoed.
 */
package app.listeners

interface VetoListener {
    fun shouldVeto(): Boolean
}
