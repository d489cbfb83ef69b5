/*
 * Adapts the fragment's logIn method to a () -> Unit callback.
 */
package app.melbevio.preview.adapter

import com.veldavan.veldavan.search.melbevioPreview.MelbevioPreviewFragment

class LogInFunction(private val owner: MelbevioPreviewFragment) : Function0<Unit> {
    override fun invoke() {
        owner.logIn()
    }
}
