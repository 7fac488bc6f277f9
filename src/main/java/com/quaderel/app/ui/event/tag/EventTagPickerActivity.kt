/*
 * Shows a picker of tags for one event, loaded by the view model for the eventId navigation
 * argument. onCreate injects dependencies, builds the list adapter with the view model's updateTag
 * as its callback, tints the save button with the event colors, starts loadTags and fades the
 * screen in. When the view model is first created, it registers three observers. New tag lists are
 * submitted and scrolled to the top after layout, and a TagPlaceholder state closes the screen.
 * Network results either show an error dialog or close the screen. Back, skip and those closing
 * paths all run the same 300 ms fade-out before finish().
 */
package com.quaderel.app.ui.event.tag

import dagger.android.AndroidInjection
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.viamedica.R

import app.analytics.events.AnalyticsEventLogger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import eventtag.EventTagPickerActivityArgs
import eventtag.EventTagPickerClickListener
import eventtag.TagPlaceholder
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_event_tag_picker.*
import app.networkstate.ErrorMessage
import app.networkstate.NoInternet
import app.networkstate.ServerUnavailable
import app.analytics2.ScreenOnTimeRecorder
import app.injection2.ViewModelFactory

class EventTagPickerActivity : AppCompatActivity() {

    @JvmField
    val argsDelegate = navArgs<EventTagPickerActivityArgs>()
    /**
     * The arguments are read from the launching intent's extras the first time they are accessed.
     */
    private val navArgs: EventTagPickerActivityArgs by argsDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _recyclerAdapter: EventTagPickerAdapter

    @JvmField
    val viewModelDelegate = lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(EventTagPickerViewModel::class.java).apply {

                tagsLiveData.observe(this@EventTagPickerActivity) { list ->
                    _recyclerAdapter.submitList(list)
                    with(event_tag_picker_recycler_view) {
                        viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // The listener removes itself at once, so the scroll runs once
                                    // per submitted list and not on every later layout pass.
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    // Shows the freshly laid out list from its top
                                    scrollToPosition(0)
                                }
                            }
                        )
                    }
                }

                stateLiveData.observe(this@EventTagPickerActivity) { state ->
                    if (state is TagPlaceholder) {
                        fadeOutAndFinish()
                    }
                }

                // Offline, server-unavailable and message errors show a dialog and keep the screen
                // open. Any other network value closes the screen.
                networkLiveData.observe(this@EventTagPickerActivity) {
                    when (it) {
                        is NoInternet -> {
                            showErrorDialog(resources.getString(R.string.connection_offline_text))
                        }
                        is ServerUnavailable -> {
                            showErrorDialog(resources.getString(R.string.error_server_unavailable))
                        }
                        is ErrorMessage -> {
                            showErrorDialog(it.message)
                        }
                        else -> {
                            fadeOutAndFinish()
                        }
                    }
                }

            }
    }
    private val _viewModel by viewModelDelegate

    override fun onBackPressed() {
        fadeOutAndFinish()
    }

    /**
     * Closes the screen with the same fade as the back button.
     */
    fun skip() = fadeOutAndFinish()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as dagger-android requires for activities, so
        // viewModelFactory is set before the lazy view model reads it.
        AndroidInjection.inject(this)
        ScreenOnTimeRecorder(ViewTag.UserTagPickerViewTag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(ViewTag.UserTagPickerViewTag)
        super.onCreate(savedInstanceState)
        // Orientation is locked to portrait on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_event_tag_picker)
        // Lets the layout draw behind the system bars. The insets listener below then pads only
        // the bottom edge by the system window inset, so the content stays clear of the bottom
        // bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        event_tag_picker_root_constraint_layout.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                insets.systemWindowInsetBottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        event_tag_picker_container_frame_layout.clipToOutline = true

        // The !! requires event colors to be present at this point; null here throws
        // NullPointerException.
        _recyclerAdapter = EventTagPickerAdapter(
            _viewModel.getEventColors()!!,
            _viewModel::updateTag
        )

        // recycler view config
        with(event_tag_picker_recycler_view) {

            adapter = _recyclerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val itemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            val divider =
                ContextCompat.getDrawable(context, R.drawable.item_space_divider_1dp)
            itemDecoration.setDrawable(divider!!)
            addItemDecoration(itemDecoration)
        }

        // Both strings must be colors that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        _viewModel.getEventColors()?.let { eventColors ->
            val backgroundColor = Color.parseColor(eventColors.mainColor)
            val textColor = Color.parseColor(eventColors.buttonTextColor)

            event_tag_picker_save_button.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            event_tag_picker_save_button.setTextColor(textColor)
        }

        // Both buttons share one listener class, and the second argument tells the save button (0)
        // from the cancel button (1).
        event_tag_picker_save_button.setOnClickListener(EventTagPickerClickListener(this, 0))
        event_tag_picker_cancel_button.setOnClickListener(EventTagPickerClickListener(this, 1))

        // Tags are loaded only after the adapter is attached, so the first list is submitted to a
        // ready RecyclerView.
        _viewModel.loadTags(navArgs.eventId)

        // Fades the whole root layout in from alpha 0 to 1 over 500 ms.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            event_tag_picker_root_constraint_layout,
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        objectAnimator.duration = 500
        objectAnimator.start()
    }

    private fun showErrorDialog(message: String) {
        // The dialog's only button just dismisses it, so the picker stays open after an error.
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.accept_capital_letters) { _, _ -> }
            .show()
    }

    private fun fadeOutAndFinish() {
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            event_tag_picker_root_constraint_layout,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        objectAnimator.duration = 300
        // finish() is called only when the fade ends, so the activity stays visible until the 300
        // ms animation completes.
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                finish()
            }
        })
        objectAnimator.start()
    }
}
