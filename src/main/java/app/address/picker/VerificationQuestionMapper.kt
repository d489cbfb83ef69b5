package app.address.picker

import app.ui.text.Optional
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData

class VerificationQuestionMapper(private val propertyModel: HomeOwnerPropertyModel): s0.a.e0.n<VerificationQuestionData, Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>>> {
    override fun apply(t: VerificationQuestionData): Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>>? {
        return Optional(Pair(propertyModel, t))
    }
}
