package app.homeowner

import com.veldavan.veldavan.MainApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import start.Host

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, qualifiers = "w360dp-h720dp")
class MyHomeJobsTest {

    private val host = Host()

    @After
    fun stop() = host.stop()

    @Test
    fun debug() {
        ShadowLog.stream = System.out
        host.start()
        val steps = "tap:OK|tap:Alerts|tap:@id/btnLoginPrompt|wait|tap:OK|tap:@id/email|type:ann@example.com|tap:@id/password|type:larkspur-42|tap:@id/loginButton|wait|tap:My Home|tap:Claim My Home|tap:@id/searchEditText|type:100 Larkspur|wait|tap:100 Larkspur Ln, Fernvale, CA 95490|wait:2"
        steps.split('|').forEach { runCatching { host.step(it) }.onFailure { e -> println("STEP $it failed $e") } }
        val list = host.find("@id/recyclerView") as androidx.recyclerview.widget.RecyclerView
        list.scrollToPosition(4)
        host.settle()
        val card = generateSequence<android.view.View>(host.find("Nearby Home Sales")) { it.parent as? android.view.View }
            .first { it is app.nearby.view.NearbyHomeSalesCard }
        println("=== click " + card)
        card.performClick()
        host.settle()
        println(host.screen().lines().filter { "fragment" in it }.joinToString("\n"))
    }
}
