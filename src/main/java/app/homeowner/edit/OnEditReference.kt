package app.homeowner.edit

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Reference to the view model's onEdit method.
 */
class OnEditReference(receiver: HomeOwnerEditViewModel) :
    FunctionReference(0, receiver), () -> (Unit) {
    override fun invoke() {
        (receiver as HomeOwnerEditViewModel).editsMade = true
    }

    override fun getSignature(): String {
        return "onEdit()V"
    }

    override fun getName(): String {
        return "onEdit"
    }

    override fun getOwner(): KDeclarationContainer {
        return HomeOwnerEditViewModel::class
    }
}
