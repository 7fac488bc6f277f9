/*
 * Wraps a no-argument Kotlin function as a view click listener. On every click, each mode checks
 * that the stored function is non-null, using a label named after the caller's parameter, and then
 * invokes it. The clicked view is never passed on. The mode only picks that label and which widget
 * class, if any, has a static field read first.
 */
package app.ui.util3;

import android.view.View;

import com.quaderel.app.ui.widget.SessionAttendeesView;
import com.quaderel.app.ui.widget.feed.CommentItemView;
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.session.SessionItemLayout;

import app.ui.util.CommonUtils;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener
{
    /**
     * Picks the branch in onClick. Values 0 to 19 have their own case, and any other value,
     * negative ones included, goes to the default case.
     */
    public final int mode;
    /**
     * Invoked with no arguments on each click, so any value it returns is dropped.
     */
    public final Function0 action;

    /**
     * Stores action without checking it; the check happens on each click in onClick.
     */
    public CallbackClickListener( int mode, Function0 action )
    {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public void onClick( View view )
    {
        // each case first reads a static field of the owning widget, which makes sure that class is initialised
        switch ( mode ) {
            // Mode 0 is the one SnackbarContentView.setButton uses for its button callback. It
            // reads no widget static.
            case 0:
                CommonUtils.requireParameter( action, "$callback" );
                action.invoke();
                return;
            // Modes 1 and 4 to 9 differ from mode 0 only in the label passed to the check.
            case 1: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            // Mode 2 and the default case pass the same label but read statics of different widget
            // classes.
            case 2: {
                int classInit = SessionAttendeesView.DEFAULT_VALUE;
                CommonUtils.requireParameter( action, "$onClickListener" );
                action.invoke();
                return;
            }
            // Like mode 0, mode 3 reads no widget static; only its label differs.
            case 3: {
                CommonUtils.requireParameter( action, "$onPlaceholderClick" );
                action.invoke();
                return;
            }
            case 4: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 5: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 6: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 7: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 8: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 9: {
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            // Modes 10 to 17 all read MeetingAppBar's static, and only mode 16 passes a different
            // label.
            case 10: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 11: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 12: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 13: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 14: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 15: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 16: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$onAvatarClick" );
                action.invoke();
                return;
            }
            case 17: {
                int classInit = MeetingAppBar.DEFAULT_FLAGS;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            // Modes 18 and 19 are identical; both read PersonView's static.
            case 18: {
                int classInit = PersonView.DEFAULT_VALUE;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            case 19: {
                int classInit = PersonView.DEFAULT_VALUE;
                CommonUtils.requireParameter( action, "$listener" );
                action.invoke();
                return;
            }
            // Reached for every mode outside 0 to 19.
            default: {
                int classInit = SessionItemLayout.DEFAULT;
                CommonUtils.requireParameter( action, "$onClickListener" );
                action.invoke();
                return;
            }
        }
    }
}
