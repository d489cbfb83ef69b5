/*
 * Shows a pie chart whose data source is a newly constructed PoolSettings.
 */
package com.veldavan.veldavan.debug.pieChart

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.PieChartBinding
import app.config.pool.PoolSettings
import com.veldavan.veldavan.R

class PieChartTestActivity : Activity() {

  lateinit var binding: PieChartBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_pie_chart_test)

    // The binding from the line above must exist before pieChart is reached.
    binding.pieChart.setDataSource(PoolSettings())
  }

}
