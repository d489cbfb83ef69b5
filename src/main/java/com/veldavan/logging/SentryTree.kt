/*
 * A Timber tree that initializes Sentry with the given DSN when it is constructed and then handles
 * only warnings and above. Errors are captured in Sentry, as the throwable when there is one and
 * otherwise as an error-level message. Warnings become breadcrumbs, which breadcrumb() also
 * records when NetworkLogger calls it directly.
 */
package com.veldavan.logging

import android.content.Context
import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import timber.log.Timber

/**
 * Timber tree that reports the app's logs to Sentry: warnings become breadcrumbs, errors are captured.
 */
class SentryTree(dsn: String, context: Context) : Timber.Tree() {

    init {
        SentryAndroid.init(context) { options -> options.dsn = dsn }
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.ERROR) {
            // When a throwable is present, only it is captured and the message text is not sent.
            if (t != null) Sentry.captureException(t) else Sentry.captureMessage(message, SentryLevel.ERROR)
        } else {
            breadcrumb(tag ?: "log", message, emptyMap())
        }
    }

    fun breadcrumb(category: String, message: String, data: Map<String, String>) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = category
        breadcrumb.message = message
        data.forEach { (key, value) -> breadcrumb.setData(key, value) }
        Sentry.addBreadcrumb(breadcrumb)
    }
}
