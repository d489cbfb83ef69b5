package app.image.glide

import android.content.res.Resources
import v.a.f.KoinComponent
import v.a.f.inject

object ResourcesProvider : KoinComponent {

    val resources: Resources by inject()
}
