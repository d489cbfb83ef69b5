/*
 * Maps the checked radio button to a pre-approval answer: noPreApproved gives false,
 * yesPreApproved gives true, and any other id is ignored.
 */
package app.findagent.preapproval

import android.widget.RadioGroup
import com.veldavan.veldavan.R

class PreApprovedCheckListener(private val viewModel: PreApprovalViewModel) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
        when (checkId) {
            R.id.noPreApproved -> viewModel.setPreApproved(false)
            R.id.yesPreApproved -> viewModel.setPreApproved(true)
        }
    }
}
