/*
 * Gives each property detail activity a start function on its companion, so callers write
 * CrimeDetailsActivity.start(context, addressId). Every one forwards to startDetails with its own
 * class, which builds an explicit Intent and launches it from the given context. Only the
 * Activities detail starter takes an Activity rather than a Context.
 */
package app.propertydetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.veldavan.veldavan.propertyDetails.activitiesAndShopping.ActivitiesDetailActivity
import com.veldavan.veldavan.propertyDetails.comparableProperties.ComparablePropertiesActivity
import com.veldavan.veldavan.propertyDetails.crime.CrimeDetailsActivity
import com.veldavan.veldavan.propertyDetails.details.PropertyDetailItemsActivity
import com.veldavan.veldavan.propertyDetails.mortgageCalculator.MortgageCalculatorActivity
import com.veldavan.veldavan.propertyDetails.neighborhoodInsighs.NeighborhoodInsightsActivity
import com.veldavan.veldavan.propertyDetails.rentalEstimate.RentalEstimateDetailsActivity
import com.veldavan.veldavan.propertyDetails.saleHistory.SalesHistoryDetailsActivity
import com.veldavan.veldavan.propertyDetails.schools.SchoolsDetailsActivity

/*
 * The property details screen opens each detail activity for one address: the activity reads the
 * address id from its "addressId" extra and shows that property's section.
 */

internal fun Context.startDetails(activityClass: Class<out Activity>, addressId: Long) {
    // The id is put in as a Long extra, so a reader must fetch it with getLongExtra; getIntExtra
    // under the same key would find no int and return its default.
    startActivity(Intent(this, activityClass).putExtra("addressId", addressId))
}

/**
 * These starters are extensions on Companion, so each activity class must declare a companion
 * object; each body only chooses which class is passed on.
 */
fun CrimeDetailsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(CrimeDetailsActivity::class.java, addressId)

fun SchoolsDetailsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(SchoolsDetailsActivity::class.java, addressId)

fun SalesHistoryDetailsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(SalesHistoryDetailsActivity::class.java, addressId)

fun RentalEstimateDetailsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(RentalEstimateDetailsActivity::class.java, addressId)

fun ComparablePropertiesActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(ComparablePropertiesActivity::class.java, addressId)

fun PropertyDetailItemsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(PropertyDetailItemsActivity::class.java, addressId)

/**
 * Takes an Activity instead of a Context, so only an activity can launch this section; the extra
 * is set the same way as for the others.
 */
fun ActivitiesDetailActivity.Companion.start(activity: Activity, addressId: Long) =
        activity.startDetails(ActivitiesDetailActivity::class.java, addressId)

fun NeighborhoodInsightsActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(NeighborhoodInsightsActivity::class.java, addressId)

fun MortgageCalculatorActivity.Companion.start(context: Context, addressId: Long) =
        context.startDetails(MortgageCalculatorActivity::class.java, addressId)
