package com.quaderel.app.ui.event.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import banners.BannerDomainModel
import preferences.BannerSharedPreferencesRepository
import bannerbodies.GetBannersFromEventDomainBody
import app.banner.BannerLoadSingle

class BannerViewModel(
    private val _bannerSharedPreferencesRepository: BannerSharedPreferencesRepository,
    private val _getBannersFromEventUseCase: BannerLoadSingle
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val bannerLiveData = MutableLiveData<BannerDomainModel>()

    fun observeBannerFromEvent(eventId: Int) {
        val disposable = _getBannersFromEventUseCase.loadBanners(GetBannersFromEventDomainBody(eventId))
            .subscribe({ result ->
                @Suppress("UNCHECKED_CAST")
                val banners = result as List<BannerDomainModel>
                val lastSeenBannerId = _bannerSharedPreferencesRepository.getLastSeenBannerId(eventId)
                // An empty list posts nothing and keeps the stored last-seen id.
                if (banners.isNotEmpty()) {
                    // A missing id or one that is already the last index both become null, which
                    // falls back to the first banner.
                    val lastSeenBannerIndex = banners.indexOfFirst { it.id == lastSeenBannerId }
                        .takeIf { it != -1 && it != banners.size - 1 }

                    //load the banner which we want to show to the attendee
                    //if the index is valid (meaning it was found in the list) than return the banner with the
                    //next index
                    //if it is not valid (meaning -1, null) return the first banner in the list
                    val bannerToShow = lastSeenBannerIndex?.let { banners[it + 1] } ?: banners.first()

                    bannerLiveData.postValue(bannerToShow)
                    // Saved right after posting, so the next call moves on to the following
                    // banner.
                    _bannerSharedPreferencesRepository.setLastSeenBanner(bannerToShow)
                }
            }, { (it as Throwable).printStackTrace() })
        // Held until onCleared so the load is disposed with the view model.
        _compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
