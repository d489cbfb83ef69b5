package app.propertydetails

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import androidx.databinding.BaseObservable
import io.reactivex.subjects.PublishSubject
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

abstract class BasePropertyPresenter<TViewModel : Any> : BaseObservable(), PropertyDetailsContract, KoinComponent {
    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }

    // Resources are looked up through Koin on first use
    private val resourcesLazy = lazy { getKoin().get<Resources>() }
    val toggleSubject: PublishSubject<TViewModel> = PublishSubject.create()

    val resources: Resources get() = resourcesLazy.value as Resources
    var property: Property? = null
        set(property) {
            if (property == field) return
            field = property
            notifyChange()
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
