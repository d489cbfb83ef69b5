package app.map

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.veldavan.dal.network.services.heatmap.models.School
import com.veldavan.veldavan.R

/**
 * Info window of a school marker: the school's name and its rank out of 100.
 */
class SchoolInfoView(school: School, context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = school.name })
        school.rank?.let { rank ->
            addView(TextView(context).apply { text = context.getString(R.string.school_rank, rank) })
        }
    }
}
