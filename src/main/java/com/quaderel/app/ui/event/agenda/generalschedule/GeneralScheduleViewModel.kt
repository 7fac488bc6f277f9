/*
 * Drives an event's schedule screen. setup posts an event id, which starts observing that event's
 * agenda components; the first non-empty emission picks one component (the forced id, else the one
 * marked default, else the first) and loads it. The selected component feeds two switchMaps, one
 * for sessions grouped by day and one for banners. One selected-day LiveData fans out into day
 * chips, list rows, grid columns and hour indicators, each reading the latest days-with-sessions
 * value. For that reason the day is re-posted whenever sessions or filters change, and
 * subscriptions made here are disposed together in onCleared.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.agenda5.AgendaScheduleLoader
import app.agenda5.AgendaScheduleRefresher
import app.agenda.model.DayWithAgendaSessions
import dates.DateUtils
import agendafilters.AgendaFilterCategoryDomainModel
import agendafilters.AgendaFilterDomainModel
import agenda.grid2.AgendaGridColumnUIModel
import agenda.grid2.AgendaGridIndicatorUIModel
import agenda.grid2.AgendaGridSessionUIModel
import app.agenda4.LoadAgendaComponentInput
import app.agenda4.ObserveAgendaComponentsInput
import app.agenda4.ObserveAgendaSessionsInput
import app.agenda2.AgendaListItem
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.CalendarDay
import app.agenda2.SessionItem
import preferences.AgendaSharedPreferencesRepository
import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import banners.BannerDomainModel
import banners.BannerPlacementEvents
import banners.BannerPlacementHome
import bannerbodies.GetBannersFromComponentDomainBody
import io.reactivex.Observable
import io.reactivex.Single
import app.banner.BannerLoadObservable
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.UIMapper
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.viamedica.R
import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody
import app.domain.eventcomponents.EventComponentsUseCase
import app.ui.dayitems.DayItem
import app.ui.dayitems.PrimaryDayItem
import app.ui.dayitems.SecondaryDayItem
import app.filter.Filterable
import app.agenda3.EmptyIndicatorHolder
import app.agenda3.IndicatorHolder
import app.agenda3.LoadingIndicatorHolder
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import state.StateLiveData
import extensions.toLiveData
import observer.NetworkSingleObserver
import app.networkstate.NetworkErrorLiveData
import optional.BannerOptional
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import app.schedule.ui.FilterPopupDismissed
import app.schedule.ui.FiltersDismissed
import app.schedule.ui.FiltersStateUpdate
import app.schedule.ui.DateSortStrategy
import app.schedule.ui.NoneSortStrategy
import app.schedule.ui.SortStrategy
import app.schedule.ui.LoadingUpdate
import app.schedule.ui.ShowFilterPopup
import app.schedule.ui.ViewTypeUpdate
import com.quaderel.domain.storage.StorageRepository
import app.agenda.tickets.HandleAgendaSessionSelectionDomainBody
import java.util.Locale

/**
 * _context supplies the device 24-hour clock setting and the filter category names, and the
 * storage repository supplies the event timezone needed by both day selection and the hour axis.
 */
class GeneralScheduleViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _checkIfComponentDataIsLoadedUseCase: EventComponentsUseCase,
    private val _loadAgendaComponentUseCase: AgendaScheduleLoader,
    private val _observeAgendaSessionsUseCase: ObserveAgendaSessionsUseCase,
    private val _observeAgendaComponentsUseCase: AgendaScheduleRefresher,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _saveAgendaFiltersUseCase: SaveAgendaFiltersUseCase,
    private val _observeBannersFromComponentUseCase: BannerLoadObservable,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository
) : ViewModel() {

    /**
     * Set by setup and read only while no component is selected yet, so it decides the initial
     * pick and nothing after that; null makes the pick fall back to the component whose info is
     * flagged default.
     */
    private var forcedComponentId: Int? = null

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Carries loading and dismiss signals to the view; it is posted by changeAgenda and by the
     * session selection error handler.
     */
    private val stateLiveData = StateLiveData<Any>()
    private val networkLiveData = NetworkErrorLiveData()
    /**
     * Passed to NetworkSingleObserver only on a first-time component load, so the full loading
     * screen is tied to data that is not cached yet.
     */
    private val loadingScreenLiveData = NetworkErrorLiveData()
    private val filtersLiveData = MutableLiveData<ShowFilterPopup>()
    private val viewTypeLiveData = MutableLiveData<ViewTypeUpdate>()
    private val filtersStateLiveData = MutableLiveData<FiltersStateUpdate>()

    /**
     * Shared filter state read by isNotFilteredOut and areFiltersApplied; it is replaced as a
     * whole by updateSessionFilters on every sessions emission and by filterSessions. While it is
     * empty no session is hidden.
     */
    private var _filterCategories: List<FilterCategory> = emptyList()

    private val _eventIdLiveData = MutableLiveData<Int>()
    /**
     * Each new event id replaces the component stream. The selection block runs only while nothing
     * is selected, so later component emissions never override a choice made through changeAgenda.
     */
    private val agendaComponentsLiveData: LiveData<List<ComponentDomainModel>> =
        Transformations.switchMap(_eventIdLiveData) { eventId ->
            _observeAgendaComponentsUseCase.execute(ObserveAgendaComponentsInput(eventId))
                .toObservable()
                .doOnNext { agendaComponents ->
                    if (getCurrentlySelectedComponentLiveData().value == null && agendaComponents.isNotEmpty()) {
                        // Example: forcedComponentId 7 with components [3, 7] selects 7; with [3,
                        // 5] nothing matches and the elvis falls back to 3, the first element.
                        val component = agendaComponents.find {
                            if (forcedComponentId == null) {
                                ComponentInfoModelMapper.getAgendaComponentInfo(it).isDefault
                            } else {
                                it.id == forcedComponentId
                            }
                        } ?: agendaComponents.first()

                        // Posting the component starts the sessions and banners switchMaps, and
                        // the view type posted next follows the component's default view.
                        getCurrentlySelectedComponentLiveData().postValue(component)
                        // The List view type maps to NoneSortStrategy and anything else to
                        // DateSortStrategy; changeAgenda uses the same mapping.
                        if (ComponentInfoModelMapper.getAgendaComponentInfo(component).defaultAgendaViewType is ComponentInfoDomainModel.AgendaViewType.List) {
                            getViewTypeLiveData().postValue(ViewTypeUpdate(NoneSortStrategy.INSTANCE))
                        } else {
                            getViewTypeLiveData().postValue(ViewTypeUpdate(DateSortStrategy.INSTANCE))
                        }
                        loadAgendaComponent(component)
                    }
                }
                .toLiveData(BackpressureStrategy.LATEST)
        }
    /**
     * Declared after the switchMap above, which still works because that lambda runs only once
     * observers attach, after construction has finished.
     */
    private val currentlySelectedComponentLiveData = MutableLiveData<ComponentDomainModel>()

    /**
     * Re-setting the same component, as changeDay does, also restarts this switchMap and
     * resubscribes to the sessions stream.
     */
    private val daysWithSessionsLiveData: LiveData<List<DayWithAgendaSessions>> =
        Transformations.switchMap(currentlySelectedComponentLiveData) {
            daysWithSessionsFor(it)
        }

    /**
     * Single source for the derived lists below; BannerOptional(null) means no day is selected,
     * and every derived list then comes out empty.
     */
    private val _currentlySelectedDayLiveData = StateLiveData<BannerOptional<CalendarDay>>()
    /**
     * These maps read daysWithSessionsLiveData.value directly instead of observing it, so they
     * recompute only when the selected day emits; callers re-post the day to refresh them after
     * sessions or filters change.
     */
    private val daysLiveData: LiveData<List<DayItem>> = Transformations.map(_currentlySelectedDayLiveData) {
        computeDays(it)
    }
    private val sessionsLiveData: LiveData<List<AgendaListItem>> = Transformations.map(_currentlySelectedDayLiveData) {
        computeSessions(it)
    }
    private val gridSessionsLiveData: LiveData<List<AgendaGridColumnUIModel>> = Transformations.map(_currentlySelectedDayLiveData) {
        computeGridSessions(it)
    }
    /**
     * Exposed for the view to store and restore the grid scroll offsets; nothing in this class
     * writes it.
     */
    private val savedGridSessionsScrollPosition = MutableLiveData<Pair<Int, Int>>()
    /**
     * Receives the grid column index to scroll to after filtering, computed in filterSessions.
     */
    private val gridSessionsShowColumnLiveData = StateLiveData<Int>()

    private val indicatorsLiveData: LiveData<List<AgendaGridIndicatorUIModel>> = Transformations.map(_currentlySelectedDayLiveData) {
        computeIndicators(it)
    }
    /**
     * The selected hour; hoursLiveData recomputes only when this is posted, including re-posts of
     * the same value from computeIndicators.
     */
    private val _currentlySelectedHourLiveData = MutableLiveData<BannerOptional<AgendaGridIndicatorUIModel>>()
    private val hoursLiveData: LiveData<List<IndicatorHolder>> = Transformations.map(_currentlySelectedHourLiveData) {
        computeHours(it)
    }

    /**
     * Shares its source with the sessions switchMap, so any re-set of the component, including the
     * one in changeDay, fetches banners again and picks new random ones.
     */
    private val _bannersLiveData: LiveData<List<BannerDomainModel>> = Transformations.switchMap(currentlySelectedComponentLiveData) {
        bannersFor(it)
    }
    private val topBannerLiveData: LiveData<BannerOptional<BannerDomainModel>> = Transformations.map(_bannersLiveData) {
        computeTopBanner(it)
    }
    private val bottomBannerLiveData: LiveData<BannerOptional<BannerDomainModel>> = Transformations.map(_bannersLiveData) {
        computeBottomBanner(it)
    }

    private fun bannersFor(component: ComponentDomainModel): LiveData<List<BannerDomainModel>> {
        @Suppress("UNCHECKED_CAST")
        return (_observeBannersFromComponentUseCase.observeBanners(GetBannersFromComponentDomainBody(component.id)) as Observable<List<BannerDomainModel>>)
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * takeIf turns an empty match into null before random(), which would throw on an empty list,
     * so no matching banner yields BannerOptional(null). Each emission may pick a different banner
     * from the Home placement.
     */
    private fun computeBottomBanner(banners: List<BannerDomainModel>): BannerOptional<BannerDomainModel> {
        return banners
            .filter { it.placement == BannerPlacementHome.INSTANCE }
            .takeIf { it.isNotEmpty() }
            ?.random()?.let { BannerOptional(it) } ?: BannerOptional(null)
    }

    /**
     * Same selection as the bottom banner but over the Events placement.
     */
    private fun computeTopBanner(banners: List<BannerDomainModel>): BannerOptional<BannerDomainModel> {
        return banners
            .filter { it.placement == BannerPlacementEvents.INSTANCE }
            .takeIf { it.isNotEmpty() }
            ?.random()?.let { BannerOptional(it) } ?: BannerOptional(null)
    }

    /**
     * Marks the indicator equal to the selection as LoadingIndicatorHolder and all others as
     * EmptyIndicatorHolder. Matching uses equals, so equal indicators all count as selected, and a
     * null or empty selection marks none.
     */
    private fun computeHours(selected: BannerOptional<AgendaGridIndicatorUIModel>?): List<IndicatorHolder> {
        val indicators = indicatorsLiveData.value ?: return emptyList()
        return indicators.map {
            if (it == selected?.value) {
                LoadingIndicatorHolder(it)
            } else {
                EmptyIndicatorHolder(it)
            }
        }
    }

    /**
     * Builds one hour label per axis hour that the selected day's visible sessions cover, from the
     * earliest start hour to the latest end hour rounded up.
     */
    private fun computeIndicators(day: BannerOptional<CalendarDay>): List<AgendaGridIndicatorUIModel> {
        val daysWithSessions = daysWithSessionsLiveData.value ?: return emptyList()

        // A null day makes the let give null, so "== true" fails, no day matches, and the result
        // is empty.
        val sessions = daysWithSessions.find { d ->
            day.value?.let { it.id == d.day.id } == true
        }?.let { it.agendaSessions as List<AgendaSessionDomainModel> }?.filter { it.isNotFilteredOut() } ?: return emptyList()

        val is24HourFormat = DateFormat.is24HourFormat(_context)
        // The `!!` throws NullPointerException when no event timezone is stored, and
        // DateTimeZone.forID below needs a valid zone id.
        val timeZone = _storageRepository.getCurrentEventTimezone()!!
        if (sessions.isEmpty()) {
            return emptyList()
        }

        // Seeded from the first session, then widened to the minimum start and maximum end over
        // all visible sessions.
        var firstHour = sessions[0].dateStartTimestamp
        var lastHour = sessions[0].dateEndTimestamp
        sessions.forEach { session ->
            if (firstHour > session.dateStartTimestamp) {
                firstHour = session.dateStartTimestamp
            }
            if (lastHour < session.dateEndTimestamp) {
                lastHour = session.dateEndTimestamp
            }
        }

        val firstDateHour = DateTime(firstHour).withZone(DateTimeZone.forID(timeZone))
        val lastDateHour = DateTime(lastHour).withZone(DateTimeZone.forID(timeZone))

        var firstAxisHour = firstDateHour.hourOfDay().get()
        // Any leftover minutes round the end up: 17:30 gives 18, and 17:00 stays 17.
        val lastAxisHour = if (lastDateHour.minuteOfHour().get() != 0) {
            lastDateHour.hourOfDay().get() + 1
        } else {
            lastDateHour.hourOfDay().get()
        }.let {
            // sessions ending on another day extend the axis past midnight
            if (firstDateHour.dayOfYear() != lastDateHour.dayOfYear()) {
                // Example: start 22:00 and end 01:15 the next day give 2 rounded up, plus 24,
                // which is 26, so the axis runs from 22 to 26.
                it + 24
            } else {
                it
            }
        }

        // Only the hour of the current time is replaced before printing, and Locale.ROOT
        // uppercasing yields labels such as "02 PM". The second argument flags hours past 24 as
        // the next day, so 24, 25 and 26 print 00, 01 and 02 and are flagged.
        val t: String = if (is24HourFormat) "HH" else "hh a"
        val fdt = DateTime()
        val indicators: MutableList<AgendaGridIndicatorUIModel> = mutableListOf()

        // The bounds are inclusive, so the label count is last minus first plus one; 9 to 18 gives
        // 10 labels.
        while (firstAxisHour <= lastAxisHour) {
            indicators.add(
                AgendaGridIndicatorUIModel(
                    DateTimeFormat.forPattern(t).print(fdt.withHourOfDay(firstAxisHour % 24)).uppercase(
                        Locale.ROOT
                    ),
                    firstAxisHour / 24 > 0
                )
            )
            firstAxisHour++
        }

        // The post is delivered after this map has stored its result, so computeHours then reads
        // the new indicators. An empty axis clears the hour selection.
        if (indicators.isEmpty()) {
            _currentlySelectedHourLiveData.postValue(BannerOptional(null))
        } else {
            _currentlySelectedHourLiveData.postValue(_currentlySelectedHourLiveData.value)
        }

        return indicators
    }

    /**
     * Gives the visible sessions of the selected day, grouped into grid columns by the UIMapper
     * extension; an unknown day or unloaded data gives an empty list.
     */
    private fun computeGridSessions(day: BannerOptional<CalendarDay>): List<AgendaGridColumnUIModel> {
        val daysWithSessions = daysWithSessionsLiveData.value ?: return emptyList()

        val sessions = daysWithSessions.find { d ->
            day.value?.let { it.id == d.day.id } == true
        }?.let { it.agendaSessions as List<AgendaSessionDomainModel> } ?: return emptyList()

        return with(UIMapper) { ArrayList(sessions.filter { it.isNotFilteredOut() }).toAgendaGridColumnUIModels() }
    }

    /**
     * Same day lookup as the grid, but the visible sessions are mapped to list rows.
     */
    private fun computeSessions(day: BannerOptional<CalendarDay>): List<AgendaListItem> {
        val daysWithSessions = daysWithSessionsLiveData.value ?: return emptyList()

        val sessions = daysWithSessions.find { d ->
            day.value?.let { it.id == d.day.id } == true
        }?.let { it.agendaSessions as List<AgendaSessionDomainModel> } ?: return emptyList()

        return UIMapper.toSessionItems(sessions.filter { it.isNotFilteredOut() })
    }

    private fun computeDays(day: BannerOptional<CalendarDay>): List<DayItem> {
        // Every day of the component is listed. Only the selected day is secondary, and none is
        // secondary when the selection is empty.
        return daysWithSessionsLiveData.value?.map { it.day }?.map { d ->
            if (day.value != null && d.id == day.value?.id) {
                SecondaryDayItem(d)
            } else {
                PrimaryDayItem(d)
            }
        } ?: emptyList()
    }

    /**
     * After each sessions emission, the selected day is kept if it still exists, replaced through
     * DateUtils.getDayToSelect in the event timezone if it vanished, or cleared when there are no
     * days. When it is kept, the same value is re-posted so every day-derived list is rebuilt from
     * the new sessions.
     */
    private fun daysWithSessionsFor(component: ComponentDomainModel): LiveData<List<DayWithAgendaSessions>> {
        @Suppress("UNCHECKED_CAST")
        return (_observeAgendaSessionsUseCase.execute(ObserveAgendaSessionsInput(component.id)) as Observable<List<DayWithAgendaSessions>>)
            .doAfterNext { daysWithAgendaSessions ->
                val days = daysWithAgendaSessions.map { it.day }
                val currentDay = days.find { d ->
                    _currentlySelectedDayLiveData.value?.value?.let { it.id == d.id } == true
                }

                if (currentDay == null && days.isNotEmpty()) {
                    val timeZone = _storageRepository.getCurrentEventTimezone()!!
                    _currentlySelectedDayLiveData.postValue(BannerOptional(DateUtils.getDayToSelect(timeZone, true, days)))
                } else if (days.isEmpty()) {
                    _currentlySelectedDayLiveData.postValue(BannerOptional(null))
                } else {
                    _currentlySelectedDayLiveData.postValue(_currentlySelectedDayLiveData.value)
                }

                // Filters are rebuilt from the sessions of all days, so the options also include
                // tags that appear only on days other than the selected one.
                updateSessionFilters(daysWithAgendaSessions.flatMap { it.agendaSessions as List<AgendaSessionDomainModel> })
            }
            .toLiveData(BackpressureStrategy.LATEST)
    }

    /**
     * For each category this makes one item per distinct filter id, where the first session
     * carrying the id supplies its tag, and sorts the items by tag order and then by name. Checked
     * state always comes from preferences, so unsaved UI toggles are replaced. Example: sessions
     * with paths A, A and B give two path items.
     */
    private fun updateSessionFilters(sessions: List<AgendaSessionDomainModel>) {
        // 11111 groups the sessions by path, 22222 by place
        _filterCategories = listOf(11111, 22222).map { categoryId ->
            val filterItems = sessions.map { session ->
                val filterId = session.getFilterIdForCategory(categoryId)
                val tag = when (categoryId) {
                    11111 -> session.pathTag
                    22222 -> session.placeTag
                    else -> throw IllegalArgumentException("Unknown agenda session filter category type!")
                }
                FilterItem(filterId, tag.name, tag.hex, order = tag.order)
            }
                .distinctBy { it.id }
                .sortedWith(compareBy<FilterItem>({ it.order }, { it.name }))

            filterItems.forEach { item ->
                item.isChecked = _agendaSharedPreferencesRepository.getAgendaFilterState(categoryId, item.id)
            }

            val categoryName = when (categoryId) {
                22222 -> _context.getString(R.string.agenda_filters_places)
                11111 -> _context.getString(R.string.agenda_filters_paths)
                else -> throw IllegalArgumentException("Unknown agenda session filter category type!")
            }

            // sortedBy on the id keeps 11111 ahead of 22222 whatever order the map produced.
            FilterCategory(categoryId, categoryName, categoryId, filterItems, true, false)
        }.sortedBy { it.id }

        // Keeps the filter badge in step with the rebuilt categories.
        updateFiltersIndicatorState()
    }

    fun getAgendaComponentsLiveData() = agendaComponentsLiveData

    /**
     * Returns the component's index in the latest component list, or null when the list is not
     * loaded yet or does not contain the id.
     */
    fun getAgendaPosition(componentId: Int): Int? {
        val agendaComponent = agendaComponentsLiveData.value ?: return null

        agendaComponent.forEachIndexed { index, componentDomainModel ->
            if (componentDomainModel.id == componentId) {
                return index
            }
        }

        return null
    }

    /**
     * Reselecting the current component does nothing. position must be a valid index, since an
     * out-of-range value throws.
     */
    fun changeAgenda(position: Int) {
        val agendaComponents = agendaComponentsLiveData.value ?: return
        if (agendaComponents.isEmpty()) return

        currentlySelectedComponentLiveData.value?.let {
            if (agendaComponents[position].id == it.id) {
                return
            }
        }

        val component = agendaComponents[position]

        // The loading state is posted before the component is switched, so the view can clear the
        // old agenda before the new sessions arrive.
        stateLiveData.postValue(LoadingUpdate.INSTANCE)
        currentlySelectedComponentLiveData.postValue(component)

        if (ComponentInfoModelMapper.getAgendaComponentInfo(component).defaultAgendaViewType is ComponentInfoDomainModel.AgendaViewType.List) {
            viewTypeLiveData.postValue(ViewTypeUpdate(
                NoneSortStrategy.INSTANCE)
            )
        } else {
            viewTypeLiveData.postValue(ViewTypeUpdate(
                DateSortStrategy.INSTANCE)
            )
        }

        // Loading runs after the posts; the sessions switchMap picks up the stored result when the
        // new data reaches the sessions stream.
        loadAgendaComponent(component)
    }

    /**
     * The `?: return` covers only an unloaded indicator list. An out-of-range position still
     * throws from get, and selecting the current hour again posts nothing.
     */
    fun changeHour(position: Int) {
        val selectedHour = indicatorsLiveData.value?.get(position) ?: return

        val currentSelectedHour = _currentlySelectedHourLiveData.value
        if (selectedHour != currentSelectedHour?.value) {
            _currentlySelectedHourLiveData.postValue(BannerOptional(selectedHour))
        }
    }

    fun changeHour(indicator: AgendaGridIndicatorUIModel) {
        val currentSelectedHour = _currentlySelectedHourLiveData.value
        if (indicator != currentSelectedHour?.value) {
            _currentlySelectedHourLiveData.postValue(BannerOptional(indicator))
        }
    }

    /**
     * setValue must run on the main thread. Setting the same component again restarts the sessions
     * and banners subscriptions, so the banners are picked again on every day change.
     */
    fun changeDay(day: CalendarDay) {
        _currentlySelectedDayLiveData.postValue(BannerOptional(day))
        currentlySelectedComponentLiveData.setValue(currentlySelectedComponentLiveData.value)
    }

    fun getBottomBannerLiveData(): LiveData<BannerOptional<BannerDomainModel>> {
        return bottomBannerLiveData
    }

    /**
     * Returns the element of the component list whose id matches the selection, or null when
     * either the selection or the list is missing.
     */
    fun getCurrentlySelectedComponent(): ComponentDomainModel? {
        val componentId = getCurrentlySelectedComponentId() ?: return null
        val components = agendaComponentsLiveData.value ?: return null
        return components.find { it.id == componentId }
    }

    fun getCurrentlySelectedComponentId() = currentlySelectedComponentLiveData.value?.id

    fun getCurrentlySelectedComponentLiveData() = currentlySelectedComponentLiveData

    fun getDaysLiveData(): LiveData<List<DayItem>> {
        return daysLiveData
    }

    fun getDaysWithSessionsLiveData(): LiveData<List<DayWithAgendaSessions>> {
        return daysWithSessionsLiveData
    }

    fun getFiltersLiveData(): MutableLiveData<ShowFilterPopup> {
        return filtersLiveData
    }

    fun getFiltersStateLiveData(): MutableLiveData<FiltersStateUpdate> {
        return filtersStateLiveData
    }

    fun getGridSessionsLiveData(): LiveData<List<AgendaGridColumnUIModel>> {
        return gridSessionsLiveData
    }

    fun getGridSessionsShowColumnLiveData(): StateLiveData<Int> {
        return gridSessionsShowColumnLiveData
    }

    fun getHoursLiveData(): LiveData<List<IndicatorHolder>> {
        return hoursLiveData
    }

    fun getIndicatorsLiveData(): LiveData<List<AgendaGridIndicatorUIModel>> {
        return indicatorsLiveData
    }

    fun getLoadingScreenLiveData(): NetworkErrorLiveData {
        return loadingScreenLiveData
    }

    fun getNetworkLiveData(): NetworkErrorLiveData {
        return networkLiveData
    }

    fun getSavedGridSessionsScrollPosition(): MutableLiveData<Pair<Int, Int>> {
        return savedGridSessionsScrollPosition
    }

    /**
     * Posts the popup only when categories exist, which requires at least one sessions emission to
     * have built them.
     */
    fun getSessionsFilters() {
        if (_filterCategories.isNotEmpty()) {
            filtersLiveData.postValue(ShowFilterPopup(
                _filterCategories)
            )
        }
    }

    fun getSessionsLiveData(): LiveData<List<AgendaListItem>> {
        return sessionsLiveData
    }

    fun getStateLiveData() = stateLiveData

    fun getTopBannerLiveData(): LiveData<BannerOptional<BannerDomainModel>> {
        return topBannerLiveData
    }

    fun getViewTypeLiveData(): MutableLiveData<ViewTypeUpdate> {
        return viewTypeLiveData
    }

    /**
     * Returns true as soon as any item in any category is unchecked; no categories, or all items
     * checked, gives false.
     */
    private fun areFiltersApplied(): Boolean {
        _filterCategories.forEach { category ->
            category.filterItems.forEach { item ->
                if (!item.isChecked) {
                    return true
                }
            }
        }
        return false
    }

    fun get_currentlySelectedDayLiveData(): StateLiveData<BannerOptional<CalendarDay>> {
        return _currentlySelectedDayLiveData
    }

    fun get_currentlySelectedHourLiveData(): MutableLiveData<BannerOptional<AgendaGridIndicatorUIModel>> {
        return _currentlySelectedHourLiveData
    }

    /**
     * Does nothing without a selected component. On success it logs an attend or leave analytics
     * event with the component and session ids.
     */
    fun handleSessionSelection(session: AgendaSessionDomainModel, selected: Boolean) {
        val component = getCurrentlySelectedComponent() ?: return

        val params = HandleAgendaSessionSelectionDomainBody(
            component.eventId, session.agendaComponentId, session, selected
        )

        _compositeDisposable.add(
            _handleAgendaSessionSelectionUseCase.execute(params).subscribe(
                {
                    val eventName =
                        if (selected) "attend_agenda_session" else "leave_agenda_session"

                    val eventParams = Bundle()
                    eventParams.putInt("component_id", session.agendaComponentId)
                    eventParams.putInt("agenda_session_id", session.sessionId)
                    AnalyticsEventLogger._firebaseAnalytics.logEvent(eventName, eventParams)
                },
                { exception ->
                    if (exception is RestApiException.RequestException) {
                        // Each error in the response is handled on its own, so two unknown codes
                        // call handleThrowable twice with the same exception.
                        exception.errors.forEach {
                            when (it.code) {
                                "buy_ticket.session_limit_places_exceeded" -> {
                                    getStateLiveData().postValue(FiltersDismissed.INSTANCE)
                                }
                                "buy_ticket.you_have_ticket_for_this_session" -> {
                                    // already owned, nothing to report
                                }
                                else -> {
                                    getNetworkLiveData().handleThrowable(exception)
                                }
                            }
                        }
                    } else if (exception is IllegalStateException) {
                        // An IllegalStateException from the use case is reported as a dismiss
                        // state instead of a network error.
                        getStateLiveData().postValue(FilterPopupDismissed.INSTANCE)
                    } else {
                        getNetworkLiveData().handleThrowable(exception)
                    }
                }
            )
        )
    }

    /**
     * First asks whether the component's data is already loaded. If it is, the loader refreshes it
     * silently and reports errors through WITHOUT_OFFLINE. Otherwise a NetworkSingleObserver
     * drives the loading screen in ALL mode. Errors from the check itself are ignored.
     */
    fun loadAgendaComponent(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.loadComponent(
                CheckIfComponentDataIsLoadedDomainBody(component)
            ).subscribe(
                { isLoaded ->
                    @Suppress("UNCHECKED_CAST")
                    val interactor = _loadAgendaComponentUseCase.loadAgenda(
                        LoadAgendaComponentInput(component.eventId, component.id)
                    ) as Single<Any>

                    if (isLoaded as Boolean) {
                        _compositeDisposable.add(
                            interactor.subscribe(
                                {
                                    // do nothing
                                },
                                { exception ->
                                    getNetworkLiveData().dispatchError(
                                        exception,
                                        NetworkObserverMode.WITHOUT_OFFLINE
                                    )
                                }
                            )
                        )
                    } else {
                        _compositeDisposable.add(
                            interactor.subscribeWith(
                                NetworkSingleObserver<Any>(
                                    getNetworkLiveData(),
                                    getLoadingScreenLiveData(),
                                    NetworkObserverMode.ALL
                                )
                            )
                        )
                    }
                },
                {
                    // do nothing
                }
            )
        )
    }

    /**
     * Disposing stops pending loads, filter saves and selection requests; the LiveData-backed
     * streams end when their observers detach.
     */
    override fun onCleared() {
        _compositeDisposable.dispose()

        super.onCleared()
    }

    /**
     * Does nothing when no component is selected yet; otherwise the selected component is loaded
     * again through the usual check-then-load path.
     */
    fun refreshCurrentAgendaComponent() {
        val currentComponent = currentlySelectedComponentLiveData.value ?: return
        loadAgendaComponent(currentComponent)
    }

    fun setViewType(viewType: SortStrategy) {
        viewTypeLiveData.postValue(
            ViewTypeUpdate(
                viewType
            )
        )
    }

    /**
     * Set before the event id is posted so the component pick that the id triggers can see the
     * forced id.
     */
    fun setup(eventId: Int, componentId: Int) {
        forcedComponentId = componentId
        _eventIdLiveData.postValue(eventId)
    }

    /**
     * Persists the categories, remembers the place of the visible grid column, swaps in the new
     * categories, and rebuilds the day-derived lists. When the grid LiveData is observed, its map
     * runs synchronously inside setValue, so the lookup below sees the filtered columns.
     */
    fun filterSessions(filterCategories: List<FilterCategory>, currentColumnVisible: Int?) {
        _compositeDisposable.add(
            _saveAgendaFiltersUseCase.execute(
                filterCategories.map { category ->
                    AgendaFilterCategoryDomainModel(
                        category.id,
                        category.filterItems.map { item ->
                            AgendaFilterDomainModel(item.id, item.name, item.color, item.isChecked)
                        }
                    )
                }
            ).subscribe()
        )

        var placeDomainModel: AgendaTagDomainModel? = null
        if (currentColumnVisible != null) {
            val currentSessions = gridSessionsLiveData.value

            // Bounds check so that a stale column index from the view cannot index past the old
            // column list.
            if (currentSessions != null &&
                currentColumnVisible < currentSessions.count() &&
                currentColumnVisible >= 0
            ) {
                placeDomainModel = currentSessions[currentColumnVisible].place
            }
        }

        _filterCategories = filterCategories
        _currentlySelectedDayLiveData.setValue(_currentlySelectedDayLiveData.value)
        filtersStateLiveData.postValue(
            FiltersStateUpdate(
                areFiltersApplied()
            )
        )

        /*
            Try to find and show previously shown tables
         */
        if (placeDomainModel != null) {
            val place: AgendaTagDomainModel = placeDomainModel
            // Example: place X is shown in column 2 and stays after filtering at index 1, so 1 is
            // posted. If X was filtered out, column 0 is posted, but only when any columns remain.
            val position = gridSessionsLiveData.value?.indexOfFirst { placeColumn ->
                placeColumn.place.id == place.id
            }

            if (position != null && position != -1) {
                gridSessionsShowColumnLiveData.postValue(position)
            } else if (gridSessionsLiveData.value?.isNotEmpty() == true) {
                // Otherwise go to the first column in the table
                gridSessionsShowColumnLiveData.postValue(0)
            }
        }
    }

    /**
     * A null view type, or any strategy other than None, switches to None.
     */
    fun swapViewType() {
        if (viewTypeLiveData.value?.viewType is NoneSortStrategy) {
            viewTypeLiveData.postValue(ViewTypeUpdate(
                DateSortStrategy.INSTANCE)
            )
        } else {
            viewTypeLiveData.postValue(ViewTypeUpdate(
                NoneSortStrategy.INSTANCE)
            )
        }
    }

    /**
     * A session is hidden when its filter id in some category equals an unchecked item's id.
     * Example: path item 4 is unchecked, so every session whose path filter id is 4 is hidden.
     */
    private fun AgendaSessionDomainModel.isNotFilteredOut(): Boolean {
        _filterCategories.forEach { category ->
            category.filterItems.forEach { item ->
                val heldId = getFilterIdForCategory(category.id)
                if (item.id == heldId && !item.isChecked) {
                    return false
                }
            }
        }
        return true
    }

    fun updateFiltersIndicatorState() {
        filtersStateLiveData.postValue(
            FiltersStateUpdate(areFiltersApplied())
        )
    }

    /**
     * Returns the index of the first SessionItem ending after now, counting non-session rows in
     * the index. When every session has ended it returns 0, the top of the list, so the result
     * depends on the list being in time order.
     */
    fun findClosestSessionPosition(sessionListItems: List<AgendaListItem>): Int {
        /*
            1. Get current time
            2. Iterate throw sessions
            3. Search for the first session that hasn't finished
         */
        val now = DateTime().millis
        sessionListItems.forEachIndexed { index, sessionListItem ->
            if (sessionListItem is SessionItem) {
                if (sessionListItem.session.dateEndTimestamp > now) {
                    return index
                }
            }
        }

        return 0
    }

    /**
     * Returns position & scoll Y to show that position
     */
    fun findClosestTableSessionPosition(gridListItems: List<AgendaGridColumnUIModel>): Pair<Int, Double> {
        // Picks, across all columns, the session with the earliest end still after now; on a tie
        // the first one found is kept because the comparison is strict. The first column must
        // contain at least one cell, since its first cell gives the reference time.
        if (gridListItems.isEmpty()) return Pair(0, 0.0)

        // Earliest time of the day
        val earliestTime =
            (gridListItems[0].agendaSessions[0] as AgendaGridSessionUIModel).startTimestamp
        // Current time
        val now = DateTime().millis

        var endTimeToShow: Long? = null
        var startTimeToShow: Long? = null
        var positionToShow = 0

        gridListItems.forEachIndexed { index, agendaGridColumnUIModel ->
            for (i in 0 until agendaGridColumnUIModel.agendaSessions.size) {
                // Cells with a null agendaSession are skipped, so only real sessions can be
                // chosen.
                val itemSessions = gridListItems[index].agendaSessions[i] as AgendaGridSessionUIModel

                // Check if session is still to show (end time must be later than now)
                itemSessions.agendaSession?.let { session ->
                    if (session.dateEndTimestamp > now) {
                        // If end time is null, set that to show this one
                        if (endTimeToShow == null) {
                            startTimeToShow = session.dateStartTimestamp
                            endTimeToShow = session.dateEndTimestamp
                            positionToShow = index
                        } else if (session.dateEndTimestamp < endTimeToShow!!) {
                            // Else if end time is earlier than already present set that
                            startTimeToShow = session.dateStartTimestamp
                            endTimeToShow = session.dateEndTimestamp
                            positionToShow = index
                        }
                    }
                }
            }
        }

        if (endTimeToShow != null) {
            // 3,600,000 ms is one hour, so a start of 11:30 against a reference of 09:00 gives
            // 2.5. When no session ends after now, the result is (0, 0.0).
            val timeDiff = (startTimeToShow!! - earliestTime).toDouble() / 3600000.0
            return Pair(positionToShow, timeDiff)
        } else {
            return Pair(0, 0.0)
        }
    }
}
