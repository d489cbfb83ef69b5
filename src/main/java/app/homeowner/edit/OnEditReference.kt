/*
 * Function reference standing in for HomeOwnerEditViewModel.onEdit: invoking it sets editsMade on
 * the receiver, while the overrides report the name, JVM signature and owning class to reflection.
 */
package app.homeowner.edit

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Reference to the view model's onEdit method.
 */
class OnEditReference(receiver: HomeOwnerEditViewModel) :
    FunctionReference(0, receiver), () -> Any? {
    override fun invoke() {
        (receiver as HomeOwnerEditViewModel).editsMade = true
    }

    override fun getSignature(): String {
        return "onEdit()V"
    }

    override val name: String get() {
        return "onEdit"
    }

    override fun getOwner(): KDeclarationContainer {
        return HomeOwnerEditViewModel::class
    }
}
