/*
 * Starts MainApplication under Robolectric with a stored dark night mode and a device fingerprint,
 * then checks what the start sets up: the number of Koin modules, a set of resolvable services,
 * the notification channels, and the night mode read from the prefs. The second test scans the
 * Kotlin sources under target/sources for injected types and asks Koin for each one. After each
 * test, Koin is stopped, Sentry is closed and the default night mode is reset, because all three
 * are process-wide and would otherwise carry over into the next test.
 */
package com.veldavan.veldavan

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.io.File

/** Starts the app as a device would: Robolectric's own start returns early, so the test calls onCreate itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Before
    fun startAsADevice() {
        // packageName + "_preferences" is the name of the default SharedPreferences file. The
        // night mode is stored before onCreate so that the start reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("nightMode", AppCompatDelegate.MODE_NIGHT_YES).commit()
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        app.onCreate()
    }

    @After
    fun stop() {
        stopKoin().also { io.sentry.Sentry.close() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun startWiresTheServicesChannelsAndTheme() {
        val koin = KoinContextHandler.get()
        // the app's 32 modules, the nearby-homes module it never registered, and the two that androidContext() adds
        assertEquals(32 + 1 + 2, koin._modules.size)
        listOf(
            "app.property.viewed.ViewedPropertyRepository", "app.di.HomeDataService",
            "com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService",
            "app.analytics.AnalyticsUtility", "app.auth.session.LoginStatusService", "app.alerts.di.AlertRepository"
        ).forEach { assertNotNull(it, koin.getOrNull<Any>(Class.forName(it).kotlin, null, null)) }
        assertNotNull(koin.getOrNull<SharedPreferences>(SharedPreferences::class, null, null))

        val notifications = app.getSystemService(NotificationManager::class.java)
        listOf(R.string.default_channel_id, R.string.saved_search_channel_id, R.string.watchlist_channel_id)
            .forEach { assertNotNull(notifications.getNotificationChannel(app.getString(it))) }

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun everyTypeTheCodeInjectsResolves() {
        val koin = KoinContextHandler.get()
        val types = injectedTypes()
        // This guards the scan itself: an empty or wrong source directory would find no types, and
        // the test would then pass with nothing unresolved.
        assertTrue(types.toString(), types.size > 20)
        // runCatching turns both a class that cannot be loaded and a definition that throws into
        // null, so each counts as unresolved.
        val unresolved = types.filter { type ->
            runCatching { koin.getOrNull<Any>(Class.forName(type).kotlin, null, null) }.getOrNull() == null
        }
        assertTrue("No Koin definition for: $unresolved", unresolved.isEmpty())
    }

    /** The types the compiled sources take from Koin with `by inject()` or `get<T>()`, as class names. */
    private fun injectedTypes(): Set<String> {
        // The three alternatives match "name: Type by inject()", "by inject<Type>()" and
        // "get<Type>()". Only one group is filled per match, and the drop(1).first step below
        // picks that group.
        val pattern = Regex("""(?:\w+\s*:\s*([\w.]+)\??\s+by\s+inject\(\)|by\s+inject<([\w.]+)>\(\)|\bget<([\w.]+)>\(\))""")
        return File("target/sources").walk().filter { it.extension == "kt" }.flatMap { file ->
            val text = file.readText()
            val pkg = Regex("""^package ([\w.]+)""", RegexOption.MULTILINE).find(text)?.groupValues?.get(1)
            // Maps each simple name or alias to its full import. For example, "import a.b.Foo as
            // Bar" gives Bar to a.b.Foo, and "import a.b.Foo" gives Foo to a.b.Foo.
            val imports = Regex("""^import ([\w.]+)(?: as (\w+))?\s*$""", RegexOption.MULTILINE).findAll(text)
                .associate { (it.groupValues[2].ifEmpty { it.groupValues[1].substringAfterLast('.') }) to it.groupValues[1] }
            pattern.findAll(text).map { match -> match.groupValues.drop(1).first { it.isNotEmpty() } }
                .map { name -> className(name, imports, pkg) }
        }.toSet()
    }

    private fun className(name: String, imports: Map<String, String>, pkg: String?): String {
        val head = name.substringBefore('.')
        // An imported head is replaced by its import path and the rest is kept. A dotted name that
        // is not imported is taken as already qualified. A bare name is placed in the file's own
        // package.
        val full = imports[head]?.let { it + name.removePrefix(head) } ?: if ('.' in name) name else "$pkg.$name"
        // Tries up to three forms, each turning one more trailing dot into $ for nested classes:
        // a.b.Outer.Inner, then a.b.Outer$Inner, then a.b$Outer$Inner. The first form that loads
        // wins. If none loads, Context maps to android.content.Context and any other name stays as
        // resolved.
        return generateSequence(full) { n -> n.substringBeforeLast('.', "").takeIf { it.isNotEmpty() }?.let { it + '$' + n.substringAfterLast('.') } }
            .take(3).firstOrNull { runCatching { Class.forName(it) }.isSuccess } ?: when (name) {
            "Context" -> "android.content.Context"
            else -> full
        }
    }
}
