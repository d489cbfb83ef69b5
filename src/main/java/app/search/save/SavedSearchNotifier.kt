package app.search.save

import android.content.Context
import android.content.Intent
import com.veldavan.dal.network.services.savedSearch.SavedSearch

class SavedSearchNotifier(val context: Context, val creator: SearchSaver, val startIntentAction: (Intent, Int) -> Unit) {
    interface SearchSaver {
        fun save(startSave: () -> Unit, onResult: (SavedSearch?) -> Unit)
    }

    companion object {
        const val SAVE_SEARCH_LOGIN = 2097
    }
}
