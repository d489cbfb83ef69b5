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
import app.android.common.rx.schedulers.observeOnMainObservable
import app.databinding.ViewIds
import app.savedsearches.SavedSearchListener
import app.filter.picker.CheckBoxPickerViewFactory
import app.filter.picker.MaxPickerViewFactory
import app.filter.picker.MinButtonsViewFactory
import app.filter.picker.MinMaxPickerViewFactory
import app.filter.picker.MinMaxSliderViewFactory
import app.filter.picker.MinPickerViewFactory
import app.filter.selection.FilterSelection
import app.util.rx.core.disposable.ext.addTo
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.veldavan.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class FilterDetailFragment : Fragment() {
    interface Callbacks {
        fun onFilterSelected(selectedFilter: FilterSelection)
        fun onFilterRemoved(selectedFilter: FilterSelection)
        fun getSelectedFilter(): FilterSelection?
        fun getResultCountObservable(): Observable<String>
    }

    private var callbacks: WeakReference<Callbacks>? = null
    private lateinit var originalFilterState: FilterSelection
    private val disposables = CompositeDisposable()

    val filterListener = object : SavedSearchListener {
        override fun onSearchSelected(selectedFilter: FilterSelection) {
            selectedFilter.addValues(originalFilterState.getSelectedValues(), true)
            callbacks?.get()?.onFilterSelected(selectedFilter)
        }

        override fun onSearchRemoved(selectedFilter: FilterSelection) {
            callbacks?.get()?.onFilterRemoved(selectedFilter)
        }

        override fun onMessage(value: String) {
            view
                    ?.findViewById<TextView>(ViewIds.selectedFilterStateDescription)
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
        val callback = callbacks?.get() ?: return
        callback.getSelectedFilter()?.also { selectedFilter ->
            originalFilterState = FilterSelection(selectedFilter.getFilter())
            originalFilterState.setSelectedValues(selectedFilter.getSelectedValues())

            view
                    .findViewById<Button>(ViewIds.btnApply)
                    .setOnClickListener(ApplyClickListener(selectedFilter, this, view))

            view
                    .findViewById<Button>(ViewIds.btnCancel)
                    .setOnClickListener(CancelClickListener(selectedFilter, this, view))

            view
                    .findViewById<LinearLayout>(ViewIds.layoutChild)

                    .addView(
                            // builds the control view matching the filter's control type
                            (when (selectedFilter.getFilter().getControlType()) {
                                FilterControl.ExactButtonsMinimum -> MinButtonsViewFactory()
                                FilterControl.MinMaxSlider -> MinMaxSliderViewFactory()
                                FilterControl.MinPicker -> MinPickerViewFactory()
                                FilterControl.MinMaxPicker -> MinMaxPickerViewFactory()
                                FilterControl.MaxPicker -> MaxPickerViewFactory()
                                FilterControl.CheckBox -> CheckBoxPickerViewFactory()
                                FilterControl.NumberText -> throw Exception("${selectedFilter.getFilter().getControlType()} should not be presented")
                                FilterControl.ALL -> throw Exception("${selectedFilter.getFilter().getControlType()} is not supported")
                            }).createView(
                                    parent = (view.findViewById<LinearLayout>(ViewIds.layoutChild)),
                                    filterSelection = selectedFilter,
                                    savedSearchListener = filterListener
                            )
                    )

            view
                    .findViewById<TextView>(ViewIds.selectedFilterTitle)
                    .text = selectedFilter.getTitle()

            view
                    .findViewById<TextView>(ViewIds.txtDesc)
                    .text = selectedFilter.getFilter().getShortDescription()

            view
                    .findViewById<TextView>(ViewIds.selectedFilterStateDescription)
                    .text = selectedFilter.getFormattedSummary()

            callback
                    .getResultCountObservable()
                    .observeOnMainObservable()
                    .subscribe { resultCount -> view.findViewById<TextView>(ViewIds.selectedFilterResultCount)?.text = resultCount }
                    .addTo(disposables)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        callbacks?.clear()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
