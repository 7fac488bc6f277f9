/*
 * Shows the treasure-hunt prizes popup, built from navigation arguments: a divided list of
 * treasures, a legend description, a themed OK button and an optional legend image. setUpView
 * binds the inflated layout. It hands a wide image to Picasso with an ImageLoadCallback and any
 * other image to a LayoutReadyListener on the image view. When there is no image, it calls
 * waitForScrollLayout to register an OnboardingLayoutListener. Touches outside the scroll view and
 * the OK button close the dialog through dismissDialog.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import app.ui.layout.LayoutReadyListener
import app.ui.onboarding.ImageLoadCallback
import androidx.core.content.ContextCompat
import app.ui.onboarding.OnboardingLayoutListener
import app.treasurehunt.prizes.TreasureHuntPrizesAdapter
import app.treasurehunt.prizes.TreasureHuntPrizesDialogArgs
import app.ui.util.CommonUtils
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel

class TreasureHuntPrizesDialog :
    BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved lazily from the fragment arguments on first access. It is public, so code outside
     * the dialog can read it.
     */
    val args: TreasureHuntPrizesDialogArgs by navArgs()

    override fun getViewTag(): ViewTag =
        ViewTag.TreasureHuntLegendViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.popup_treasure_hunt_prizes,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Dismisses the dialog when the touch lands outside the scrollable content
    override fun onDialogTouch(event: MotionEvent): Boolean {
        // The visible bounds and the raw event coordinates are both in screen space. Any touch
        // beyond the scroll view's visible edges therefore counts as outside and dismisses the
        // dialog.
        val outside = Rect().apply {
            requireView().findViewById<NestedScrollView>(R.id.treasure_dialog_nested_scroll_view).getGlobalVisibleRect(
                this
            )
        } .contains(event.rawX.toInt(), event.rawY.toInt()).not()

        if (outside) dismissDialog()
        return outside
    }

    override fun setUpView() {
        // Both colors must be strings that parseColor accepts. Otherwise setUpView throws
        // IllegalArgumentException before any view is bound.
        val buttonBackgroundColor = Color.parseColor(args.eventColors.primaryColor)
        val buttonTextColor = Color.parseColor(args.eventColors.secondaryColor)

        requireView().findViewById<RecyclerView>(R.id.treasure_prizes_recycler_view).apply {
            // The divider draws item_space_divider_1dp between rows. context!! and the drawable's
            // !! throw NullPointerException if either one is missing.
            val divider = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            divider.setDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.item_space_divider_1dp
                )!!
            )
            addItemDecoration(divider)
            adapter = TreasureHuntPrizesAdapter(args.eventColors).apply {
                // Type erasure makes this cast unchecked. Each entry must already be a
                // TreasureHuntTreasureDomainModel, or a ClassCastException surfaces later where
                // the adapter uses it.
                submitList(args.treasures.leaderBoardEntries as List<TreasureHuntTreasureDomainModel>)
            }
        }
        requireView().findViewById<TextView>(R.id.treasure_prizes_description_text_view).text =
            args.componentInfo.legendDescription
        requireView().findViewById<MaterialButton>(R.id.treasure_prizes_ok_button).apply {
            backgroundTintList = ColorStateList.valueOf(buttonBackgroundColor)
            setTextColor(buttonTextColor)
            setOnClickListener {
                dismissDialog()
            }
        }
        // This uses the same ratio rule as onboarding. A 1500 by 500 legend image gives 3 and
        // loads directly, while 800 by 400 gives 2 and waits for layout.
        args.componentInfo.legendImage?.let { attachment ->
            if (attachment.width / attachment.height > 2) {
                // Loads from Picasso's caches only, scaled to 450 dp tall, with width 0 keeping
                // the aspect ratio. ImageLoadCallback then receives the same view and attachment.
                Picasso
                    .get()
                    .load(attachment.url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(0, CommonUtils.dpToPx(450))
                    .into(
                        requireView().findViewById<ImageView>(R.id.treasure_prizes_logo_image_view),
                        ImageLoadCallback(this, attachment, requireView().findViewById<ImageView>(R.id.treasure_prizes_logo_image_view), 11))
            } else {
                requireView().findViewById<ImageView>(R.id.treasure_prizes_logo_image_view).let { imageView ->
                    imageView.viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutReadyListener(
                            imageView,
                            attachment,
                            this,
                            13
                        )
                    )
                }
            }
        } ?: run {
            // Only reached when there is no legend image.
            waitForScrollLayout()
        }
    }

    /**
     * Registers an OnboardingLayoutListener for global layout passes of the scroll view, with the
     * scroll view and this dialog as arguments.
     */
    fun waitForScrollLayout() {
        requireView().findViewById<NestedScrollView>(R.id.treasure_dialog_nested_scroll_view).let { scroll ->
            scroll.viewTreeObserver.addOnGlobalLayoutListener(
                OnboardingLayoutListener(
                    scroll,
                    10,
                    this
                )
            )
        }
    }
}
