@file:JvmName("UiExtensionsKt")
@file:JvmMultifileClass

package com.quaderel.app.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

/** The permanent "offline" snackbar currently shown, if any (one for the whole app). */
private var offlineSnackbar: WeakReference<Snackbar>? = null

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** The controller of the main navigation host (R.id.main_nav_host_fragment). */
fun Activity.findMainNavController(): NavController =
    Navigation.findNavController(this, R.id.main_nav_host_fragment)

/**
 * Navigates with the main controller; an action the current destination does not know (a double
 * tap that already left the screen) is ignored instead of crashing.
 */
fun Activity.navigateSafely(directions: NavDirections) {
    try {
        findMainNavController().navigate(directions)
    } catch (exception: IllegalArgumentException) {
    } catch (exception: IllegalStateException) {
    }
}

/** [navigateSafely] with navigation options (such as a single-top launch). */
fun Activity.navigateSafely(directions: NavDirections, navOptions: NavOptions?) {
    try {
        findMainNavController().navigate(directions, navOptions)
    } catch (exception: IllegalArgumentException) {
    } catch (exception: IllegalStateException) {
    }
}

/** Fragment form of [navigateSafely]: navigates with this fragment's controller. */
fun Fragment.navigateSafelyFromFragment(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    try {
        if (extras != null) {
            NavHostFragment.findNavController(this).navigate(directions, extras)
        } else {
            NavHostFragment.findNavController(this).navigate(directions, navOptions)
        }
    } catch (exception: IllegalArgumentException) {
    } catch (exception: IllegalStateException) {
    }
}

@JvmName("navigateSafelyFromFragmentOf")
fun navigateSafelyFromFragment(fragment: Fragment, directions: NavDirections) =
    fragment.navigateSafelyFromFragment(directions)

/** Shows [message] in a snackbar over [view] with the given background colour. */
fun showSnackbarOn(
    view: View,
    message: String,
    @ColorRes colorResId: Int,
    duration: Int? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null
): Snackbar {
    val snackbar = Snackbar.make(view, message, duration ?: Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, colorResId))
    if (actionText != null && action != null) {
        snackbar.setAction(actionText) { action() }
    }
    snackbar.show()
    return snackbar
}

fun Activity.showSnackbar(
    message: String,
    @ColorRes colorResId: Int,
    duration: Int? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    showSnackbarOn(findViewById(android.R.id.content), message, colorResId, duration, actionText, action)
}

fun Activity.showSnackbarSimple(message: String, @ColorRes colorResId: Int) =
    showSnackbar(message, colorResId)

fun Fragment.showSnackbarFromFragment(
    message: String,
    @ColorRes colorResId: Int,
    duration: Int? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    val activity = activity
    if (activity != null) {
        activity.showSnackbar(message, colorResId, duration, actionText, action)
    } else {
        view?.let { showSnackbarOn(it, message, colorResId, duration, actionText, action) }
    }
}

/** Keeps an "offline" snackbar on screen until [hideOfflineBanner] is called. */
fun Activity.showPermanentOfflineSnackbar() {
    if (offlineSnackbar?.get()?.isShownOrQueued == true) return
    offlineSnackbar = WeakReference(
        showSnackbarOn(
            findViewById(android.R.id.content),
            getString(R.string.connection_offline_text),
            R.color.snackbar_grey_background_color,
            Snackbar.LENGTH_INDEFINITE
        )
    )
}

fun Fragment.showPermanentOfflineSnackbar() {
    activity?.showPermanentOfflineSnackbar()
}

fun Activity.hideOfflineBanner() {
    offlineSnackbar?.get()?.dismiss()
    offlineSnackbar = null
}

fun Fragment.hideOfflineBanner() {
    activity?.hideOfflineBanner()
}

/** Sets the title of the main app bar (MeetingAppBar's title view). */
fun Fragment.setToolbarTitle(title: String?) {
    activity?.findViewById<TextView>(R.id.appbar_title)?.text = title
}

fun Fragment.setToolbarElevated() {
    activity?.findViewById<View>(R.id.main_toolbar)?.elevation = 4 * resources.displayMetrics.density
}

fun Fragment.resetToolbarElevation() {
    activity?.findViewById<View>(R.id.main_toolbar)?.elevation = 0f
}

/** Pads [view] at the bottom by the system window inset (keyboard, navigation bar). */
fun Fragment.applyInsetsListener(view: View) {
    view.setOnApplyWindowInsetsListener { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
        insets
    }
    view.requestApplyInsets()
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Fragment.hideKeyboard() {
    view?.let { view -> activity?.hideKeyboard(view) }
}

fun Picasso.loadImage(url: String?, target: ImageView) {
    load(url).into(target)
}

fun Picasso.loadImageWithPlaceholder(url: String?, target: ImageView) {
    load(url).placeholder(R.drawable.placeholder_photo_triangles).into(target)
}

fun Picasso.loadAvatar(url: String?, target: ImageView) {
    load(url).placeholder(R.drawable.icon_contact_person).into(target)
}

fun Picasso.loadAvatarWithoutFade(url: String?, target: ImageView) {
    load(url).noFade().placeholder(R.drawable.icon_contact_person).into(target)
}

/** Shows the "offline" snackbar over [view] for the usual snackbar time. */
fun showOfflineSnackbar(context: Context, view: View) =
    showSnackbarOn(view, context.getString(R.string.connection_offline_text), R.color.snackbar_grey_background_color)

fun View.hideKeyboard() {
    context.hideKeyboard(this)
}

/** Focuses this view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
