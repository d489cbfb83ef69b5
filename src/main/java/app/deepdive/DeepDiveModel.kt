package app.deepdive

import android.os.Parcelable

/**
 * Base for deep dive models; Parcelable so fragments can take them as arguments.
 */
abstract class DeepDiveModel(
        open val headerText: String?,
        // 0 hides the deep dive view
        open val valueAdjustment: Int = 0
) : Parcelable
