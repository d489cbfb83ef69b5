/*
 * Exercises ItemAdapter.updateItems by switching between two fixed lists of ListItem each time
 * update is called. onCreate binds the layout, builds an adapter that pairs ListItem with
 * ItemView, attaches it to a vertical RecyclerView and loads the eight-item list. The phase field
 * records which list is showing, so the next call loads the other one.
 */
package com.veldavan.veldavan.debug.diffAdapter

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.databinding2.RecyclerBinding2
import app.ui.item.ItemView
import app.ui.item.ListItem
import app.util.classMatchListOf as listOfPair
import com.veldavan.veldavan.R

class DiffAdapterTestActivity : AppCompatActivity() {

  private lateinit var binding: RecyclerBinding2
  private lateinit var adapter: ItemAdapter
  /**
   * Starts at FIRST because onCreate loads the getTestItems list, and the first call to update
   * must switch away from it.
   */
  private var phase = UpdatePhase.FIRST

  enum class UpdatePhase {
    FIRST,
    SECOND
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_diff_adapter_test)
    adapter = ItemAdapter(
      listOfPair(
        ListItem::class.java, ItemView::class.java
      )
    )
    binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    binding.recyclerView.adapter = adapter

    adapter.updateItems(getTestItems())
  }

  /**
   * Public and taking a View, the shape a layout onClick handler needs; the view itself is never
   * read.
   */
  fun update(@Suppress("UNUSED_PARAMETER") view: View) {
    phase = when (phase) {
      UpdatePhase.FIRST -> {
        // Compared with getTestItems, this list drops items 3 and 5, changes the text of 2 and 7,
        // and moves 7 ahead of 6.
        adapter.updateItems(
          listOf(
            ListItem("Test Item 1", "1"),
            ListItem("Test Item 2 Modified", "2"),
            ListItem("Test Item 4", "4"),
            ListItem("Test Item 7 Modified", "7"),
            ListItem("Test Item 6", "6"),
            ListItem("Test Item 8", "8"),
          )
        )
        UpdatePhase.SECOND
      }
      UpdatePhase.SECOND -> {
        adapter.updateItems(getTestItems())
        UpdatePhase.FIRST
      }
    }
  }

  /**
   * Eight items, each with a second argument that repeats the number in its text.
   */
  fun getTestItems(): List<ListItem> = listOf(
    ListItem("Test Item 1", "1"),
    ListItem("Test Item 2", "2"),
    ListItem("Test Item 3", "3"),
    ListItem("Test Item 4", "4"),
    ListItem("Test Item 5", "5"),
    ListItem("Test Item 6", "6"),
    ListItem("Test Item 7", "7"),
    ListItem("Test Item 8", "8"),
  )
}
