/*
 * Function object that forwards each call to the host's onEdit.
 */
package app.homeowner.edit

class OnEditReference4(private val host: HomeOwnerEditViewModel) : () -> Unit {
    override fun invoke() {
        host.onEdit()
    }
}
