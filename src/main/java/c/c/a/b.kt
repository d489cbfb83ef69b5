/*
 * Glide's AppGlideModule entry point, which forwards option and component setup to one
 * ComeHomeGlideModule created with it.
 */
package c.c.a

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

import com.veldavan.veldavan.glide.ComeHomeGlideModule

class b : AppGlideModule() {
    @JvmField
    val glideModule: ComeHomeGlideModule = ComeHomeGlideModule()

    init {
        // The discovery message is logged only when debug logging is enabled for the "Glide" tag.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide",
                    "Discovered AppGlideModule from annotation: com.veldavan.veldavan.glide.ComeHomeGlideModule"
            )
        }
    }

    /**
     * Both overrides delegate, so the configuration lives in the wrapped module.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        glideModule.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        glideModule.registerComponents(context, glide, registry)
    }
}
