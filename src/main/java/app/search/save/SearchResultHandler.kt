/*
 * Turns a save outcome into a toast. A returned search gives a success message naming it. A null
 * result gives an error whose wording depends on whether the device reports a connected network.
 */
package app.search.save

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.ui.alert.AlertPresenter
import app.ui.ToastMessage
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.veldavan.R

class SearchResultHandler(val notifier: SavedSearchNotifier): (SavedSearch?) -> Unit {
    override fun invoke(search: SavedSearch?) {

        val toastMessage = if (search != null) {
            var searchName = search.name
            // Keeps only the text before the first "(": "Downtown (2 beds)" becomes "Downtown".
            // The toast's second argument still gets the full name.
            if (searchName.contains("(")) {
                searchName = searchName.split("(").first().trim()
            }
            ToastMessage("Success! You'll be alerted when we find new homes in $searchName that meet your parameters.",
                    search.name, R.drawable.ic_favorite_white_24dp)
        } else {
            val connectivityManager =
                    notifier.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // No active network and a disconnected one both count as offline; only a connected
            // network gives the generic error.
            if(activeNetwork?.isConnected == true) {
                ToastMessage("An error occurred while creating your saved search.")
            } else {
                ToastMessage("The internet connection appears to be offline.",
                        title = "Save Failed")
            }
        }
        AlertPresenter.show(notifier.context, toastMessage)
    }

}
