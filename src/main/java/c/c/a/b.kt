package c.c.a

import android.content.Context
import android.util.Log

import com.veldavan.veldavan.glide.ComeHomeGlideModule

class b : a() {
    @JvmField
    val glideModule: ComeHomeGlideModule = ComeHomeGlideModule()

    init {
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide",
                    "Discovered AppGlideModule from annotation: com.veldavan.veldavan.glide.ComeHomeGlideModule"
            )
        }
    }

    override fun a(context: Context, builder: f) {
        glideModule.applyOptions(context, builder)
    }

    override fun b(context: Context, glide: e, registry: j) {
        glideModule.registerComponents(context, glide, registry)
    }
}
