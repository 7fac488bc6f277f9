/*
 * Adapter that wraps one target object and exposes it as an RxJava Function, an RxJava Consumer or
 * a swipe-to-refresh listener. In accept, the kind field picks which view model handler receives
 * the value. apply and onRefresh ignore kind and instead cast target to a function or to a
 * fragment. The interface a caller uses must match what target actually is, because each path
 * casts it unchecked.
 */
package socialmedia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SocialMediaCallback implements Function, Consumer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selector for accept: values 1 to 5 choose specific handlers, and any other value falls
     * through to the news list handler.
     */
    public final int kind;
    public final Object target;

    public SocialMediaCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object callback = this.target;
        // kind selects which view model handler receives the value
        switch (kind) {
            case 1:
                SocialMediaViewModel.acceptRefreshError(value, (Function1) callback);
                return;
            case 2:
                SocialMediaViewModel.acceptPageError(value, (Function1) callback);
                return;
            case 3:
                SocialMediaViewModel.acceptResult(value, (Function1) callback);
                return;
            case 4:
                SocialMediaViewModel.acceptPair(value, (Function1) callback);
                return;
            case 5:
                SocialMediaViewModel.acceptFilterList(value, (Function1) callback);
                return;
            default:
                SocialMediaViewModel.acceptNewsList(value, (Function1) callback);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        // apply works only when target is a function, and the result must be cast to SingleSource, or a
        // ClassCastException is thrown.
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    @Override
    public final void onRefresh() {
        // target must be a SocialMediaFragment here; a swipe triggers the same fragment refresh
        // that SocialMediaClickListener triggers on a click.
        SocialMediaFragment fragment = (SocialMediaFragment) this.target;
        int defaultIndex = SocialMediaFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.refresh();
    }
}
