/*
 * Shows a form for editing the user's first name, last name, city, state and zip, filled from a
 * shared view model, and saves the edits through that model's loginSignUpService. onCreate
 * switches the window to adjust-resize and keeps the old soft-input mode, which onDestroy puts
 * back. onResume subscribes to keyboard heights and user details, and onPause drops both. A save
 * click sends the form to the server and logs an analytics event; on success it finishes the host
 * activity, and on failure it shows server field errors on the matching inputs.
 */
package app.profile.edit

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import app.ui.alert.AlertPresenter
import app.rx.disposedBy
import com.veldavan.dal.network.services.loginSignup.models.UserDetailsUpdate
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.keyboard.KeyboardHeightProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import android.widget.Button
import android.widget.EditText
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.HttpException
import io.reactivex.Completable

class EditProfileFragment: Fragment(), KoinComponent {

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    private lateinit var model: UserProfileViewModel
    /**
     * Stays null if there was no activity at onCreate, and then onDestroy restores nothing.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Holds the keyboard height subscription, from onResume until onPause.
     */
    private val viewDisposables = CompositeDisposable()

    private val analyticsUtility: AnalyticsUtility by inject()

    /**
     * Holds the user details subscription, with the same onResume to onPause lifetime as
     * viewDisposables.
     */
    private val modelDisposables = CompositeDisposable()

    /**
     * Holds save requests from the click until onDestroyView, so a save keeps running while the
     * screen is paused.
     */
    private val saveDisposables = CompositeDisposable()

    /**
     * These getters look the view up again on each access through requireView, which throws
     * outside the span from onCreateView to onDestroyView.
     */
    private val saveButton: Button get() = requireView().findViewById(R.id.saveButton)
    private val progressBar: View get() = requireView().findViewById(R.id.progressBar)
    private val emailTextView: TextView get() = requireView().findViewById(R.id.emailTextView)
    private val firstNameEditText: EditText get() = requireView().findViewById(R.id.firstNameEditText)
    private val lastNameEditText: EditText get() = requireView().findViewById(R.id.lastNameEditText)
    private val cityEditText: EditText get() = requireView().findViewById(R.id.cityEditText)
    private val stateEditText: EditText get() = requireView().findViewById(R.id.stateEditText)
    private val zipEditText: EditText get() = requireView().findViewById(R.id.zipEditText)
    private val containerLayout: View get() = requireView().findViewById(R.id.containerLayout)
    private val mainScrollView: View get() = requireView().findViewById(R.id.mainScrollView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.layout_edit_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast needs the view's context to be an AppCompatActivity; any other context throws
        // ClassCastException.
        keyboardHeightProvider = KeyboardHeightProvider(view.context as AppCompatActivity)

        // Share the view model with the parent fragment when there is one
        model = ViewModelProvider(parentFragment ?: this).get(UserProfileViewModel::class.java)

        saveButton.setOnClickListener {
            handleLoading(true)

            val first = firstNameEditText.text.toString()
            val last = lastNameEditText.text.toString()
            val city = cityEditText.text.toString()
            val state = stateEditText.text.toString()
            val zip = zipEditText.text.toString()

            val userDetails = UserDetailsUpdate(
                firstName = first,
                lastName = last,
                zipCode = zip,
                city = city,
                state = state
            )
            // The model gets the typed values before the request, whatever the outcome. If
            // userWorkflow has no userId, the chain below fails at once with a plain Throwable, so
            // handleError only clears the field errors and logs it.
            model.showUserDetails(userDetails)

            (model.userWorkflow.userId?.let { userId ->
                model.loginSignUpService
                    .saveUserDetails(userId, userDetails)
            } ?: Completable.error(Throwable("Unexpected: did not find user ID")))
                .observeOnMainCompletable()
                .subscribe(
                    {
                        // The as? cast means a context that is not an Activity leaves the screen
                        // open after a successful save.
                        handleLoading(false)
                        (context as? Activity)?.finish()
                    },
                    {
                        handleLoading(false)
                        handleError(it)
                    }
                ).disposedBy(saveDisposables)

            // Runs right after subscribing, so the event is sent whether or not the save succeeds.
            // Null fields become empty strings, and "name" is trimmed: first "Ann" with a null
            // last name gives "Ann".
            analyticsUtility.logEvent(
                AnalyticsTracker.EventName.SaveProfileInfo,
                AnalyticsTracker.EventCategory.Profile,
                sessionKey = AnalyticsTracker.AnalyticsKey.UserDetailsKey(
                    hashMapOf(
                        "first_name" to (userDetails.firstName
                            ?: ""),
                        "last_name" to (userDetails.lastName
                            ?: ""),
                        "user_city" to (userDetails.city
                            ?: ""),
                        "user_state" to (userDetails.state
                            ?: ""),
                        "user_zip" to (userDetails.zipCode
                            ?: ""),
                        "name" to "${userDetails.firstName
                            ?: ""} ${userDetails.lastName ?: ""}".trim()
                    )
                )
            )
        }
    }

    override fun onDestroyView() {
        // Disposing here stops the save callbacks from reaching requireView after the view is
        // gone, which would throw.
        saveDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        savedSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onResume() {
        super.onResume()

        keyboardHeightProvider.heightObservable
            .subscribe { height ->
                updateScrollViewForKeyboardHeight(height)
            }.disposedBy(viewDisposables)

        // Each emission overwrites whatever the user has typed so far.
        model.userEditDetails
            .observeOnMainObservable()
            .subscribe({ user ->
                emailTextView.text = user.email
                firstNameEditText.setText(user.firstName, TextView.BufferType.EDITABLE)
                lastNameEditText.setText(user.lastName, TextView.BufferType.EDITABLE)
                cityEditText.setText(user.city, TextView.BufferType.EDITABLE)
                stateEditText.setText(user.state, TextView.BufferType.EDITABLE)
                zipEditText.setText(user.zipCode, TextView.BufferType.EDITABLE)
            }, {
                // The subscription ends after an error, so no further details arrive until the
                // next onResume subscribes again.
                AlertPresenter.show(requireContext(), resources.getString(R.string.unable_to_retrieve_user_details))
                it.printStackTrace()
            }).disposedBy(modelDisposables)
    }

    override fun onPause() {
        super.onPause()

        // clear rather than dispose keeps both containers usable for the adds in the next
        // onResume.
        modelDisposables.clear()
        viewDisposables.clear()
    }

    private fun handleError(error: Throwable) {
        val errors = mutableMapOf<String, String?>()

        if (error is HttpException) {
            // The error body can be read only once, so it is read into a string here.
            val errorBody = error. response()?.errorBody()?.string()

            if (errorBody != null) {
                try {
                    val responseBody = JSONObject(errorBody)
                    // Expects a body shaped like {"errors": {"city": ["must be present", ...]}}. A
                    // missing key or another shape throws JSONException, which is caught, and
                    // errors stays empty.
                    val errorObj = responseBody.getJSONObject("errors")

                    val keys = errorObj.keys()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        val array = errorObj.getJSONArray(key)
                        // Keeps only the first message for each field and capitalises its first
                        // letter, so "must be present" becomes "Must be present".
                        val msg = array?.get(0)?.toString()?.let { it.replaceFirstChar { c -> c.titlecase() } }

                        errors[key] = msg
                    }
                } catch (ex: Exception) {
                    // Unparseable error body: fields are shown without errors
                }
            }
        }

        // Every field is assigned each time, so a field with no server error gets null and loses
        // any error shown from an earlier attempt. The server key "zip_code" maps to the zip
        // input.
        firstNameEditText.error = errors["first_name"]
        lastNameEditText.error =  errors["last_name"]
        cityEditText.error = errors["city"]
        stateEditText.error = errors["state"]
        zipEditText.error = errors["zip_code"]

        // Generic Error Handler
        Timber.e(error)
    }

    /**
     * While loading, the button is disabled, so further taps can't start a second save until the
     * current one calls back.
     */
    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            saveButton.text = null
            progressBar.visibility = View.VISIBLE
            saveButton.isEnabled = false
        }
        else {
            saveButton.text = "Save"
            progressBar.visibility = View.INVISIBLE
            saveButton.isEnabled = true
        }
    }

    private fun updateScrollViewForKeyboardHeight(height: Int) {
        activity?.let {

            // Calculate the height of screen
            val point = Point()
            // Fills point with the display size in pixels; only the height, point.y, is used
            // below.
            it.windowManager.defaultDisplay.getSize(point)

            val containerLayoutParams = containerLayout.layoutParams
            val scrollViewParams = mainScrollView.layoutParams

            // If keyboard is closed
            if (height == 0) {
                // A height of 0 means the keyboard is closed, and the scroll view takes the
                // container's layout sizes, which may be MATCH_PARENT or WRAP_CONTENT constants
                // rather than pixels.
                scrollViewParams.width = containerLayoutParams.width
                scrollViewParams.height = containerLayoutParams.height

                mainScrollView.layoutParams = scrollViewParams
                mainScrollView.requestLayout()
            }
            // If keyboard is open, set the height
            else {
                // Fits the scroll view into the screen above the keyboard. For example, a 2000 px
                // display with a 700 px keyboard gives a 1300 px scroll view.
                scrollViewParams.height = point.y - height

                mainScrollView.layoutParams = scrollViewParams
                mainScrollView.requestLayout()
            }
        }
    }
}
