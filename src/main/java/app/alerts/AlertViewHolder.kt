/*
 * Binds one alert row: the view's data binding is looked up once when the holder is built, and
 * each bind casts the item to Alert and passes it to that binding.
 */
package app.alerts

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.list.BaseViewHolder
import com.veldavan.dal.network.services.alerts.models.Alert

/**
 * ViewHolder for [Alert] entries.
 */
class AlertViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    var binding: ViewDataBinding?

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    override fun bind(item: Any) {
        // The cast throws if anything other than an Alert reaches this holder.
        item as Alert
        binding?.setVariable(12, item)
    }
}
