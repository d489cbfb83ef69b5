package app.property.viewed

import com.veldavan.dal.network.services.viewedProperties.ViewedProperty

/**
 * Inserts all specified [ids] into the local viewed properties database using the view
 * property DAO. This function is used to merge remote viewed properties lists with local
 * versions.
 */
class InsertViewedPropertiesTask(
  private val repository: ViewedPropertyRepository,
  private val ids: List<Long>,
) : () -> Unit {
  /**
   * Each id becomes one ViewedProperty row, including ids already stored locally; an empty [ids]
   * hands the DAO an empty list.
   */
  override fun invoke() {
    repository.viewedPropertyDao.insert(ids.map { ViewedProperty(it) })
  }
}
