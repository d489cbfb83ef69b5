/*
 * Holds one legend entry's colour and label for data binding.
 */
package app.heatmap.scale

import androidx.databinding.BaseObservable

class ScaleItem(val color: Int, val text: String) : BaseObservable()
