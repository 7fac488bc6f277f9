/*
 * Paging data-source factory that builds a new DashboardEventsPaginationDataSource each time
 * paging asks for one, handing it the stored use case, page size, event list and disposable
 * container. Each new source is also published through dataSourceLiveData, so observers can reach
 * the instance currently in use.
 */
package dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.quaderel.app.ui.global.dashboard.pagination.DashboardEventsPaginationDataSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import app.event.usecase.RestSyncUseCase;

public final class EventsDataSourceFactory extends DataSource.Factory {
    public final RestSyncUseCase getEventsUseCase;
    public final int pageSize;
    /**
     * The same list reference, use case and disposable container go to every source this factory
     * creates.
     */
    public final List eventList;
    public final CompositeDisposable compositeDisposable;
    public final MutableLiveData dataSourceLiveData = new MutableLiveData();

    public EventsDataSourceFactory(RestSyncUseCase _getEventsUseCase, int pageSize, List _eventList, CompositeDisposable _compositeDisposable) {
        Intrinsics.checkNotNullParameter(_getEventsUseCase, "_getEventsUseCase");
        Intrinsics.checkNotNullParameter(_eventList, "_eventList");
        Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
        getEventsUseCase = _getEventsUseCase;
        this.pageSize = pageSize;
        eventList = _eventList;
        compositeDisposable = _compositeDisposable;
    }

    @Override
    public final DataSource create() {
        List eventList = this.eventList;
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        RestSyncUseCase getEventsUseCase = this.getEventsUseCase;
        int pageSize = this.pageSize;
        DashboardEventsPaginationDataSource dataSource
                = new DashboardEventsPaginationDataSource(
                        getEventsUseCase,
                        pageSize,
                        eventList,
                        compositeDisposable
                );
        // postValue is used because create may run on a paging background thread, where setValue
        // would throw; the value reaches observers later on the main thread, possibly after create
        // has returned.
        dataSourceLiveData.postValue(dataSource);

        return dataSource;
    }
}
