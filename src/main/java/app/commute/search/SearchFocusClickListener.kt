/*
 * Moves focus into the host's search field on any click.
 */
package app.commute.search

import android.view.View

class SearchFocusClickListener(val host: CommuteSearchFragment) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        host.focusSearchEditText()
    }
}
