package start

import com.veldavan.veldavan.MainApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (`tools/start`), not a test: opens the app against the stand-in back end with the intent of
 * START_INTENT (or the launcher's) on a device whose location is START_LOCATION (`LAT,LNG`, or none), carries out
 * the steps of START_STEPS (one a line) and writes what the screen shows after each, as step-NN.txt and step-NN.png,
 * into target/start. Surefire runs it only when asked (`-Dtest=Start`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun run() {
        val out = File("target/start").apply { deleteRecursively() }
        val steps = System.getenv("START_STEPS").orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
        val host = Host().apply { location = System.getenv("START_LOCATION")?.takeIf { it.isNotBlank() }?.let { Host.location(it) } }
        try {
            host.start(System.getenv("START_INTENT")?.takeIf { it.isNotBlank() }?.let { Host.intent(it.trim()) })
            host.write(out, "step-00")
            steps.forEachIndexed { i, step ->
                val name = "step-%02d".format(i + 1)
                try {
                    host.step(step)
                } catch (e: Throwable) {
                    File(out, "$name.txt").writeText("$step failed: $e\n")
                    throw e
                }
                host.write(out, name)
                File(out, "$name.txt").appendText("after: $step" + (if (step.substringBefore(':') in listOf("tap", "hold", "swipe")) " (${host.touched})" else "") + "\n")
            }
        } finally {
            host.stop()
        }
    }
}
