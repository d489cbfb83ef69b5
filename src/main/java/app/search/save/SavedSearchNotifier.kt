package app.search.save

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.veldavan.dal.network.services.savedSearch.SavedSearch

class SavedSearchNotifier(val context: Context, val creator: SearchSaver, val startIntentAction: (Intent, Int) -> Unit) {
    interface SearchSaver {
        fun save(startSave: () -> Unit, onResult: (SavedSearch?) -> Unit)
    }

    /** The save button: saves the current search, or first asks the user to log in ([LoginLauncher]). */
    fun saveSearchClicked(view: View) {
        // The saver either calls the login launcher or reports the result. A null result means the
        // save failed.
        creator.save(LoginLauncher(this), SearchResultHandler(this))
    }

    /** Back from the login screen that the save button opened: once logged in, the search is saved. */
    fun handleOnActivityResult(requestCode: Int, resultCode: Int) {
        // Only a successful login under this request code retries the save. A cancelled login does
        // nothing.
        if (requestCode == SAVE_SEARCH_LOGIN && resultCode == Activity.RESULT_OK) {
            creator.save(LoginLauncher(this), SearchResultHandler(this))
        }
    }

    companion object {
        /**
         * Must differ from the other request codes that the hosting activity handles.
         */
        const val SAVE_SEARCH_LOGIN = 2097
    }
}
