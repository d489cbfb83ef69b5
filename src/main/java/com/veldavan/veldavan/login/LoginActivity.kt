/*
 * Hosts the login flow. It picks sign-up or login mode from the launching intent and shows a
 * LoginFragment in that mode unless a LoginFragment is already present. On every start it asks the
 * Google credentials API for saved password credentials. The activity result stays RESULT_CANCELED
 * until the fragment reports completion through onDone, which sets RESULT_OK and finishes. Back
 * presses are first offered to the first fragment when it is Toggleable.
 */
package com.veldavan.veldavan.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.animation.Toggleable
import app.login.LoginCallback
import app.login.LoginFragment
import app.login.LoginMode
import app.login.ResolutionListener
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.veldavan.veldavan.R

class LoginActivity : AppCompatActivity(), LoginCallback {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This default means that leaving by any route other than onDone reports cancellation to
        // the caller.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.activity_login)
        val fragmentManager: FragmentManager = supportFragmentManager
        val data: Uri? = intent.data
        var isSignup = false
        val extras: Bundle? = intent.extras
        // The sign-up URI, or no extras at all, opens the sign-up screen.
        if (data != null && data.toString() == getString(R.string.intent_signup_uri)) {
            isSignup = true
        } else if (extras != null) {
            // Only the value 1 selects sign-up. A value of 0, a missing key or any other value
            // selects login.
            isSignup = when (extras["loginState"]) {
                0 -> false
                1 -> true
                else -> false
            }
        } else {
            isSignup = true
        }

        val tag = LoginFragment::class.java.name
        // The lookup tries the tag, then the container id, so a fragment restored after recreation
        // is reused rather than replaced.
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = fragmentManager.findFragmentById(R.id.fragment_container)
        }
        if (fragment == null || fragment !is LoginFragment) {
            fragment = LoginFragment()
            val bundle = Bundle()
            // The mode is passed under the same loginState key, but as a LoginMode value rather
            // than the integer read from the intent.
            bundle.putSerializable("loginState", if (isSignup) LoginMode.Signup else LoginMode.Login)
            fragment.arguments = bundle
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment, tag)
            transaction.commit()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == RC_READ && resultCode == RESULT_OK) {
            val credential = data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential") as Credential
        }
    }

    public override fun onBackPressed() {
        val currentFragment = supportFragmentManager.fragments.firstOrNull()
        // A Toggleable fragment whose isEnabled() returns true keeps the activity open. With no
        // fragments, or a fragment that is not Toggleable, the default back handling runs.
        val handled = (currentFragment as? Toggleable)?.isEnabled() ?: false
        if (!handled) {
            super.onBackPressed()
        }
    }

    /**
     * Because this runs on each start, returning to the activity issues a new credential request.
     */
    public override fun onStart() {
        super.onStart()
        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        val credentialsClient = Credentials.getClient(this, options)
        val request = CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .build()
        // Asks for saved credentials; the result is handled by ResolutionListener.
        credentialsClient.request(request).addOnCompleteListener(ResolutionListener<CredentialRequestResponse>(this))
    }

    public override fun onDone() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The request code that onActivityResult matches before reading the credential extra.
         */
        private const val RC_READ = 14664
    }
}
