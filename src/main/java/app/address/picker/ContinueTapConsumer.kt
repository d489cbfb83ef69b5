/*
 * Forwards each emitted continue tap to the view model's continueTapped; the Unit value itself is
 * ignored.
 */
package app.address.picker

import io.reactivex.functions.Consumer
import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel

class ContinueTapConsumer(private val presenter: HomeOwnerQuestionnaireViewModel) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        presenter.continueTapped()
    }
}
