/*
 * Makes sure a property model carries home data before it continues down an RxJava chain. A model
 * that already has home data passes through unchanged; otherwise the data is fetched from the view
 * model's repository.
 */
package app.address.picker

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

class PropertyHomeDataLoader(private val presenter: HomeOwnerQuestionnaireViewModel, val timeoutMillis: Long) : Function<HomeOwnerPropertyModel, Single<HomeOwnerPropertyModel>> {
    override fun apply(homeOwnerPropertyModel: HomeOwnerPropertyModel): Single<HomeOwnerPropertyModel> {
        // Only fetch the home data when the model does not carry it yet
        return if (homeOwnerPropertyModel.homeData == null) {
            // timeoutMillis goes straight to claimHomeSingle, and the fetched HomeData is combined
            // with the input's property into a new model.
            presenter.homeOwnerRepository.claimHomeSingle(timeoutMillis)
                    .map(HomeDataToPropertyMapper(homeOwnerPropertyModel))
        } else {
            Single.just(homeOwnerPropertyModel)
        }
    }
}
