package app.image.glide

import android.content.Context

/** This many dp in pixels, as a Float. */
fun Float.dp2(context: Context): Float = this * context.resources.displayMetrics.density
