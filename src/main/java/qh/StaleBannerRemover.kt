package qh

import com.quaderel.data.database.model.banner.BannerDB
import com.quaderel.data.storage.banner.BannerStorage
import bannerbodies.LoadBannersDomainBody

// Deletes stored banners of the event that are missing from the remote data, then stores the remote data.
class StaleBannerRemover(
    private val storage: BannerStorage,
    private val domainBody: LoadBannersDomainBody,
    private val remoteData: List<BannerDB>
) : Runnable {

    /**
     * Stored banners for the event that are absent from remoteData are deleted before the upsert.
     * Example: local ids 1, 2, 3 and remote ids 2, 3, 4 delete id 1 and then upsert 2, 3 and 4.
     */
    override fun run() {
        val bannerDao = storage.bannerDao
        val localIds = bannerDao.getBannerIds(domainBody.eventId)
        val remoteIds = remoteData.map { it.id }
        val idsToRemove = localIds - remoteIds

        // The delete is skipped when nothing is stale.
        if (idsToRemove.isNotEmpty()) {
            bannerDao.deleteBanners(idsToRemove)
        }

        bannerDao.insertNewEntities(remoteData)
    }
}
