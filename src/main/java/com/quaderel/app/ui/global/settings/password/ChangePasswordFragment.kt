/*
 * Lets the user change their password: three text fields are validated live by
 * ChangePasswordViewModel, and the change request goes through the same view model. The view model
 * is created lazily, and its initializer registers every LiveData observer the first time it is
 * read, which happens in onViewCreated. The first submit only hands debounced text streams to the
 * view model. The first credentials verdict then either sends the request automatically or leaves
 * it to the next submit. Three flags track whether validation has started, whether the automatic
 * submit is still due, and whether a rejected old password has disabled the button.
 */
package com.quaderel.app.ui.global.settings.password

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.state.progress.EmptyProgressState
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import kotlinx.android.synthetic.main.fragment_change_password.*
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory
import livedata.observeWith as observeLiveData
import app.ui.loading.ProgressBarController
import support.textChanges as afterTextChangeEvents
import io.reactivex.Observable
import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NotAuthenticated
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePasswordFragment : Fragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Observers are registered inside the lazy initializer, so they are attached once, on first
	 * access, with this fragment as lifecycle owner.
	 */
	private val changePasswordViewModel by lazy {
		val viewModel = ViewModelProviders.of(this, viewModelFactory)
			.get(ChangePasswordViewModel::class.java)

		viewModel.stateLiveData.observeLiveData(this) {
			// EmptyProgressState is treated as success, so the button is disabled and tinted grey
			// so the same change cannot be sent again.
			if (it is EmptyProgressState) {
				val message = resources.getString(R.string.change_password_success_message)
				showSnackbarFromFragment(message, R.color.snackbar_green_background_color)
				change_password_button.apply {
					isEnabled = false
					backgroundTintList =
						ColorStateList.valueOf(ContextColorCompat.getColor(requireContext(), R.color.disabled_button_color))
				}
			}
		}
		viewModel.networkLiveData.observeLiveData(this) {
			// A rejected old password disables the button and sets notAuthenticatedPending; the
			// old-password validation observer re-enables the button once that field validates
			// again.
			if (it is NotAuthenticated) {
				change_password_old_password_edit_text.error = getString(R.string.error_password)
				change_password_button.isEnabled = false
				notAuthenticatedPending = true
				val message = resources.getString(R.string.error_not_authenticated)
				showSnackbarFromFragment(message, R.color.snackbar_red_background_color)
			} else {
				showFragmentError(this, it)
			}
		}
		viewModel.oldPasswordValidationLiveData.observeLiveData(this) {
			it?.let {
				if (it) {
					change_password_old_password_edit_text.error = null
					// The button is re-enabled only if NotAuthenticated disabled it, so a button
					// disabled after success stays disabled.
					if (notAuthenticatedPending) {
						notAuthenticatedPending = false
						change_password_button.isEnabled = true
					}
				} else {
					change_password_old_password_edit_text.error = getString(R.string.invalid_password)
				}
			}
		}
		viewModel.newPasswordValidationLiveData.observeLiveData(this) {
			it?.let {
				if (it) {
					change_password_new_password_edit_text.error = null
				} else {
					change_password_new_password_edit_text.error = getString(R.string.invalid_password)
				}
			}
		}
		viewModel.repeatedPasswordValidationLiveData.observeLiveData(this) {
			it?.let {
				if (it) {
					change_password_new_password_confirmation_edit_text.error = null
				} else {
					change_password_new_password_confirmation_edit_text.error =
						getString(R.string.password_doesnt_match)
				}
			}
		}
		viewModel.credentialsValidationLiveData.observeLiveData(this) {
			it?.let {
				// The automatic submit fires only on the first non-null verdict. If that verdict
				// is false, the flag is still cleared, and the user must press the button again
				// after fixing the fields.
				if (it && fieldsValidationPending)
					attemptChangePassword()
				fieldsValidationPending = false
			}
		}

		return@lazy viewModel
	}

	private val loadingScreen by lazy { ProgressBarController(this) }
	private val mainViewModel by lazy {
		// This is the activity's instance, not a fragment-scoped one; the event colours below are
		// read from it.
		ViewModelProviders.of(this.activity!!, viewModelFactory)
			.get(MainViewModel::class.java)
	}

	private var changePasswordRequested = false
	private var fieldsValidationPending = true
	private var notAuthenticatedPending = false

	override fun onAttach(context: Context) {
		// Injection must run first because both lazy view models read viewModelFactory.
		AndroidSupportInjection.inject(this)
		ScreenOnTimeRecorder(ViewTag.ChangePasswordViewTag, null, null).start(this)
		AnalyticsEventLogger.logDisplayScreen(ViewTag.ChangePasswordViewTag)
		super.onAttach(context)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
		: View? = inflater.inflate(R.layout.fragment_change_password, container, false)

	override fun onDestroyView() = super.onDestroyView()

	override fun onPause() {
		super.onPause()
		hideKeyboard()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		applyInsetsListener(change_password_root_coordinator_layout)

		// Reading changePasswordViewModel here runs its lazy initializer and so registers all its
		// observers.
		LoadingScreenObserver(this, loadingScreen, changePasswordViewModel.loadingScreenLiveData)

		// Event colours are optional; when they are null, the layout's own styling is kept.
		mainViewModel.eventColors?.let { colors ->
			val primaryColor = Color.parseColor(colors.primaryColor)
			val secondaryColor = Color.parseColor(colors.secondaryColor)

			with(change_password_old_password_edit_text) {
				setPrimaryColor(primaryColor)
			}
			with(change_password_new_password_edit_text) {
				setPrimaryColor(primaryColor)
			}
			with(change_password_new_password_confirmation_edit_text) {
				setPrimaryColor(primaryColor)
			}
			change_password_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
			change_password_button.setTextColor(secondaryColor)
		}

		change_password_button.setOnClickListener { attemptChangePassword() }
		// Returning true consumes the keyboard action, so the action key on the confirmation field
		// submits just like the button.
		change_password_new_password_confirmation_edit_text.setOnEditorActionListener { _, _, _ ->
			attemptChangePassword()
			true
		}
	}

	// The first attempt only starts validating the text fields; once they are valid the request is sent.
	fun attemptChangePassword() {
		// Later calls send the current field texts directly, without waiting for a new validation
		// verdict.
		if (changePasswordRequested) {
			hideKeyboard()
			changePasswordViewModel.changePassword(
				change_password_old_password_edit_text.text.toString(),
				change_password_new_password_edit_text.text.toString(),
				change_password_new_password_confirmation_edit_text.text.toString()
			)
		} else {
			changePasswordRequested = true
			// Each field is debounced by 500 ms, so typing "ab" and then "c" within 500 ms yields
			// one emission, "abc". This branch runs only once, because changePasswordRequested
			// never resets.
			changePasswordViewModel.observeCredentials(
				Observable.wrap(change_password_old_password_edit_text.afterTextChangeEvents()
					.debounce(500, TimeUnit.MILLISECONDS).map { it.view.text.toString() }),
				Observable.wrap(change_password_new_password_edit_text.afterTextChangeEvents()
					.debounce(500, TimeUnit.MILLISECONDS).map { it.view.text.toString() }),
				Observable.wrap(change_password_new_password_confirmation_edit_text.afterTextChangeEvents()
					.debounce(500, TimeUnit.MILLISECONDS).map { it.view.text.toString() })
			)
		}
	}

	companion object {
		const val NO_FLAGS = 0
	}
}
