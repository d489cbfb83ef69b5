/*
 * Carries the shared-element transition pairs of view and name, plus an optional bundle.
 */
package app.homeowner.dashboard

import android.os.Bundle
import android.view.View

data class HomeownerSelectionModel(val transitionPairs: List<Pair<View, String>>, val bundle: Bundle? = null)
