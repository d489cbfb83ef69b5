package app.input

/** The action a text watcher runs with the new text of its field: hands the text to [handler]. */
class TextChangeAction(private val handler: (String?) -> Unit) : (String?) -> Unit {
    override fun invoke(text: String?) {
        handler(text)
    }
}
