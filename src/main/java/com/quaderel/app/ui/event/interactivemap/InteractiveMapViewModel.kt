/*
 * Drives an event map screen: it watches the interactive maps of one component, tracks the
 * selected map and location, and keeps a list of map shapes plus one shared Matrix that pan, zoom
 * and tap update. Setting componentLiveData restarts the map stream, and changeInteractiveMap
 * assigns the same component again so the stream re-runs and yields the newly chosen map. Shape
 * lists come from the shape-initializing and tap-selection use cases. Every matrix change is
 * pushed to transformationMatrixObservable, whose subscription applies the matrix to each shape
 * and reposts the list. That subscription is only created in setup, so setup must run before
 * gestures change what is drawn.
 */
package com.quaderel.app.ui.event.interactivemap

import android.graphics.Matrix
import android.util.DisplayMetrics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.interactivemap.usecase.InitializeInteractiveMapShapesUseCase
import com.quaderel.app.ui.event.interactivemap.usecase.SetFigureSelectionFromTapUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.body2.ComponentIdDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.domain.eventcomponents.EventLoadUseCase
import optional.BannerOptional
import app.exhibitor.items.ExhibitorDomainModel
import interactivemap.InteractiveMapLocationModel
import interactivemapmodel.LeaderBoardEntry
import interactivemaps.LoadInteractiveMapsUseCase
import interactivemaps.ObserveInteractiveMapsUseCase
import mapparams.ComponentIdParams
import mapparams.InteractiveMapLoadParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import extensions.toLiveData
import map.shape.MapShape
import interactivemap.InitializeMapShapesBody
import app.common.MappedResult
import interactivemap.SelectFigureResult
import interactivemap.SetFigureSelectionFromTapBody
import app.networkstate.NetworkErrorLiveData
import observer.NetworkSingleObserver
import com.quaderel.domain.base.SchedulersFacade
import state.StateLiveData
import app.paging.PageCursor
import kotlin.math.max

/**
 * The two component use cases are used elsewhere in this class: getExhibitorDataAndNavigate loads
 * a stored component through one, and loadInteractiveMaps asks the other whether the component's
 * data is already loaded.
 */
class InteractiveMapViewModel(
    private val schedulers: SchedulersFacade,
    private val observeInteractiveMapsUseCase: ObserveInteractiveMapsUseCase,
    private val loadInteractiveMapsUseCase: LoadInteractiveMapsUseCase,
    private val initializeInteractiveMapShapesUseCase: InitializeInteractiveMapShapesUseCase,
    private val setFigureSelectionFromTapUseCase: SetFigureSelectionFromTapUseCase,
    private val getLocalComponentUseCase: EventLoadUseCase,
    private val checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase,
) : ViewModel() {

    companion object {
        /**
         * The multipliers scale the use case's baseScaleFactor into zoom limits; for example, base
         * 2 gives a minimum of 1.8 and a maximum of 20, unless the initial scale is higher.
         */
        const val MIN_SCALE_MULTIPLIER = 0.9f
        const val MAX_SCALE_MULTIPLIER = 10f

        /**
         * Names keep the order of the map list, so a position in the names list is the same index
         * that changeInteractiveMap and currentlySelectedMapPosition use.
         */
        @JvmStatic
        fun extractMapNames(interactiveMaps: List<LeaderBoardEntry>): List<String> = interactiveMaps.map { it.name }
    }

    // BEGIN SHARED VARIABLES
    private var currentlySelectedMapId: Int? = null
    /**
     * The location id is passed to the shape initializer and, once shapes exist, used to show
     * bravano; setup, changeInteractiveMap and onTap write it.
     */
    private var currentlySelectedLocationId: Int? = null
    // END SHARED VARIABLES

    private val componentLiveData = MutableLiveData<ComponentDomainModel>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept outside compositeDisposable so setup can test whether the matrix subscription is still
     * alive and not create a second one.
     */
    private var transformFiguresDisposable: Disposable? = null

    @Suppress("MemberVisibilityCanBePrivate")
    val networkLiveData = NetworkErrorLiveData()

    @Suppress("MemberVisibilityCanBePrivate")
    val loadingScreenLiveData = NetworkErrorLiveData()

    @Suppress("MemberVisibilityCanBePrivate")
    val stateLiveData = StateLiveData<InteractiveMapUIModel>()

    /**
     * switchMap drops the previous observation and starts a new one on every component assignment,
     * even when the same object is assigned again.
     */
    private val interactiveMapsLiveData = Transformations.switchMap(componentLiveData) { it ->
        observeMapsFromComponent(it.id)
    }

    val interactiveMapNamesLiveData: LiveData<List<String>> = Transformations.map(interactiveMapsLiveData) { extractMapNames(it) }

    /**
     * currentlySelectedMapId is read only when the map list emits, so changing the id alone does
     * not update this value; the source has to emit again.
     */
    val interactiveMapWithLocationsLiveData =
        Transformations.map(interactiveMapsLiveData) { interactiveMaps ->
            interactiveMaps.find {
                it.id == this.currentlySelectedMapId
            }
        }

    val figuresLiveData = MutableLiveData<List<MapShape>?>()

    /**
     * The bounds stay at -1 until initializeShapeUIModels sets them to the view size, and
     * onTransition clamps panning against them.
     */
    private var minX = -1f
    private var maxX = -1f
    private var minY = -1f
    private var maxY = -1f
    private var currentScaleFactor = 1.0f
    private var minScaleFactor = MIN_SCALE_MULTIPLIER
    private var maxScaleFactor = 5.0f
    /**
     * Location names become visible once currentScaleFactor is at least this value.
     */
    private var locationNameScaleFactor = 1.5f //from this point the names will be visible

    /**
     * One Matrix instance is changed in place and emitted again and again, so every emission
     * carries the whole accumulated transform.
     */
    var transformationMatrixObservable = PublishSubject.create<Matrix>()
    var transformationMatrix = Matrix()

    private val timeTester = PageCursor()

    /**
     * doOnNext runs before the distinct check, so the selection is kept up to date even when the
     * list is then dropped. An empty list clears the selection. With no selection and maps ordered
     * 3, 1, 2, the map with order 1 is chosen. An existing selection is kept as it is. The
     * distinct key joins the ids, so ids 4 and 7 give "47".
     */
    private fun observeMapsFromComponent(componentId: Int): LiveData<List<LeaderBoardEntry>> =
        observeInteractiveMapsUseCase.execute(ComponentIdParams(componentId)).doOnNext { interactiveMaps ->
            when {
                interactiveMaps.isEmpty() -> currentlySelectedMapId = null
                currentlySelectedMapId == null -> {
                    currentlySelectedMapId = interactiveMaps.minByOrNull { it.order }?.id
                }
            }
        }.distinctUntilChanged { maps: List<LeaderBoardEntry> ->
            // the concatenated map ids decide whether the emitted maps changed
            maps.fold(StringBuilder()) { stringBuilder, leaderBoardEntries ->
                stringBuilder.append(leaderBoardEntries.id)
            }.toString()
        }.toLiveData(BackpressureStrategy.LATEST)

    private fun navigateToLocation(location: InteractiveMapLocationModel) {}

    private fun showLocationBravano(locationId: Int) {
        // Posts only when the location exists on the selected map and has bravano.
        this.interactiveMapsLiveData.value
            ?.find { it.id == this.currentlySelectedMapId }
            ?.locations
            ?.find { it.id == locationId }
            ?.takeIf { it.bravano.isNotEmpty() }
            ?.let { stateLiveData.postValue(InteractiveMapUIModel.ShowBottomSheet(it)) }
    }

    /**
     * The position must index the current map list. Before the new id is stored, the bottom sheet
     * is hidden, the location for the next shape build is kept, the old shapes are cleared and the
     * matrix is reset to identity.
     */
    fun changeInteractiveMap(mapPosition: Int, locationIdToSelect: Int?) {
        if (this.currentlySelectedMapId != this.interactiveMapsLiveData.value?.get(mapPosition)?.id) {
            stateLiveData.postValue(InteractiveMapUIModel.HideBottomSheet)
            this.currentlySelectedLocationId = locationIdToSelect
            figuresLiveData.value = emptyList()
            transformationMatrix.reset()
            this.currentlySelectedMapId = this.interactiveMapsLiveData.value?.get(mapPosition)?.id
            // Assigning the same component again makes switchMap subscribe anew, and that fresh
            // emission lets interactiveMapWithLocationsLiveData resolve the new map id.
            this.componentLiveData.value = this.componentLiveData.value
        }
    }

    /** A tapped figure selects its location, as a search result does. */
    fun onFigureClicked(figureId: Int) = handleSearchResult(figureId)

    /**
     * Switching maps by position preselects no location.
     */
    fun changeSelectedMapPosition(position: Int) = changeInteractiveMap(position, null)

    /**
     * Returns null when nothing is selected or the selected id is not in the current list;
     * otherwise it returns the index of the last map with that id.
     */
    val currentlySelectedMapPosition: Int? get() {
        val mapId = this.currentlySelectedMapId ?: return null
        var position: Int? = null
        this.interactiveMapsLiveData.value?.forEachIndexed { index, interactiveMap ->
            if (mapId == interactiveMap.id) {
                position = index
            }
        }
        return position
    }

    /**
     * The result is cast to BannerOptional; when it holds no component, nothing is posted.
     */
    fun getExhibitorDataAndNavigate(exhibitor: ExhibitorDomainModel, eventId: Int) {
        compositeDisposable.add(
            getLocalComponentUseCase.loadEvent(ComponentIdDomainBody(exhibitor.eventComponentId))
                .subscribe { component ->
                    (component as BannerOptional<ComponentDomainModel>).value?.let {
                        stateLiveData.postValue(
                            InteractiveMapUIModel.NavigateToExhibitor(
                                exhibitorId = exhibitor.id,
                                eventId = eventId,
                                component = it,
                            )
                        )
                    }

                }
        )
    }

    /**
     * If the location has a shape on the current map, it is highlighted in place. If not, the map
     * that contains it is searched for and opened with that location preselected.
     */
    fun handleSearchResult(locationId: Int) {
        val figures = this.figuresLiveData.value?.takeIf { figures ->
            figures.any { figureModel -> figureModel.layerId == locationId }
        }

        if (figures != null) {
            // Flags are set on the existing shape objects: every shape whose layerId matches is
            // highlighted and every other shape is cleared.
            this.figuresLiveData.value = figures.map {
                it.isHighlighted = it.layerId == locationId
                it
            }
            // Emitting the unchanged matrix makes the transform subscription apply it again and
            // post the updated shapes.
            this.transformationMatrixObservable.onNext(this.transformationMatrix)

            showLocationBravano(locationId)
        } else {
            // indexOfFirst returns -1 when no map contains the location, and the null check covers
            // a map list that has not loaded yet; in both cases nothing happens.
            val interactiveMapIndex = this.interactiveMapsLiveData.value?.indexOfFirst {
                it.locations.any { interactiveMapLocationModel -> interactiveMapLocationModel.id == locationId }
            }

            if (interactiveMapIndex != null && interactiveMapIndex != -1) {
                changeInteractiveMap(interactiveMapIndex, locationId)
            }
        }
    }

    /**
     * The view rectangle becomes the panning bounds before the shapes are built, so onTransition
     * clamps against the current size.
     */
    fun initializeShapeUIModels(interactiveMap: LeaderBoardEntry, width: Int, height: Int, displayMetrics: DisplayMetrics) {
        // left bound
        minX = 0f
        // top bound
        minY = 0f
        //right bound
        maxX = width.toFloat()
        // bottom bound
        maxY = height.toFloat()

        compositeDisposable.add(
            initializeInteractiveMapShapesUseCase.execute(
                InitializeMapShapesBody(
                    width,
                    height,
                    displayMetrics,
                    interactiveMap.attachment,
                    this.currentlySelectedLocationId,
                    interactiveMap.locations
                )
            ).subscribe({ result ->
                val selectFigureResult = result as MappedResult
                currentScaleFactor = selectFigureResult.initialScaleFactor
                // With baseScaleFactor 0.5, the minimum zoom becomes 0.45.
                minScaleFactor = selectFigureResult.baseScaleFactor * MIN_SCALE_MULTIPLIER

                // max keeps the starting zoom inside the limit; with base 0.2 and initial 3, the
                // maximum is max(2, 3) = 3.
                maxScaleFactor = max(selectFigureResult.baseScaleFactor * MAX_SCALE_MULTIPLIER, selectFigureResult.initialScaleFactor)

                figuresLiveData.value = selectFigureResult.figures
                transformationMatrixObservable.onNext(transformationMatrix)
                // Shows bravano for a location preselected by search or deep link once its
                // shapes exist.
                currentlySelectedLocationId?.let { showLocationBravano(it) }
            }, { exception ->
                (exception as Throwable).printStackTrace()
                // Failures to build shapes are reported through networkLiveData with offline
                // handling excluded.
                networkLiveData.dispatchError(exception, NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    /**
     * Does nothing until setup has supplied a component. If the component's data is already
     * loaded, the maps refresh quietly and only errors are reported. Otherwise
     * NetworkSingleObserver also drives loadingScreenLiveData.
     */
    fun loadInteractiveMaps() {
        componentLiveData.value?.let { leaderboardComponent ->
            compositeDisposable.add(checkIfComponentDataIsLoadedUseCase.loadComponent(
                CheckIfComponentDataIsLoadedDomainBody(leaderboardComponent)
            )
                .subscribe(
                    { isComponentLoaded ->
                        val loadMaps = loadInteractiveMapsUseCase.toSingle(
                            loadInteractiveMapsUseCase.interactiveMapRepository.loadInteractiveMap(
                                InteractiveMapLoadParams(leaderboardComponent.eventId, leaderboardComponent.id)
                            )
                        ) as Single<Any>
                        // The inner load is added from inside the first subscription, so clearing
                        // compositeDisposable also stops a load that is still running.
                        compositeDisposable.add(
                            if (isComponentLoaded as Boolean) loadMaps.subscribe(
                                {}, { ex ->
                                    networkLiveData.dispatchError(
                                        ex, NetworkObserverMode.WITHOUT_OFFLINE
                                    )
                                }) else loadMaps.subscribeWith(
                                NetworkSingleObserver(
                                    networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL
                                )
                            )
                        )
                    }, { ex ->
                        networkLiveData.dispatchError(ex as Throwable, NetworkObserverMode.ALL)
                    }
                ))
        }
    }

    /**
     * The matrix subscription is disposed on its own because it is not held in
     * compositeDisposable.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        transformFiguresDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Gestures are ignored until shapes exist. With current 1, minimum 0.9 and maximum 5, an
     * update of 1.2 is applied and the scale becomes 1.2. An update of 0.8 would give 0.8, which
     * is below the minimum, so the scale is left unchanged, yet the matrix is still emitted.
     */
    fun onScaleUpdate(
        scaleFocusXScreen: Float,
        scaleFocusYScreen: Float,
        scaleUpdate: Float,
    ) {
        figuresLiveData.value?.let {
            val newScale = currentScaleFactor * scaleUpdate
            // Both limits are exclusive, so a scale exactly at a limit is rejected.
            if (newScale > minScaleFactor && newScale < maxScaleFactor) {
                currentScaleFactor = newScale
                transformationMatrix.postScale(
                    scaleUpdate,
                    scaleUpdate,
                    scaleFocusXScreen,
                    scaleFocusYScreen
                )
            } else {
                transformationMatrix.postScale(1f, 1f, scaleFocusXScreen, scaleFocusYScreen)
            }
            transformationMatrixObservable.onNext(transformationMatrix)
        }
    }

    /**
     * The use case finds the tapped shape; a null selected id clears currentlySelectedLocationId,
     * and no bottom sheet is shown.
     */
    fun onTap(tapXScreen: Float, tapYScreen: Float) {
        figuresLiveData.value?.let { figures ->
            if (figures.isNotEmpty()) {
                compositeDisposable.add(
                    setFigureSelectionFromTapUseCase.execute(
                        SetFigureSelectionFromTapBody(
                            figures, tapXScreen, tapYScreen
                        )
                    ).subscribe({ tapResult ->
                        val result = tapResult as SelectFigureResult
                        currentlySelectedLocationId = result.selectedMapLocationId
                        figuresLiveData.value = result.transformedFigures as List<MapShape>
                        transformationMatrixObservable.onNext(this.transformationMatrix)
                        result.selectedMapLocationId?.let { showLocationBravano(it) }
                    }, {})
                )
            }
        }
    }

    /**
     * A positive offset moves the content toward negative coordinates, because the matrix is
     * translated by the negated offset. Each axis is clamped so the outermost shape edge stops at
     * its bound.
     */
    fun onTransition(xOffset: Float, yOffset: Float) {
        figuresLiveData.value?.takeIf { it.isNotEmpty() }?.let { figures ->
            // calculate offset
            var newXOffset = xOffset
            var newYOffset = yOffset

            // make it so the user can't push the figures beyond the bounds
            if (newYOffset < 0) {
                // Example with minY 0: the top edge is at -30 and the offset is -50. Since -30 +
                // 50 = 20 > 0, the offset becomes -30 and the top lands exactly at 0. With the top
                // edge at 10, the offset becomes 0.
                val minYupdated = figures.minByOrNull { it.bounds.top }?.bounds?.top!!
                if (minYupdated - newYOffset > minY) {
                    newYOffset = if (minYupdated < minY) {
                        (minYupdated - minY)
                    } else {
                        0f
                    }
                }
            } else {
                // Example with maxY 1000: the bottom edge is at 1040 and the offset is 60. Since
                // 980 < 1000, the offset becomes 40 and the bottom lands at 1000.
                val maxYupdated = figures.maxByOrNull { it.bounds.bottom }?.bounds?.bottom!!
                if (maxYupdated - newYOffset < maxY) {
                    newYOffset = if (maxYupdated > maxY) {
                        (maxYupdated - maxY)
                    } else {
                        0f
                    }
                }
            }

            if (newXOffset < 0) {
                // The horizontal clamp mirrors the vertical one, using the left edge against minX.
                val minXUpdated = figures.minByOrNull { it.bounds.left }?.bounds?.left!!
                if (minXUpdated - newXOffset > minX) {
                    newXOffset = if (minXUpdated < minX) {
                        (minXUpdated - minX)
                    } else {
                        0f
                    }
                }
            } else {
                // The right edge is clamped against maxX, mirroring the bottom-edge case.
                val maxXUpdated = figures.maxByOrNull { it.bounds.right }?.bounds?.right!!
                if (maxXUpdated - newXOffset < maxX) {
                    newXOffset = if (maxXUpdated > maxX) {
                        (maxXUpdated - maxX)
                    } else {
                        0f
                    }
                }
            }

            transformationMatrix.postTranslate(-newXOffset, -newYOffset)
            transformationMatrixObservable.onNext(transformationMatrix)
        }
    }

    /**
     * Deep link extras are split on "/"; for "a/b/c/d/12/e/34", segment 4 gives map 12 and segment
     * 6 gives location 34. The location is applied only when the map id parses as a number.
     */
    fun setup(
        component: ComponentDomainModel,
        isDeepLink: Boolean,
        deepLinkExtras: String? = null,
    ) {
        deepLinkExtras?.let {
            val path = it.split("/")

            val mapId = path.getOrNull(4)?.toIntOrNull()
            val currentlySelectedLocaation = path.getOrNull(6)?.toIntOrNull()

            mapId?.let { id ->
                currentlySelectedMapId = id
                currentlySelectedLocaation?.let { currentLocation ->
                    currentlySelectedLocationId = currentLocation
                }
            }
        }

        // a deep link re-emits the component even when it is the same one
        if ((componentLiveData.value != component) || isDeepLink) {
            componentLiveData.value = component
        }

        // The subscription is created on the first call and again only after it has been disposed,
        // so repeated setup calls share one subscription.
        if (transformFiguresDisposable == null || transformFiguresDisposable?.isDisposed == true) {
            transformFiguresDisposable =
                transformationMatrixObservable.observeOn(Schedulers.trampoline())
                    .toFlowable(BackpressureStrategy.LATEST).map {
                        // Runs on the emitting thread and mutates the same shape objects in place,
                        // then posts them back; the matrix applied is the shared instance, so
                        // every emission carries the latest accumulated transform.
                        figuresLiveData.value?.onEach { figureModel ->
                            figureModel.transform(it)
                            // Every shape gets the same visibility: at scale 1.2 all names are
                            // hidden, and at 1.5 or more all are shown.
                            figureModel.isVisible =
                                currentScaleFactor >= locationNameScaleFactor
                        }
                    }.subscribe({ figures ->
                        figuresLiveData.postValue(figures)
                    }, { exception -> exception.printStackTrace() })
        }
    }
}
