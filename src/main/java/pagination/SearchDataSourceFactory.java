/*
 * Paging DataSource.Factory that serves six searches from one class. Each constructor takes a
 * specific use case and request value, records a sourceType from 0 to 5, and keeps its arguments
 * in untyped fields. create() switches on sourceType, casts the fields back to the types that
 * constructor took, and builds the matching paginated data source. Each call makes a fresh data
 * source from the same stored request, as the Paging library expects after an invalidation, and
 * all of them share the factory's CompositeDisposable.
 */
package pagination;

import androidx.paging.DataSource;

import com.quaderel.app.ui.event.admin.checkin.event.pagination.SearchCheckInUsersDataSource;
import com.quaderel.app.ui.event.pelravan.person.pagination.SearchComponentUsersDataSource;
import com.quaderel.app.ui.global.dashboard.pagination.EventsByLocationDataSource;
import com.quaderel.app.ui.global.search.pagination.attendees.AttendeesSearchPaginationDataSource;
import com.quaderel.app.ui.global.search.pagination.events.EventSearchPaginationDataSource;
import com.quaderel.app.ui.global.search.pagination.friends.FriendsSearchPaginationDataSource;

import app.domain.attendees.SearchAttendeesBody;
import app.domain.attendees.SearchComponentAttendeesBody;
import app.domain.attendees2.SaveAttendeeSingle;
import app.domain.attendees2.SyncAttendeeSingle;
import app.event.domain.SearchForEventsDomainBody;
import app.event.usecase.RestFetchUseCase;
import app.event.usecase.RestUpdateUseCase;
import app.checkin2.CheckInSearchBody;
import checkin.RestDomainUseCase;
import domain.base.ReactiveRequest;
import domain.friends.SearchFriendsDomainBody;
import rest.SearchFriendsUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchDataSourceFactory
  extends DataSource.Factory {

  /**
   * Holds whichever use case the constructor received; its class always matches sourceType, which
   * keeps the casts in create() valid.
   */
  public final ReactiveRequest useCase;
  /**
   * The request body, or the coordinates Pair for source type 2; only source type 2 checks this
   * argument for null.
   */
  public final Object useCaseArg;
  /**
   * Passed unchanged to every data source that create() builds, so all of them share this one
   * container.
   */
  public final CompositeDisposable disposables;
  /**
   * A callback in five constructors and the event list in the coordinates constructor; create()
   * casts it to Function1 or List.
   */
  public final Object extra;
  /**
   * Fixed by the constructor used: 0 for RestDomainUseCase, 1 for SyncAttendeeSingle, 2 for
   * RestFetchUseCase, 3 for SaveAttendeeSingle, 4 for RestUpdateUseCase and 5 for
   * SearchFriendsUseCase.
   */
  public final int sourceType;
  /** Source type 2's error callback: a failed page of the events near the user goes to it. */
  public Function1 onError;

  public SearchDataSourceFactory(
    SyncAttendeeSingle _useCase,
    SearchComponentAttendeesBody _searchComponentAttendeesBody,
    CompositeDisposable _compositeDisposable,
    Function1 onRequestReady
  ) {
    super();
    this.sourceType = 1;
    // Only the use case and the container are checked; a null body or callback is stored as is and
    // passed on to the data source.
    Intrinsics.checkNotNullParameter(_useCase, "_useCase");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = _useCase;
    this.useCaseArg = _searchComponentAttendeesBody;
    this.disposables = _compositeDisposable;
    // The callback is stored in extra and becomes the data source's last constructor argument.
    this.extra = onRequestReady;
  }

  public SearchDataSourceFactory(
    SearchFriendsUseCase _searchFriendsUseCase,
    SearchFriendsDomainBody _searchFriendsBody,
    CompositeDisposable _compositeDisposable,
    Function1 stateUpdateCallback
  ) {
    super();
    this.sourceType = 5;
    Intrinsics.checkNotNullParameter(_searchFriendsUseCase, "_searchFriendsUseCase");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = _searchFriendsUseCase;
    this.useCaseArg = _searchFriendsBody;
    this.disposables = _compositeDisposable;
    // The callback here is named for state updates, but create() passes it on exactly as the other
    // constructors' callbacks are passed.
    this.extra = stateUpdateCallback;
  }

  public SearchDataSourceFactory(
    RestUpdateUseCase _searchForEventsUseCase,
    SearchForEventsDomainBody _searchForEventsDomainBody,
    CompositeDisposable _compositeDisposable,
    Function1 onRequestReady
  ) {
    super();
    this.sourceType = 4;
    Intrinsics.checkNotNullParameter(_searchForEventsUseCase, "_searchForEventsUseCase");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = _searchForEventsUseCase;
    this.useCaseArg = _searchForEventsDomainBody;
    this.disposables = _compositeDisposable;
    this.extra = onRequestReady;
  }

  /**
   * Source type 2, the only constructor that checks every argument but the error callback for
   * null; the event list goes into extra, and the error callback into onError.
   */
  public SearchDataSourceFactory(
    RestFetchUseCase getEventsNearYouUseCase,
    Pair userCoordinates,
    List eventList,
    CompositeDisposable _compositeDisposable,
    Function1<? super Throwable, Unit> onError
  ) {
    super();
    this.sourceType = 2;
    Intrinsics.checkNotNullParameter(getEventsNearYouUseCase, "_getEventsNearYouUseCase");
    Intrinsics.checkNotNullParameter(userCoordinates, "_userCoordinates");
    Intrinsics.checkNotNullParameter(eventList, "_eventList");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = getEventsNearYouUseCase;
    this.useCaseArg = userCoordinates;
    this.extra = eventList;
    this.onError = onError;
    this.disposables = _compositeDisposable;
  }

  public SearchDataSourceFactory(
    RestDomainUseCase _useCase,
    CheckInSearchBody body,
    CompositeDisposable _compositeDisposable,
    Function1 onRequestReady
  ) {
    super();
    this.sourceType = 0;
    Intrinsics.checkNotNullParameter(_useCase, "_useCase");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = _useCase;
    this.useCaseArg = body;
    this.disposables = _compositeDisposable;
    this.extra = onRequestReady;
  }

  public SearchDataSourceFactory(
    SaveAttendeeSingle _searchAttendeesUseCase,
    SearchAttendeesBody _searchAttendeesBody,
    CompositeDisposable _compositeDisposable,
    Function1 onRequestReady
  ) {
    super();
    this.sourceType = 3;
    Intrinsics.checkNotNullParameter(_searchAttendeesUseCase, "_searchAttendeesUseCase");
    Intrinsics.checkNotNullParameter(_compositeDisposable, "_compositeDisposable");
    this.useCase = _searchAttendeesUseCase;
    this.useCaseArg = _searchAttendeesBody;
    this.disposables = _compositeDisposable;
    this.extra = onRequestReady;
  }

  @Override
  public DataSource create() {
    // Example: a factory built from a RestUpdateUseCase has sourceType 4, so this returns an
    // EventSearchPaginationDataSource made from that use case, its body, the shared container and
    // the callback in extra.
    switch (this.sourceType) {
      case 0:
        return new SearchCheckInUsersDataSource(
          (RestDomainUseCase)this.useCase,
          (CheckInSearchBody)this.useCaseArg,
          this.disposables,
          (Function1)this.extra
        );
      case 1:
        return new SearchComponentUsersDataSource(
          (SyncAttendeeSingle)this.useCase,
          (SearchComponentAttendeesBody)this.useCaseArg,
          this.disposables,
          (Function1)this.extra
        );
      // Source type 2 is the only branch with five arguments; it reads the list from extra and the
      // callback from onError as they stand when create() runs.
      case 2:
        return new EventsByLocationDataSource(
          (RestFetchUseCase)this.useCase,
          (Pair)this.useCaseArg,
          (List)this.extra,
          this.disposables,
          (Function1)this.onError
        );
      case 3:
        return new AttendeesSearchPaginationDataSource(
          (SaveAttendeeSingle)this.useCase,
          (SearchAttendeesBody)this.useCaseArg,
          this.disposables,
          (Function1)this.extra
        );
      case 4:
        return new EventSearchPaginationDataSource(
          (RestUpdateUseCase)this.useCase,
          (SearchForEventsDomainBody)this.useCaseArg,
          this.disposables,
          (Function1)this.extra
        );
      // The default branch covers sourceType 5, set only by the SearchFriendsUseCase constructor;
      // no constructor sets any other value above 4.
      default:
        return new FriendsSearchPaginationDataSource(
          (SearchFriendsUseCase)this.useCase,
          (SearchFriendsDomainBody)this.useCaseArg,
          this.disposables,
          (Function1)this.extra
        );
    }
  }
}
