package app.home.improvement.gla

import app.adapter.ListItem
import app.home.improvement.condition.AdjustableItem
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import s0.a.c0.b
import s0.a.w
import v.a.a.c_2

internal abstract class ImprovementViewModel(
    val propertyId: Long,
    override var value: Int,
    val tag: String?,
    val disposables: b,
    val onChanged: (() -> Unit)? = null

) : r0.k.a(), ListItem, AdjustableItem, v.a.f.a {
    private var loading = false
    var squareFeet = 0
    private var selected: Boolean = false

    override fun isSelected() = selected

    open fun toggle() {
        if (loading) return

        selected = !selected
        // Arguments to p() are data-binding property ids.
        p(39)
        p(260)

        if (selected) {
            if (canFetch()) {
                setLoading(true)
                fetchImprovementValue(propertyId, squareFeet)
                        .observeOnMainSingle()
                        .t({ value ->
                            this.value = value
                            p(285)
                            p(281)
                            onChanged?.invoke()
                            setLoading(false)
                        }, { throwable ->
                            v0.a.a.d.d(throwable)
                            setLoading(false)
                        })
                        .disposedBy(disposables)
            }
        } else {
            onChanged?.invoke()
        }
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

    override fun getKoin(): c_2 = s0.a.i0.a.g()

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        p(156)
    }

    abstract fun fetchImprovementValue(propertyId: Long, squareFeet: Int): w<Int>

    open fun canFetch(): Boolean {
        return true
    }
}
