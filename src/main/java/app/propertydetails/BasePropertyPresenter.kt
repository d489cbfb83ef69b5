package app.propertydetails

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import io.reactivex.subjects.PublishSubject
import v.a.a.a.g

abstract class BasePropertyPresenter<TViewModel> : r0.k.a(), PropertyDetailsContract, v.a.f.a {
    override fun getKoin(): v.a.a.c {
        return s0.a.i0.a.g()
    }

    // Resources are looked up through Koin on first use
    private val resourcesLazy = lazy { getKoin().a.c(g("", Resources::class, null, v.a.a.e.b.c)) }
    val toggleSubject: PublishSubject<TViewModel> = PublishSubject.create()

    val resources: Resources get() = resourcesLazy.value as Resources
    var property: Property? = null
        set(property) {
            if (property == field) return
            field = property
            o()
        }

    fun createNoDataText(): Spannable {
        return SpannableString(resources.getString(R.string.no_data))
    }

    override fun toggle()
    {
        @Suppress("UNCHECKED_CAST")
        toggleSubject.onNext(this as TViewModel)
    }
}
