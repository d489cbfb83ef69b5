/*
 * Self-inflating constraint layout that shows a title, a caption and an indicator whose horizontal
 * position reflects a percentile. Each setInfo call rewrites all three.
 */
package com.veldavan.veldavan.propertyDetails.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.trend.CrimeWidgetInfo

import com.veldavan.veldavan.R

import android.widget.TextView
import android.view.View

class CrimeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.layout_crime_widget, this, true)
  }

  fun setInfo(info: CrimeWidgetInfo) {
    // The destructuring depends on CrimeWidgetInfo's component order: title, percentile, caption.
    val (title, percentile, caption) = info
    findViewById<TextView>(R.id.txtTitle).text = title
    findViewById<TextView>(R.id.captionTextView).text = caption
    // Place the indicator according to the percentile
    val indicatorView = findViewById<View>(R.id.indicatorView)
    val layoutParams = indicatorView.layoutParams as LayoutParams
    // Bias runs from 0 to 1 between the view's constraints, so a value of 0.25 puts the indicator
    // a quarter of the way across.
    layoutParams.horizontalBias = percentile
    // Assigning the params back and then requesting layout applies the new bias.
    indicatorView.layoutParams = layoutParams
    indicatorView.requestLayout()
  }
}
