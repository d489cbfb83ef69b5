package app.address.picker

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

class HomeDataIdConsumer(val presenter: QuestionnaireViewModel) : s0.a.e0.f<HomeOwnerPropertyModel> {
    override fun accept(t: HomeOwnerPropertyModel) {
        presenter.homeId = t.homeData?.id
    }

}
