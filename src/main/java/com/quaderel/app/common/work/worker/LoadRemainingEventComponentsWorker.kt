/*
 * Warms the image cache for the current event as a background WorkManager job. It reads the
 * locally stored event and its components, loads those components, then gathers image URLs from
 * partner pictures, resource HTML and interactive-map attachments. Each URL goes to loadImage,
 * which tries the cache first and falls back to the network. The worker fails when there is no
 * current event, no stored event, or no components. Otherwise it succeeds once every fetch has
 * been queued.
 */
package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase
import com.quaderel.domain.resources.GetResourcesFromEventUseCase
import app.domain.body2.LoadEventComponentsDomainBody
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import optional.BannerOptional
import partners2.PartnerDomainModel
import interactivemaps.GetInteractiveMapsFromEventUseCase
import io.reactivex.Single
import com.quaderel.domain.repository.EventsRepository
import com.quaderel.domain.storage.StorageRepository

class LoadRemainingEventComponentsWorker(
    private val _storageRepository: StorageRepository,
    private val _eventsRepository: EventsRepository,
    private val _loadEventComponentsUseCase: LoadEventComponentsUseCase,
    private val _getPartnersFromEventUseCase: GetPartnersFromEventUseCase,
    private val _getResourcesFromEventUseCase: GetResourcesFromEventUseCase,
    private val _getInteractiveMapsFromEventUseCase: GetInteractiveMapsFromEventUseCase,
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    /**
     * loadImage is shared by all three image sources. Picasso's fetch only warms the cache and
     * never binds the image to a view.
     */
    companion object {
        const val DEFAULT_INT = 0
        fun loadImage(image: String) {
            Picasso.get().load(image).apply {
                // OFFLINE makes this first attempt read from the cache only, so an image that is
                // already cached costs no network request.
                this.networkPolicy(NetworkPolicy.OFFLINE)
            }.fetch(object : Callback {
                override fun onSuccess() { /* Nothing to do */
                }

                // An image missing from the cache is then fetched from the network. Errors are
                // swallowed, so one failed image never fails the worker or stops the other images.
                override fun onError(e: Exception?) {
                    // This retry keeps Picasso's default network policy and passes no callback, so
                    // its outcome is not observed.
                    Picasso.get().load(image).fetch()
                }
            })
        }
    }

    /**
     * The steps run strictly one after another through flatMap and map. An error emitted by any
     * use case ends the chain with that error rather than with a Result.
     */
    override fun createWork(): Single<Result> {
        // If getCurrentEventId returns null, the whole chain is skipped and the worker reports
        // failure at once.
        return _storageRepository.getCurrentEventId()?.run {
            (_eventsRepository.getLocalEventWithComponents(EventIdDomainBody(this)) as Single<BannerOptional<EventWithComponentsDomainModel?>>)
                .flatMap { eventWithComponentsOptional ->
                    eventWithComponentsOptional.value?.let { eventWithComponents ->
                        if (eventWithComponents.components.isNullOrEmpty()) {
                            // A null or empty component list fails the work before any use case
                            // runs, so no images are fetched.
                            Single.just(Result.failure())
                        } else {
                            // The same id body is reused for the partner, resource and
                            // interactive-map lookups, and it is built from the stored event's own
                            // id.
                            val eventComponentsBody =
                                EventIdDomainBody(eventWithComponents.event.id)
                            (_loadEventComponentsUseCase
                                .execute(LoadEventComponentsDomainBody(eventWithComponents.components!! as List<ComponentDomainModel>)) as Single<Any>)
                                .flatMap { _getPartnersFromEventUseCase.execute(eventComponentsBody) as Single<List<PartnerDomainModel>> }
                                .map { partners ->
                                    partners.mapNotNull { it.pictureAttachment?.url }
                                        .forEach { picture -> loadImage(picture) }
                                }.flatMap {
                                    // The preceding map only starts image fetches and yields Unit,
                                    // so this step ignores its input and just sequences the next
                                    // lookup.
                                    _getResourcesFromEventUseCase.execute(eventComponentsBody) as Single<List<ResourceDomainModel>>
                                }.map { resources ->
                                    // Captures the src of each <img> tag in a resource's HTML
                                    val pattern = Regex(
                                        "<img\\b(?=\\s)(?=(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"][^\\s>]*)*?\\ssrc=['\"]([^\"]*)['\"]?)(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"\\s]*)*\"\\s?\\/?>"
                                    )
                                    // Resources whose html is null are dropped before matching.
                                    resources.mapNotNull { it.html }.asSequence().map {
                                        pattern.findAll(it)
                                    }
                                        .map { it.map(MatchResult::groupValues) }
                                        .flatten()
                                        .map { it.filter { img -> img.startsWith("http") && (img.endsWith("jpg") || img.endsWith("png") || img.endsWith("jpeg")) } }
                                        .flatten()
                                        .forEach { image ->
                                            loadImage(
                                                image
                                            )
                                        }
                                }.flatMap {
                                    _getInteractiveMapsFromEventUseCase.getInteractiveMapAttachmentsFromEvent(
                                        eventComponentsBody
                                    ) as Single<List<AttachmentDomainModel>>
                                }.map {
                                    // Every attachment URL is fetched with no extension filter,
                                    // unlike the resource images.
                                    it.forEach { attachment ->
                                        loadImage(attachment.url)
                                    }
                                }.map {
                                    // Success is reported once the fetches are queued. Because
                                    // Picasso fetches asynchronously, some images may still be
                                    // downloading, or may have failed, when the worker finishes.
                                    Result.success()
                                }
                        }
                    } ?: Single.just(Result.failure())
                }
        } ?: Single.just(Result.failure())
    }

}
