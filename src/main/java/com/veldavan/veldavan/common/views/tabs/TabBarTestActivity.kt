/*
 * Test screen that shows two tab bars with eleven placeholder tabs each. One bar is built through
 * TabSelectorModel.Factory.create and the other through the TabSelectorModel constructor in
 * TabMode.LARGE. Every tab's click lambda is empty, so the screen shows only layout, dividers,
 * scrolling and the selection indicator.
 */
package com.veldavan.veldavan.common.views.tabs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import tabs.selector.TabMode
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import app.databinding2.TabBarsBinding
import com.veldavan.veldavan.R

class TabBarTestActivity : AppCompatActivity() {
    lateinit var binding: TabBarsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_bar_test)

        // Eleven tabs with mixed title lengths give tabs of varying width, so the row can be wider
        // than the screen and exercise horizontal scrolling.
        binding.tabBarView.bind(TabSelectorModel.Factory.create(listOf(
                TabViewModel("Small Tabs") { },
                TabViewModel("Test 2 Test 2 Test") { },
                TabViewModel("Test") { },
                TabViewModel("Test 4") { },
                TabViewModel("Test 5") { },
                TabViewModel("Test 6") { },
                TabViewModel("Test 7") { },
                TabViewModel("Test 8") { },
                TabViewModel("Test 9") { },
                TabViewModel("Test 10") { },
                TabViewModel("Test 11") { })))

        // Uses the same titles in TabMode.LARGE, so TabBarView separates tabs with 8dp-tall gray
        // lines instead of full-height dividers.
        binding.tabBarViewLarge.bind(TabSelectorModel(listOf(
                TabViewModel("Large Tabs") { },
                TabViewModel("Test 2 Test 2 Test") { },
                TabViewModel("Test") { },
                TabViewModel("Test 4") { },
                TabViewModel("Test 5") { },
                TabViewModel("Test 6 Test Test") { },
                TabViewModel("Test 7") { },
                TabViewModel("Test 8") { },
                TabViewModel("Test 9") { },
                TabViewModel("Test 10") { },
                TabViewModel("Test 11") { }),
                TabMode.LARGE))
    }
}
