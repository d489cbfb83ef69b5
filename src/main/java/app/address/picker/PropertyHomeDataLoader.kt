package app.address.picker

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import s0.a.w

class PropertyHomeDataLoader(private val presenter: QuestionnaireViewModel, val timeoutMillis: Long) : s0.a.e0.n<HomeOwnerPropertyModel, w<HomeOwnerPropertyModel>> {
    override fun apply(homeOwnerPropertyModel: HomeOwnerPropertyModel): w<HomeOwnerPropertyModel>? {
        // Only fetch the home data when the model does not carry it yet
        return if (homeOwnerPropertyModel.homeData == null) {
            presenter.getHomeOwnerRepository.fetchHomeData(timeoutMillis)
                    .n(HomeDataToPropertyMapper(homeOwnerPropertyModel))
        } else {
            w.m(homeOwnerPropertyModel)
        }
    }
}
