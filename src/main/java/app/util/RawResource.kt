package app.util

import android.content.Context
import androidx.annotation.RawRes

/**
 * Reads a raw resource (e.g. R.raw.bundled_bootstrap) into a String, as UTF-8.
 * The R8-merged helper `c.e.a.a.d.o.s.N0(context, resId)`.
 */
fun readRawResource(context: Context, @RawRes resId: Int): String =
    context.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
