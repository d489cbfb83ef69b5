/*
 * Compares two alert list snapshots for DiffUtil. Rows are the same item when their ids match. A
 * matched row counts as unchanged only while its read flag is also equal, so a change in read
 * state rebinds the row instead of treating it as a new item.
 */
package app.alerts

import androidx.recyclerview.widget.DiffUtil
import com.veldavan.dal.network.services.alerts.models.Alert

class AlertDiffCallback(
  val oldList: List<Alert>,
  val newList: List<Alert>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return oldList.count()
  }

  override fun getNewListSize(): Int {
    return newList.count()
  }

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]

    return old.id == new.id
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]

    return old.id == new.id &&
        old.read == new.read
  }
}
