/*
 * Holds a Resources instance that Koin resolves lazily on first access.
 */
package app.image.glide

import android.content.res.Resources
import org.koin.core.KoinComponent
import org.koin.core.inject

object ResourcesProvider : KoinComponent {

    val resources: Resources by inject()
}
