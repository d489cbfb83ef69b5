/*
 * Request.Builder extensions that set headers. Each returns the same builder so calls can chain,
 * and header() replaces any earlier value of that name.
 */
package app.network.auth

import android.content.Context
import okhttp3.Request

fun Request.Builder.addToken(token: String) = apply {
    header("Authorization", "Bearer $token")
}

fun Request.Builder.addDeviceId(deviceId: String) = apply {
    header("device-id", deviceId)
}

fun Request.Builder.addPlatformInfo(context: Context) = apply {
    header("X-Platform", "android-" + getAppVersion(context))
}

fun getAppVersion(context: Context): String {
    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    // A null versionName yields "unknown", so X-Platform becomes "android-unknown".
    return pInfo.versionName ?: "unknown"
}
