/*
 * Boolean callback that resumes the fragment's postponed enter transition whether the result is
 * true or false.
 */
package app.refinance.calculator

import com.veldavan.veldavan.homeOwner.dashboard.refinance.detail.RefinanceDetailFragment

class RefinanceDetailCallback(val fragmentDetail: RefinanceDetailFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragmentDetail.startPostponedEnterTransition()
    }
}
