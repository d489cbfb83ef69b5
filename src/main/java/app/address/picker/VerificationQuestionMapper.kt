/*
 * Pairs each received VerificationQuestionData with the property model captured at construction
 * and wraps the pair in an Optional, so downstream steps get both values together.
 */
package app.address.picker

import app.ui.text.Optional
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData
import io.reactivex.functions.Function

class VerificationQuestionMapper(private val propertyModel: HomeOwnerPropertyModel): Function<VerificationQuestionData, Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>>> {
    override fun apply(t: VerificationQuestionData): Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>> {
        return Optional(Pair(propertyModel, t))
    }
}
