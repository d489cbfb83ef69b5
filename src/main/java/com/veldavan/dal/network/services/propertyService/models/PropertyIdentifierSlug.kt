/*
 * Wraps a slug string as a property identifier, nested under "id" then "slug" in the query
 * variables.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import app.template.vars.MapConvertible

@Keep
class PropertyIdentifierSlug(val slug: String) : MapConvertible {
    override fun toMap(): Map<String, Any> {
        return mapOf("id" to mapOf("slug" to slug))
    }
}
