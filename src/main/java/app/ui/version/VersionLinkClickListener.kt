/*
 * Opens the url_hud string resource with an ACTION_VIEW intent, started from the version row's
 * context, when that row is clicked.
 */
package app.ui.version

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.veldavan.veldavan.R

class VersionLinkClickListener(private val itemView: VersionItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = itemView.context.getString(R.string.url_hud)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        ContextCompat.startActivity(itemView.context, intent, null)
    }
}
