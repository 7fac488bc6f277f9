/*
 * Maps a component to speakers-screen data by calling one of three static SpeakersViewModel
 * helpers with the stored view model and the component.
 */
package app.speakers;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

public final class SpeakersViewModelMapper implements Function {

    // Selects which view model mapping is applied to the component.
    public final int kind;

    public final SpeakersViewModel viewModel;

    public SpeakersViewModelMapper(SpeakersViewModel speakersViewModel, int i) {
        this.kind = i;
        this.viewModel = speakersViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2;
        int i = this.kind;
        // Kind 0 picks speakers, kind 1 picks banners and every other value picks filters; input
        // that is not a ComponentDomainModel throws ClassCastException.
        if (i == 0) {
            obj2 = SpeakersViewModel.speakersForComponent(this.viewModel, (ComponentDomainModel) obj);
        } else if (i != 1) {
            obj2 = SpeakersViewModel.filtersForComponent(this.viewModel, (ComponentDomainModel) obj);
        } else {
            obj2 = SpeakersViewModel.bannersForComponent(this.viewModel, (ComponentDomainModel) obj);
        }
        return obj2;
    }
}
