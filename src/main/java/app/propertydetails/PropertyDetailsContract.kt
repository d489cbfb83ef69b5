/*
 * Contract for property detail sections: a title, optional summary text, and toggling.
 */
package app.propertydetails

import android.text.Spannable

interface PropertyDetailsContract {
    fun getTitle(): String
    fun hasSummary() : Boolean
    fun getSummary() : Spannable
    fun toggle()
}
