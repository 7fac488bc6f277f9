/*
 * Reacts to ViewPager2 page selections in one of three ways chosen by kind. Kinds 0 and 1 are used
 * with the schedule fragment: a selection on one pager moves the other grid pager to the same
 * position. Any other kind treats the fragment as the photo viewer and stores the photo at the
 * selected position as the view model's selected file. The fragment must match the kind, because
 * each branch casts it.
 */
package app.schedule.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.viamedica.R;

import photoviewer.JalveTecPhotoAdapter;

public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final Fragment fragment;
    // 0: syncs the columns pager, 1: syncs the column headers pager, otherwise: photo viewer
    public final int kind;

    public PageSelectedCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        switch(kind) {
            case 0:
                super.onPageSelected(position);
                // Throws ClassCastException if kind 0 is paired with a fragment that is not the
                // schedule fragment.
                GeneralScheduleFragment generalScheduleFragment = (GeneralScheduleFragment) fragment;
                // Moves the columns pager only when it is not already on this position; with
                // position 3 and current item 3 nothing is called. The true argument asks for a
                // smooth scroll.
                if (position != ((ViewPager2) generalScheduleFragment
                        .findCachedView(R.id.general_schedule_grid_columns_view_pager))
                        .getCurrentItem()) {
                    ((ViewPager2) generalScheduleFragment
                            .findCachedView(R.id.general_schedule_grid_columns_view_pager))
                            .setCurrentItem(position, true);
                }
                return;
            case 1:
                super.onPageSelected(position);
                GeneralScheduleFragment generalScheduleFragment2 = (GeneralScheduleFragment) fragment;
                // Same check as kind 0, but this branch drives the column headers pager and uses
                // the single-argument setCurrentItem.
                if (position != ((ViewPager2) generalScheduleFragment2
                        .findCachedView(R.id.general_schedule_grid_column_headers_view_pager))
                        .getCurrentItem()) {
                    ((ViewPager2) generalScheduleFragment2
                            .findCachedView(R.id.general_schedule_grid_column_headers_view_pager))
                            .setCurrentItem(position);
                }
                return;
            default:
                super.onPageSelected(position);
                // Any kind other than 0 or 1 expects the photo viewer fragment here, or the cast
                // throws.
                JalveTecPhotoViewerFragment jalveTecFragment = (JalveTecPhotoViewerFragment) fragment;
                int marker = JalveTecPhotoViewerFragment.stable;
                JalveTecPhotoAdapter photosAdapter = (JalveTecPhotoAdapter) ((ViewPager2) jalveTecFragment
                        .findCachedViewById(R.id.audio_visuals_viewer_view_pager)).getAdapter();
                // Reads the adapter's current item list through its property delegate; the
                // position then indexes this list, so a position outside it throws.
                java.util.List photos = (java.util.List) photosAdapter.itemListDelegate.getValue(photosAdapter, JalveTecPhotoAdapter.itemListProperties[0]);
                // Selecting page 2, for example, stores photos.get(2) as the selected audio-visual
                // file in the fragment's lazily obtained view model.
                jalveTecFragment.viewModelLazy.getValue()
                        .getSelectedAudioVisualFile().setValue((AudioVisualDomainModel) photos.get(position));
                return;
        }
    }
}
