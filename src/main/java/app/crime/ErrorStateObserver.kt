/*
 * Switches the crime layout between its data views and the error text, based on a "no data"
 * emission. True hides the link, source text, separator and both widgets and shows txtError. False
 * reverses all six.
 */
package app.crime

import android.view.View
import io.reactivex.functions.Consumer

class ErrorStateObserver<T : Any?>(val fragment: CrimeFragment) :
  Consumer<T> {
  override fun accept(hasNoData: T) {
    // Any emission that is not a Boolean makes this cast throw.
    val hasError = hasNoData as Boolean
    fragment.binding.txtTopLearnMore.visibility = if (hasError) View.GONE else View.VISIBLE
    fragment.binding.txtSourceDescription.visibility = if (hasError) View.GONE else View.VISIBLE
    fragment.binding.nationalCrimeWidget.visibility = if (hasError) View.GONE else View.VISIBLE
    fragment.binding.separatorView.visibility = if (hasError) View.GONE else View.VISIBLE
    fragment.binding.countyCrimeWidget.visibility = if (hasError) View.GONE else View.VISIBLE
    fragment.binding.txtError.visibility = if (hasError) View.VISIBLE else View.GONE
  }
}
