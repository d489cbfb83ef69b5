package app.testing

import start.Host

/** Whether a view on the screen shows [text] as its whole text. */
fun Host.shows(text: String) = "\"$text\"" in screen()

/** The steps; the dialog that tells of the missing Google Play services is closed whenever it shows. */
fun Host.steps(vararg steps: String) = steps.forEach { step ->
    if (step == "tap:OK" && !shows("OK")) return@forEach
    runCatching { this.step(step) }.onFailure { throw AssertionError("$step: ${it.message}\n${screen()}", it) }
}
