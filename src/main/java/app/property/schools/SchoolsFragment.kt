/*
 * Shows the schools near one property, split into elementary, middle and high school tabs. The
 * fragment builds its SchoolsViewModel from the "addressId" argument in onCreate. It wires a
 * three-tab bar whose taps call selectSchoolLevel, then renders the view model's two streams: the
 * visible schools go into a RecyclerView, and an error flag swaps that list for an error text.
 * Both subscriptions live in a CompositeDisposable that is cleared when the view is destroyed.
 */
package app.property.schools

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import app.databinding2.PropertySchoolDetailsBinding as FragmentPropertySchoolDetailsBinding
import app.details.school.SchoolAdapter
import app.rx.observeOnMainObservable
import app.ui.ChatBubblePopup
import app.ui.util.addDividerLine
import app.rx.disposedBy
import com.veldavan.veldavan.R
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class SchoolsFragment : Fragment() {
    companion object {}

    private val disposables = CompositeDisposable()
    private lateinit var viewModel: SchoolsViewModel
    private lateinit var binding: FragmentPropertySchoolDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getLong("addressId")?.let {
            // The factory hands the address id to the view model. Because the ViewModel outlives
            // the view, selectedLevel and the loaded property survive a rebuilt view.
            viewModel = ViewModelProviders.of(this, SchoolsViewModel.ViewModelFactory(it)).get(SchoolsViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPropertySchoolDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //Tabs bar to select school level
        val model = TabSelectorModel.create(listOf(
            TabViewModel("Elementary") { viewModel.selectSchoolLevel(0) },
            TabViewModel("Middle School") { viewModel.selectSchoolLevel(1) },
            TabViewModel("High School") { viewModel.selectSchoolLevel(2) }
        ))
        // Tab positions 0, 1 and 2 are the level codes selectSchoolLevel understands. Reordering
        // the tabs without changing those numbers would show the wrong schools under each label.
        binding.tabBar.bind(model)

        binding.schoolsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addDividerLine {
                it.colorResId(R.color.home_divider_color)
            }
        }

        //footer description info button
        binding.footerText.apply {
            // OR-ing in the underline flag keeps the text's existing paint flags while making it
            // look like a link.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                ChatBubblePopup.create(it, context.getString(R.string.schools_description_title), context.getString(R.string.schools_description))
            }
        }

        //error state UI
        viewModel.hasErrorObservable.observeOnMainObservable().subscribe(this::showErrorState)
            .disposedBy(disposables)

        viewModel.visibleSchools.observeOnMainObservable().subscribe { schools ->
            binding.schoolsRecyclerView.adapter = SchoolAdapter(schools.toMutableList()).apply {
                expanded = true
            }
        }.disposedBy(disposables)

        // Runs after both subscriptions so the bar reflects the level kept in the view model. That
        // level is 0 on first creation and the last tapped level after the view is rebuilt.
        model.selection.selectAt(viewModel.selectedLevel)
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the container usable, so subscriptions made by a
        // later onViewCreated still take effect.
        disposables.clear()
        super.onDestroyView()
    }

    private fun showErrorState(hasError: Boolean) {
        // Error and content are mutually exclusive. true hides the list, the description and the
        // source container and shows txtError; false does the reverse.
        binding.schoolsRecyclerView.visibility = if(hasError) View.GONE else View.VISIBLE
        binding.txtDescription.visibility = if(hasError) View.GONE else View.VISIBLE
        binding.schoolSourceContainer.visibility = if(hasError) View.GONE else View.VISIBLE
        binding.txtError.visibility = if(hasError) View.VISIBLE else View.GONE
    }
}
