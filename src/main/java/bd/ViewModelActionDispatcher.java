package bd;

import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;

import kotlin.jvm.internal.Intrinsics;

import sq.Consumer;
import sq.Function;

import vr.Function1;

/**
 * One class serves many subscriptions: actionId picks which view model handler receives each
 * value, so ids must stay stable for existing callers.
 */
public final class ViewModelActionDispatcher implements Consumer, Function {
    public final int actionId;
    public final Function1 callback;

    /**
     * The id fixes the route for the life of the instance; the callback is passed through to the
     * chosen handler unchanged.
     */
    public ViewModelActionDispatcher(int i, Function1 function1) {
        this.actionId = i;
        this.callback = function1;
    }

    // Routes the value to the view model callback selected by actionId
    @Override
    public final void accept(Object obj) {
        int i = this.actionId;
        Function1 function1 = this.callback;
        // There is no case 15, and any id outside 0 to 28 falls to the default branch, so an
        // unexpected id silently reaches InboxThreadViewModel instead of failing.
        switch (i) {
            case 0:
                InvitationsViewModel.subscribe$lambda$1(obj, function1);
                return;
            case 1:
                MyFriendsViewModel.subscribe$lambda$1(obj, function1);
                return;
            case 2:
                MyFriendsViewModel.subscribe$lambda$0(obj, function1);
                return;
            case 3:
                InboxViewModel.subscribe$lambda$2(obj, function1);
                return;
            case 4:
                InboxViewModel.subscribe$lambda$8(obj, function1);
                return;
            case 5:
                InboxViewModel.subscribe$lambda$4(obj, function1);
                return;
            case 6:
                InboxViewModel.subscribe$lambda$1(obj, function1);
                return;
            case 7:
                InboxViewModel.subscribe$lambda$6(obj, function1);
                return;
            case 8:
                InboxViewModel.subscribe$lambda$7(obj, function1);
                return;
            case 9:
                InboxViewModel.subscribe$lambda$9(obj, function1);
                return;
            case 10:
                InboxViewModel.subscribe$lambda$0(obj, function1);
                return;
            case 11:
                InboxViewModel.subscribe$lambda$3(obj, function1);
                return;
            case 12:
                InboxViewModel.subscribe$lambda$5(obj, function1);
                return;
            case 13:
                AddInboxThreadViewModel.subscribe$lambda$1(obj, function1);
                return;
            case 14:
                AddInboxThreadViewModel.subscribe$lambda$0(obj, function1);
                return;
            case 16:
                InboxThreadViewModel.subscribe$lambda$12(obj, function1);
                return;
            case 17:
                InboxThreadViewModel.subscribe$lambda$9(obj, function1);
                return;
            case 18:
                InboxThreadViewModel.subscribe$lambda$10(obj, function1);
                return;
            case 19:
                InboxThreadViewModel.subscribe$lambda$5(obj, function1);
                return;
            case 20:
                InboxThreadViewModel.subscribe$lambda$15(obj, function1);
                return;
            case 21:
                InboxThreadViewModel.subscribe$lambda$1(obj, function1);
                return;
            case 22:
                InboxThreadViewModel.subscribe$lambda$2(obj, function1);
                return;
            case 23:
                InboxThreadViewModel.subscribe$lambda$4(obj, function1);
                return;
            case 24:
                InboxThreadViewModel.subscribe$lambda$8(obj, function1);
                return;
            case 25:
                InboxThreadViewModel.subscribe$lambda$11(obj, function1);
                return;
            case 26:
                InboxThreadViewModel.subscribe$lambda$0(obj, function1);
                return;
            case 27:
                InboxThreadViewModel.subscribe$lambda$17(obj, function1);
                return;
            case 28:
                InboxThreadViewModel.subscribe$lambda$6(obj, function1);
                return;
            // Catches id 15 and every out-of-range id as well as the intended one.
            default:
                InboxThreadViewModel.subscribe$lambda$13(obj, function1);
                return;
        }
    }

    /**
     * Ignores actionId entirely; every instance maps the value through the callback and expects a
     * String back.
     */
    @Override
    public final Object apply(Object obj) {
        // Read only for its side effect of touching InboxThreadFragment; the value itself is never
        // used.
        int i = InboxThreadFragment.INITIAL_INDEX;
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Throws ClassCastException if the callback returns anything other than a String or null.
        return (String) function1.invoke(obj);
    }
}
