/*
 * Base for deep-dive view models: it holds the model and fetches Resources from Koin when first
 * read.
 */
package app.deepdive

import android.content.res.Resources
import android.view.View
import app.base.BaseViewModel
import org.koin.core.KoinComponent

abstract class DeepDiveViewModel(val deepDiveModel: DeepDiveModel) : BaseViewModel(), KoinComponent {
    // resolved lazily from the koin container
    val resources: Resources by lazy<Resources> {
        getKoin().get<Resources>()
    }

    /**
     * An adjustment of 0 gives GONE; any other value, such as 5 or -3, gives VISIBLE.
     */
    open val visibility: Int
        get() = if (deepDiveModel.valueAdjustment == 0) View.GONE else View.VISIBLE
}
