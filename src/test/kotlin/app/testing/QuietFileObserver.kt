package app.testing

import android.os.FileObserver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * FileObserver for the tests (robolectric.properties): watches nothing. Robolectric's own shadow opens a
 * WatchService (an inotify instance) for each FileObserver and never closes it, and every app start makes
 * Sentry's envelope observer, so a whole suite ran out of the machine's 128 inotify instances.
 */
@Implements(FileObserver::class)
class QuietFileObserver {
    /**
     * Each constructor does nothing, so no WatchService and no inotify instance is opened.
     */
    @Implementation protected fun __constructor__(path: String, mask: Int) = Unit
    @Implementation protected fun __constructor__(file: File, mask: Int) = Unit
    @Implementation protected fun __constructor__(files: List<File>, mask: Int) = Unit
    /**
     * Watching is a no-op, so onEvent is never called in a test.
     */
    @Implementation protected fun startWatching() = Unit
    @Implementation protected fun stopWatching() = Unit
}
