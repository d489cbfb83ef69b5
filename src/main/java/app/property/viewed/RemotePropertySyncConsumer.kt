package app.property.viewed

import app.rx.async
import io.reactivex.functions.Consumer

class RemotePropertySyncConsumer(
  private val repository: ViewedPropertyRepository,
  private val userId: String,
) : Consumer<Pair<List<Long>, Set<Long>>> {

  /**
   * [pair] is composed of two collections. The first contains ids from the remote server.
   * The second contains all locally observed viewed properties.
   *
   * [pair.first] is a [List] of remote properties
   * [pair.second] is a [Set] of local properties
   */
  override fun accept(pair: Pair<List<Long>, Set<Long>>) {
    val (remotePropertyIds, localPropertyIds) = pair

    // Find the difference between the local and remote
    val additionsToUpload = localPropertyIds.minus(remotePropertyIds)

    // If additions are empty we don't need to update
    if (additionsToUpload.isNotEmpty()) {
      repository.uploadViewedProperties(additionsToUpload.toList(), userId)
    }

    // Insert any remote properties into local database
    async(InsertViewedPropertiesTask(repository, remotePropertyIds)).subscribe()
  }
}
