package com.veldavan.veldavan.propertyDetails.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.trend.CrimeWidgetInfo

import com.veldavan.veldavan.R

import kotlinx.android.synthetic.main.layout_crime_widget.view.*

class CrimeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.layout_crime_widget, this, true)
  }

  fun setInfo(info: CrimeWidgetInfo) {
    val (title, percentile, caption) = info
    txtTitle.text = title
    captionTextView.text = caption
    // Place the indicator according to the percentile
    val layoutParams = indicatorView.layoutParams as LayoutParams
    layoutParams.z = percentile
    indicatorView.layoutParams = layoutParams
    indicatorView.requestLayout()
  }
}
