/*
 * A bottom sheet of photo options: onCreateView inflates the layout and gives the camera, gallery
 * and remove-avatar rows each an AddPhotoOptionsClickListener built from this fragment and the
 * index 0, 1 or 2. When showRemoveAvatar is false, the remove row and its separator are hidden and
 * get no listener.
 */
package app.editprofile2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaderel.viamedica.R
import com.quaderel.app.extension.gone
import kotlinx.android.synthetic.main.layout_add_photo.view.*
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.LinkedHashMap

class AddPhotoDialogFragment : BottomSheetDialogFragment() {


    var listener: AddPhotoOptionsListener? = null
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()
    /**
     * Read only in onCreateView, so it must be set before the sheet builds its view; changes after
     * that don't reach a view that already exists.
     */
    var showRemoveAvatar = true

    companion object {
        const val requestCode = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_add_photo, container, false)

        view.camera_text_view.setOnClickListener(AddPhotoOptionsClickListener(this, 0))
        view.gallery_text_view.setOnClickListener(AddPhotoOptionsClickListener(this, 1))
        if (showRemoveAvatar) {
            view.remove_avatar_text_view.setOnClickListener(
                AddPhotoOptionsClickListener(
                    this,
                    2
                )
            )
        } else {
            view.remove_avatar_text_view.gone()
            view.area_separator_view.gone()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

}
