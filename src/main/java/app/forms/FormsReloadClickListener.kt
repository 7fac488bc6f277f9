/*
 * Reloads the forms through the fragment's view model whenever the attached view is clicked.
 */
package app.forms

import android.view.View

import com.quaderel.app.ui.event.forms.FormsFragment

class FormsReloadClickListener(private val fragment: FormsFragment) : View.OnClickListener {
  public override fun onClick(v: View?) {
    fragment.viewModel.loadForms()
  }
}
