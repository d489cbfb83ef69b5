/*
 * Stores the home id from each received property model on the view model, overwriting any previous
 * value.
 */
package app.address.picker

import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import io.reactivex.functions.Consumer

class HomeDataIdConsumer(val presenter: HomeOwnerQuestionnaireViewModel) : Consumer<HomeOwnerPropertyModel> {
    override fun accept(t: HomeOwnerPropertyModel) {
        // This becomes null when homeData is absent.
        presenter.homeId = t.homeData?.id
    }

}
