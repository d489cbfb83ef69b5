/*
 * Runnable that resumes the activity's postponed enter transition through ActivityCompat when run.
 */
package app.propertydetails

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class TransitionStarter(private val activity: AppCompatActivity) : Runnable {
    override fun run() {
        ActivityCompat.startPostponedEnterTransition(activity)
    }
}
