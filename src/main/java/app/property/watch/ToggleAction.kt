package app.property.watch

/**
 * Wraps a view model as a no-argument function that toggles its watch state.
 */
class ToggleAction(private val viewModel: PropertyWatchViewModel): () -> Unit {
    override fun invoke() {
        viewModel.toggle()
    }
}
