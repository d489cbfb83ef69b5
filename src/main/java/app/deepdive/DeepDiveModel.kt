package app.deepdive

import android.os.Parcelable

abstract class DeepDiveModel(
        open val title: String?,
        // 0 hides the deep dive view
        open val visibility: Int = 0
) : Parcelable
