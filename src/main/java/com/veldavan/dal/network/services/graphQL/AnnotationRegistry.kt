/*
 * Turns one field annotation into a QLVariable with its GraphQL type, field, attribute and value,
 * and returns null for any annotation it does not know.
 */
package com.veldavan.dal.network.services.graphQL

import java.text.SimpleDateFormat
import java.util.Locale

object AnnotationRegistry {
    fun findVariable(annotation: Annotation, field: String): QLVariable? {
        return when (annotation) {
            is QLMinimumScore -> QLVariable("Int!", field, "score", annotation.score)
            is QLStartDate -> QLVariable("String!", field, "start", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(DateHelper.getYearsAgo(annotation.years)))
            is QLEndDate -> QLVariable("String!", field, "end", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(DateHelper.getYearsAgo(annotation.years)))
            is QLLimit -> QLVariable("Int!", field, "limit", annotation.limit)
            is QLIncludeActive -> QLVariable("Boolean!", field, "includeActive", annotation.includeActive)
            is QLOrder -> QLVariable("String!", field, "order", annotation.order.name)
            is QLPhotosOrderBy -> QLVariable("String!", field, "orderBy", annotation.orderBy.name)
            is QLVariablePlaceholder -> QLVariable(annotation.type, field, annotation.attribute, Unit)
            else -> null
        }
    }
}
