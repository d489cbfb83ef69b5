// Stands in for com.google.android.gms.oss.licenses.OssLicensesActivity of Google's play-services-oss-licenses
// (no registry here serves it): shows one library's licence, the bytes "offset:length" of the app's raw resource
// third_party_licenses that OssLicensesMenuActivity hands on, under the library's name.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("name")
        val (offset, length) = intent.getStringExtra("license")!!.split(':').map { it.toInt() }
        val licenses = resources.openRawResource(rawId("third_party_licenses")).use { it.readBytes() }
        val text = TextView(this)
        text.text = String(licenses, offset, length, Charsets.UTF_8)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
