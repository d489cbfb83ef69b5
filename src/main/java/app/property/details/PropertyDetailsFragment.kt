package app.property.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentPropertyDetailItemsBinding
import app.details.general.GeneralDetailAdapter
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.ui.util.addDividerLine
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import s0.a.c0.CompositeDisposable

class PropertyDetailsFragment : Fragment() {
    companion object

    private var viewModel: PropertyDetailItems? = null
    private lateinit var binding: FragmentPropertyDetailItemsBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPropertyDetailItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewDetails.run {
            layoutManager = LinearLayoutManager(context)
            addDividerLine { it.colorResId(R.color.home_divider_color) }
        }
        binding.item = this.viewModel
        binding.v()
    }

    override fun m0(savedInstanceState: Bundle?) {
        super.m0(savedInstanceState)
        arguments?.run {
            val addressId = getLong("addressId")
            viewModel = q0.a.a.a.a.K(this@PropertyDetailsFragment, PropertyDetailItems.ViewModelFactory(addressId)).a(PropertyDetailItems::class.java)
        }
    }

    override fun B0() {
        super.B0()
        viewModel?.run {
            stateFlow
            ?.observeOnMainObservable()
            ?.subscribe(this@PropertyDetailsFragment::updateDetailsRecyclerView)
            ?.disposedBy(compositeDisposable)
        }
    }

    private fun updateDetailsRecyclerView(detailItems: List<GeneralDetailItem>) {
        binding.recyclerViewDetails.adapter = GeneralDetailAdapter(detailItems.toMutableList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun x0() {
        super.x0()
        compositeDisposable.e()
    }

}
