/*
 * Hosts the profile editor by placing a single EditProfileFragment in the container of
 * activity_edit_profile.
 */
package com.veldavan.veldavan.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.FrameBaseBinding
import app.profile.edit.EditProfileFragment
import com.veldavan.veldavan.R
import androidx.appcompat.app.AppCompatActivity

class EditProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FrameBaseBinding>(this, R.layout.activity_edit_profile)
        var fragment: Fragment? = null
        val fm = supportFragmentManager
        val tag = EditProfileFragment::class.java.name
        // Looks for an existing fragment first by its class-name tag and then by container id, so
        // a fragment restored by the fragment manager after recreation is reused rather than a
        // second one being added.
        fragment = fm.findFragmentByTag(tag)

        if (fragment == null) {
            fragment = fm.findFragmentById(R.id.container)
        }

        // A new instance is added when nothing was found or when the container holds a fragment of
        // another type.
        if (fragment == null || fragment !is EditProfileFragment) {
            fragment = EditProfileFragment()
            val ft = fm.beginTransaction()
            ft.add(R.id.container, fragment, tag)
            ft.commit()
        }
    }
}
