package com.veldavan.logging

/**
 * Records the app's network calls as breadcrumbs on the Sentry tree, so that a reported error carries them.
 */
object NetworkLogger {

    var tree: SentryTree? = null

    fun logRequest(url: String, method: String) {
        tree?.breadcrumb("http", "$method $url", emptyMap())
    }

    fun logResponse(url: String, method: String, data: Map<String, String>) {
        tree?.breadcrumb("http", "$method $url", data)
    }
}
