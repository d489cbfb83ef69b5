/*
 * Shows the editing screen for one filter. onAttach finds a host that implements Callbacks.
 * onViewCreated then reads the host's current selection, keeps a snapshot of its values and builds
 * a control view chosen by the filter's control type. The control and the Apply and Cancel buttons
 * all report through filterListener, which passes each change back to the host. A result-count
 * stream from the host updates a label until onDestroy disposes it.
 */
package app.filter.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.rx.observeOnMainObservable
import app.savedsearches.SavedSearchListener
import app.filter.picker.CheckBoxPickerViewFactory
import app.filter.picker.MaxPickerViewFactory
import app.filter.picker.MinButtonsViewFactory
import app.filter.picker.MinMaxPickerViewFactory
import app.filter.picker.MinMaxSliderViewFactory
import app.filter.picker.MinPickerViewFactory
import app.filter.selection.FilterSelection
import io.reactivex.rxkotlin.addTo
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class FilterDetailFragment : Fragment() {
    /**
     * Contract the host (the activity or a parent fragment) implements: it supplies the selection
     * to edit and a stream of result-count text, and it receives the outcome.
     */
    interface Callbacks {
        fun onFilterSelected(selectedFilter: FilterSelection)
        fun onFilterRemoved(selectedFilter: FilterSelection)
        val selectedFilter: FilterSelection?
        fun getResultCountObservable(): Observable<String>
    }

    /**
     * Held weakly so the fragment does not keep its host alive; it is cleared in onDestroy.
     */
    private var callbacks: WeakReference<Callbacks>? = null
    /**
     * Snapshot of the filter and its values, taken in onViewCreated. It must be set before
     * filterListener.onSearchSelected runs, which holds because the listener is only handed out
     * after this assignment.
     */
    private lateinit var originalFilterState: FilterSelection
    private val disposables = CompositeDisposable()

    val filterListener = object : SavedSearchListener {
        override fun onSearchSelected(selectedFilter: FilterSelection) {
            // Merges the snapshot values into the selection before the host's onFilterSelected
            // receives it.
            selectedFilter.addSelectedValues(originalFilterState.selectedValues, true)
            callbacks?.get()?.onFilterSelected(selectedFilter)
        }

        override fun onSearchRemoved(selectedFilter: FilterSelection) {
            callbacks?.get()?.onFilterRemoved(selectedFilter)
        }

        // Shows a message in the state description label; it does nothing once the view is gone.
        override fun onMessage(value: String) {
            view
                    ?.findViewById<TextView>(R.id.selectedFilterStateDescription)
                    ?.apply {
                        text = value
                    }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) callbacks = WeakReference(context)
        (parentFragment as? Callbacks)?.let {
            callbacks = WeakReference(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.layout_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no live host, or the host has no selection, the inflated layout is left
        // without a control, buttons or text.
        val callback = callbacks?.get() ?: return
        callback.selectedFilter?.also { selectedFilter ->
            originalFilterState = FilterSelection(selectedFilter.filter)
            originalFilterState.selectedValues = selectedFilter.selectedValues

            view
                    .findViewById<Button>(R.id.btnApply)
                    .setOnClickListener(ApplyClickListener(selectedFilter, this, view))

            view
                    .findViewById<Button>(R.id.btnCancel)
                    .setOnClickListener(CancelClickListener(selectedFilter, this, view))

            view
                    .findViewById<LinearLayout>(R.id.layoutChild)

                    .addView(
                            // builds the control view matching the filter's control type
                            (when (selectedFilter.filter.controlType) {
                                // Each supported control type maps to a factory that builds its
                                // view inside layoutChild and reports changes to filterListener.
                                // MapPicker and Unknown throw, so onViewCreated fails for those
                                // types.
                                FilterControl.MinOnlyButtons -> MinButtonsViewFactory()
                                FilterControl.MinMaxSlider -> MinMaxSliderViewFactory()
                                FilterControl.MinOnlyPicker -> MinPickerViewFactory()
                                FilterControl.MinMaxPicker -> MinMaxPickerViewFactory()
                                FilterControl.MaxOnlyPicker -> MaxPickerViewFactory()
                                FilterControl.CheckboxPicker -> CheckBoxPickerViewFactory()
                                FilterControl.MapPicker -> throw Exception("${selectedFilter.filter.controlType} should not be presented")
                                FilterControl.Unknown -> throw Exception("${selectedFilter.filter.controlType} is not supported")
                            }).createView(
                                    parent = (view.findViewById<LinearLayout>(R.id.layoutChild)),
                                    savedSearch = selectedFilter,
                                    listener = filterListener
                            )
                    )

            view
                    .findViewById<TextView>(R.id.selectedFilterTitle)
                    .text = selectedFilter.getTitle()

            view
                    .findViewById<TextView>(R.id.txtDesc)
                    .text = selectedFilter.filter.shortDescription

            view
                    .findViewById<TextView>(R.id.selectedFilterStateDescription)
                    .text = selectedFilter.getFormattedSummary()

            // Count text arrives on the main thread and is written to the label. The subscription
            // lives in disposables, so it is only disposed in onDestroy, not when the view is
            // destroyed.
            callback
                    .getResultCountObservable()
                    .observeOnMainObservable()
                    .subscribe { resultCount -> view.findViewById<TextView>(R.id.selectedFilterResultCount)?.text = resultCount }
                    .addTo(disposables)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host reference and stops the result-count subscription.
        callbacks?.clear()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
