package bq

import android.view.View

/** Shows the view. */
fun View.showView() = a_2.visible(this)

/** Hides the view and takes it out of the layout. */
fun View.hideView() = a_2.gone(this)
