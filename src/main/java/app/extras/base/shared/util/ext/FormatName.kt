package app.extras.base.shared.util.ext

import java.util.Locale

/** A name as the data gives it (often all capitals), in title case: "LINCOLN HIGH SCHOOL" -> "Lincoln High School". */
fun String.formatName(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) }
    }
