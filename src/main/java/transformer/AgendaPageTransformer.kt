package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the agenda grid pagers show the edges of the neighbouring pages: each page is pulled
 * towards the centre by twice the offset plus the margin between pages.
 */
class AgendaPageTransformer(private val pageMargin: Int, private val offset: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -(2 * offset + pageMargin) * position
    }
}
