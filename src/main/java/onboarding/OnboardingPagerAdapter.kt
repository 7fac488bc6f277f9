/*
 * Supplies the ViewPager's onboarding pages, one for each layout resource id in the given list.
 * Each page inflates its layout and gives a pattern bitmap plus an icon bitmap chosen by position
 * to the layout's MaskedImageView. It then adds the page to the container. The inflated view is
 * itself the page key, so isViewFromObject compares by identity and destroyItem removes that view
 * directly.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.quaderel.app.ui.widget.MaskedImageView
import com.quaderel.viamedica.R
import util.DashboardSearchConfigCreator

class OnboardingPagerAdapter(
    private val context: Context,
    private val layouts: List<Int>
) : PagerAdapter() {

    override fun getCount() = layouts.size

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Only positions 0 to 3 have an icon, so a layouts list longer than four throws when the fifth
     * page is created.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because addView below attaches the page, and the cast requires
        // each layout's root to be a ViewGroup.
        val frameLayout =
            inflater.inflate(layouts[position], container, false) as ViewGroup

        val bitmapPattern =
            DashboardSearchConfigCreator.loadBitmap(R.drawable.onboarding_pattern, context)

        val secondBitmapOverlay = when (position) {
            0 -> DashboardSearchConfigCreator.loadBitmap(R.drawable.onboarding_ic_agenda, context)
            1 -> DashboardSearchConfigCreator.loadBitmap(R.drawable.onboarding_ic_file, context)
            2 -> DashboardSearchConfigCreator.loadBitmap(R.drawable.onboarding_ic_mail, context)
            3 -> DashboardSearchConfigCreator.loadBitmap(R.drawable.onboarding_ic_cam, context)
            else -> throw IllegalStateException("Unknown onboarding view pager position during view creation!")
        }

        val maskedImageView =
            frameLayout.findViewById<MaskedImageView>(R.id.onboarding_main_image_view)
        maskedImageView.setImages(bitmapPattern, secondBitmapOverlay)

        container.addView(frameLayout)
        bitmapPattern.recycle()
        secondBitmapOverlay.recycle()
        return frameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
