/*
 * Contract for delaying an enter transition and starting it later.
 */
package app.propertydetails

interface TransitionPostponer {

    fun postponeEnterTransition()

    fun startPostponedEnterTransition()

}
