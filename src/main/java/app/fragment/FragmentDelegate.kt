/*
 * The callback contract that BaseDelegateFragment dispatches to. Every one of the thirteen methods
 * is abstract, so an implementer must define all of them.
 */
package app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

interface FragmentDelegate {
    fun onAttach(context: Context)
    /**
     * Called from BaseDelegateFragment.addDelegate, not from Fragment.onCreate, so it takes no
     * Bundle.
     */
    fun onCreate()
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
    fun onHidden()
    fun onShown()
    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onDetach()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
