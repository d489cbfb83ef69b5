// Stands in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity of Google's play-services-oss-licenses
// (no registry here serves it): the screen that lists the app's libraries, read as the library reads them from the
// app's raw resource third_party_license_metadata (a line "offset:length name" for each library, sorted by name);
// a tap on a library opens OssLicensesActivity with its licence. Only what the app uses.
package com.google.android.gms.oss.licenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val libraries = resources.openRawResource(rawId("third_party_license_metadata")).bufferedReader().readLines()
            .filter { it.isNotBlank() }
            .map { line -> line.substringAfter(' ') to line.substringBefore(' ') }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, libraries.map { it.first })
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, OssLicensesActivity::class.java)
                .putExtra("name", libraries[position].first)
                .putExtra("license", libraries[position].second))
        }
        setContentView(list)
    }
}

/** The id of the app's raw resource [name], which the oss-licenses Gradle plugin would generate. */
internal fun Context.rawId(name: String) = resources.getIdentifier(name, "raw", packageName)
