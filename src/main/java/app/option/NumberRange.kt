package app.option

/**
 * Represents an integer range option.
 */
class NumberRange(
        val minimum: Int? = null,
        val maximum: Int? = null,
        image: (() -> Unit)? = null
) : androidx.databinding.BaseObservable()
