package com.veldavan.veldavan.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module. Glide's generated module (c.c.a.b) hands it the builder and the registry; it keeps
 * Glide's defaults and reads no manifest-declared modules.
 */
@GlideModule
class ComeHomeGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean = false
}
