package app.melbevio.preview.adapter

import com.veldavan.veldavan.search.melbevioPreview.MelbevioPreviewFragment

class LogInFunction(private val owner: PreviewFragmentRef) : Function0<Unit> {
    override fun invoke() {
        MelbevioPreviewFragment.logIn(owner.fragment)
    }
}
