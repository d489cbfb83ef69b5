package app.network.auth

import android.content.Context
import t0.Request

fun Request.Builder.addToken(token: String) = apply {
    b("Authorization", "Bearer $token")
}

private fun Request.Builder.addDeviceId(deviceId: String) = apply {
    b("device-id", deviceId)
}

private fun Request.Builder.addPlatformInfo(context: Context) = apply {
    b("X-Platform", "android-" + getAppVersion(context))
}

fun getAppVersion(context: Context): String {
    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    return pInfo.versionName ?: "unknown"
}
