/*
 * Test screen that inflates the highlighted selector bar layout and binds its selectorBar to a
 * TabListModel of five fixed tabs, 3M, 6M, 1Y, 3Y and All. Each tab has an empty action, so
 * choosing one runs no code here.
 */
package com.veldavan.veldavan.debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.veldavan.veldavan.R
import app.databinding2.HighlightedSelectorBarBinding2
import app.ui.tabs.TabListModel
import app.ui.tabs.item.TabItemModel

class HighlightedSelectorBarTestActivity : AppCompatActivity() {

    private lateinit var binding: HighlightedSelectorBarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_highlighted_selector_bar_test)
        binding.selectorBar.bind(TabListModel(listOf(TabItemModel("3M", {}),
            TabItemModel("6M", {}),
            TabItemModel("1Y", {}),
            TabItemModel("3Y", {}),
            TabItemModel("All", {})))
        )
    }
}
