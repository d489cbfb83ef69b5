/*
 * An abstract Fragment base that forwards its lifecycle, hidden/shown, activity-result and
 * permission-result callbacks to every delegate in a shared set. It also owns a
 * CompositeDisposable for subclasses, which is disposed in onDestroy. Most overrides call super
 * first and then notify delegates, while onDestroy and onHiddenChanged notify delegates before
 * calling super. A delegate added after the view exists is caught up through addDelegate.
 */
package app.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDelegateFragment<TDelegate : FragmentDelegate> : Fragment() {
    /**
     * A HashSet gives no fixed order across delegates, and adding the same instance twice keeps
     * one entry.
     */
    val delegates = hashSetOf<TDelegate>()
    /**
     * Disposed in onDestroy; under RxJava, anything added afterwards is disposed immediately.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        delegates.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onStart() {
        super.onStart()
        delegates.forEach(FragmentDelegate::onStart)
    }

    override fun onResume() {
        super.onResume()
        delegates.forEach(FragmentDelegate::onResume)
    }

    override fun onPause() {
        super.onPause()
        delegates.forEach(FragmentDelegate::onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegates.forEach { it.onViewCreated(view, savedInstanceState) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        delegates.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegates.forEach { it.onAttach(context) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyViewInternal()
    }

    /**
     * A hook for subclasses that runs after super.onDestroyView.
     */
    open fun onDestroyViewInternal() {
    }

    /**
     * Delegates get onDestroy before the set is cleared, so onDetach, which follows, reaches no
     * delegates.
     */
    override fun onDestroy() {
        delegates.forEach(FragmentDelegate::onDestroy)
        delegates.clear()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        delegates.forEach(FragmentDelegate::onDetach)
    }

    /**
     * onCreate runs on every call, even for a duplicate; if the view already exists, onViewCreated
     * is replayed with a null Bundle, but earlier events such as onAttach or onStart are not.
     */
    fun addDelegate(delegate: TDelegate) {
        delegates.add(delegate)
        delegate.onCreate()
        if (view != null) {
            delegate.onViewCreated(requireView(), null)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            delegates.forEach { it.onHidden() }
        } else {
            delegates.forEach { it.onShown() }
        }
        super.onHiddenChanged(hidden)
    }

    override fun onStop() {
        super.onStop()
        delegates.forEach(FragmentDelegate::onStop)
    }
}
