/*
 * Wraps a Kotlin single-argument function as both an RxJava Function and an RxJava Consumer, and
 * the type number selects how the function is applied. accept runs side-effect steps and apply
 * produces mapped values, so the interface a caller uses must match the type number it chose.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

public final class PelraVanViewModelFunction implements Function, Consumer {
    public final int type;
    /**
     * Set once at construction; every branch passes it on together with the incoming value.
     */
    public final kotlin.jvm.functions.Function1 function;

    public PelraVanViewModelFunction(int type, kotlin.jvm.functions.Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        // Types 1 and 2 call the function directly; 5 and 6 go through the thread-exists helpers,
        // and 7 and 8 through the filter helpers; 9 and every unlisted number, including 0, 3 and
        // 4, go through the loadMeetingsUseCase helpers.
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 5:
                PelraVanViewModel.applyCheckIfThreadExistsUseCase$lambda$21(obj, function1);
                return;
            case 6:
                PelraVanViewModel.applyCheckIfThreadExistsUseCase$lambda$22(obj, function1);
                return;
            case 7:
                PelraVanViewModel.loadPelraVanFiltersUseCase$lambda$28(obj, function1);
                return;
            case 8:
                PelraVanViewModel.loadPelraVanFiltersUseCase$lambda$29(obj, function1);
                return;
            case 9:
                PelraVanViewModel.loadMeetingsUseCase$lambda$33(obj, function1);
                return;
            default:
                PelraVanViewModel.loadMeetingsUseCase$lambda$32(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.function;
        // 0 casts the result to SingleSource; 3 maps pending meetings; any other index maps filters.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The cast requires the function to return a SingleSource; any other object throws
                // ClassCastException, while a null return passes the cast unchanged.
                return (SingleSource) function1.invoke(obj);
            case 3:
                return PelraVanViewModel.createPendingMeetingsLiveData$lambda$5(obj, function1);
            default:
                return PelraVanViewModel.createFiltersLiveData$lambda$1(obj, function1);
        }
    }
}
