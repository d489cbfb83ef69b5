package app.extensions.core.ui.input.text

import app.util.formatDecimal

/** The number typed in a text, without separators or signs ("1,200" -> "1200", "4.5%" -> "4.5"); null when it holds none. */
fun String.toNumber(): String? = formatDecimal().takeIf { it.isNotEmpty() }
