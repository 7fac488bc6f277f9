/*
 * Registers factories for four media view models: the audio-visual overview, one category's files,
 * the photo viewer and the social media feed. The first two both take LoadJalveTecUseCase from the
 * component, but each builds its own observe use case over the audio-visual storage. The photo
 * viewer entry stores a single shared provider object rather than a lambda.
 */
package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.domain.eventcomponents.EventComponentsUseCase;
import app.socialmedia.SocialMediaNewsLoadSingle;
import app.storage.AppPreferences;

import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.AudioVisualsRepository;

import java.util.Map;

import javax.inject.Provider;

import jalvetec.usecases.LoadJalveTecUseCase;
import jalvetec.usecases.ObserveAudioVisualCategoriesUseCase;
import jalvetec.usecases.ObserveAudioVisualFilesUseCase;

import photoviewer.JalveTecPhotoViewerViewModelProvider;

/**
 * The view models of the media screens (the audio-visual categories and one category's files),
 * built over the audio-visual storage, and the photo viewer's.
 */
final class MediaViewModels {

    private MediaViewModels() {
    }

    static void register(AppComponent c, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
        // Each request makes a new ObserveAudioVisualCategoriesUseCase, while the load use case
        // and the event components use case are taken from the component's providers.
        viewModelProviders.put(JalveTecViewModel.class, () -> new JalveTecViewModel(
                (LoadJalveTecUseCase) c.loadJalveTecUseCaseProvider.get(),
                new ObserveAudioVisualCategoriesUseCase((AudioVisualsRepository) c.jalveTecStorageProvider.get(),
                        (SchedulersFacade) c.schedulersFacadeProvider.get()),
                (EventComponentsUseCase) c.eventComponentsUseCaseProvider.get()));
        // This entry differs from the overview entry in needing the application context and
        // AppPreferences. The storage repository's object must therefore implement AppPreferences,
        // or the cast throws at request time.
        viewModelProviders.put(JalveTecCategoryViewModel.class, () -> new JalveTecCategoryViewModel(
                (Context) c.applicationProvider.get(),
                (AppPreferences) c.storageRepositoryProvider.get(),
                new ObserveAudioVisualFilesUseCase((AudioVisualsRepository) c.jalveTecStorageProvider.get(),
                        (SchedulersFacade) c.schedulersFacadeProvider.get()),
                (LoadJalveTecUseCase) c.loadJalveTecUseCaseProvider.get()));
        // The raw Provider cast lets the INSTANCE singleton be stored without a generic type
        // check. Every request for this class goes to that same provider object, and whatever it
        // returns is what the screen gets.
        viewModelProviders.put(JalveTecPhotoViewerViewModel.class, (Provider) JalveTecPhotoViewerViewModelProvider.INSTANCE);
        // Both the news loader and the social media storage come ready-made from the component, so
        // nothing is built here except the view model.
        viewModelProviders.put(SocialMediaViewModel.class, () -> new SocialMediaViewModel((Context) c.applicationProvider.get(),
                (SocialMediaNewsLoadSingle) c.loadSocialMediaNewsUseCaseProvider.get(), (SocialMediaStorage) c.socialMediaStorageProvider.get()));
    }
}
