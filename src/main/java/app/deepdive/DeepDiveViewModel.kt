package app.deepdive

import android.content.res.Resources
import android.view.View
import app.base.BaseViewModel

abstract class DeepDiveViewModel(val deepDiveModel: DeepDiveModel) : BaseViewModel(), v.a.f.a {
    // resolved lazily from the koin container
    val resources: Resources by lazy<Resources> {
        getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c))
    }

    open val visibility: Int
        get() = if (deepDiveModel.visibility == 0) View.GONE else View.VISIBLE
}
