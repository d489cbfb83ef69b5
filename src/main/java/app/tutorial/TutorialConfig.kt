/*
 * Ties one step's content to a target view id and preference key.
 */
package app.tutorial

data class TutorialConfig(val viewModel: TutorialViewModel, val viewId: Int, val prefsId: String)
