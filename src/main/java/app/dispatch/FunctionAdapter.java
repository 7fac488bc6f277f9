/*
 * Adapts one Kotlin Function1 to both RxJava's Function and Consumer interfaces, with an integer
 * index fixed at construction choosing the behaviour. When used as a Function, apply checks that
 * the wrapped function is non-null, invokes it on the incoming value and casts the result to a
 * type chosen by the index. When used as a Consumer, accept hands the value and the function to
 * one of eight static MainViewModel methods chosen by the same index. The two switches read the
 * index independently, so a given number means different things depending on which interface the
 * caller uses.
 */
package app.dispatch;

import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.domain.user.model.EventUserDomainModel;

import app.agenda.AlreNorPostWithUserDB;
import app.event.Event;
import app.event.domain.PersonsSearchResultDomainModel;
import app.exhibitor.Exhibitor;
import app.speaker.model.Speaker;
import app.ticket.holder.EventCheckInInsert;
import app.user.db.PagedUsersDB;
import coupons.BelraRixDomainModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.io.InputStream;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as an Rx consumer or mapper; the index selects the target.
 */
public final class FunctionAdapter implements Consumer, Function {
    /**
     * Read by both switches: apply has explicit cases 0 to 28 and accept has cases 0 to 6. Any
     * other value, including a negative one, lands in the matching default branch, so index 7
     * reaches the last accept handler and index 40 the last apply cast.
     */
    public final int index;
    /**
     * The wrapped function; apply verifies on every call that it is non-null, whereas accept
     * forwards it unchecked.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Neither argument is validated here, so a null function surfaces only when apply runs, as an
     * exception thrown by checkNotNullParameter.
     */
    public FunctionAdapter(final int index, final kotlin.jvm.functions.Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        final int index = this.index;
        final kotlin.jvm.functions.Function1 function1 = this.function;

        // Every case invokes the same function on the same value and differs only in the cast. If
        // the function returns an object of another type, the cast throws ClassCastException,
        // while a null result passes any cast and is returned as null.
        switch (index) {
            case 0:
                // The string is the parameter name reported in the exception message if the
                // function is null.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Speaker) function1.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Exhibitor) function1.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventUserDomainModel) function1.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (BelraRixDomainModel) function1.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A raw List cast checks only that the result is a List; element types are not
                // checked here.
                return (List)function1.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (InputStream)function1.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Event)function1.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventCheckInInsert)function1.invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Speaker)function1.invoke(value);
            case 15:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 16:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String)function1.invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (TreasureHuntTreasureDomainModel)function1.invoke(value);
            case 20:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (PagedUsersDB)function1.invoke(value);
            case 22:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean)function1.invoke(value);
            case 23:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventCheckInInsert)function1.invoke(value);
            case 24:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List)function1.invoke(value);
            case 27:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (EventBadgeConfigDB)function1.invoke(value);
            case 28:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (AlreNorPostWithUserDB)function1.invoke(value);
            // Reached for index 29 and above as well as for negative indexes.
            default:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (PersonsSearchResultDomainModel)function1.invoke(value);
        }
    }

    @Override
    public void accept(final Object value) {
        final int index = this.index;
        final kotlin.jvm.functions.Function1 function1 = this.function;
        // No null check on the function is made on this path; value and function are passed on
        // unchanged, and the call ends when the handler returns.
        switch (index) {
            case 0:
                MainViewModel.acceptTryToShowBannerIfExists(value, function1);
                return;
            case 1:
                MainViewModel.acceptTryToShowBannerIfExistsImage(value, function1);
                return;
            case 2:
                MainViewModel.acceptSendSessionAttendancesIfExistsError(value, function1);
                return;
            case 3:
                MainViewModel.acceptSendSessionAttendancesIfExists(value, function1);
                return;
            case 4:
                MainViewModel.acceptRefreshToken(value, function1);
                return;
            case 5:
                MainViewModel.acceptRefreshTokenError(value, function1);
                return;
            case 6:
                MainViewModel.acceptRefreshNotifications(value, function1);
                return;
            // Reached for index 7 and above as well as for negative indexes.
            default:
                MainViewModel.acceptRefreshNotificationsError(value, function1);
                return;
        }
    }
}
