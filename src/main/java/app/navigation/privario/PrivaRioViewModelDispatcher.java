package app.navigation.privario;

import com.quaderel.app.ui.event.privario.PrivaRioViewModel;

import app.ui.util.CommonUtils;

import rxfunction.Consumer;
import rxfunction.Mapper;

import function.Function1;

/**
 * One class standing in for many consumers and mappers; kind chooses which view model callback
 * runs, and the same instance is meant to be used as either a Consumer or a Mapper, not both.
 */
public final class PrivaRioViewModelDispatcher implements Consumer, Mapper {
    public final Function1 function;
    public final int kind;

    public PrivaRioViewModelDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // rxfunction.Consumer
    public final void accept(Object obj) {
        // Kinds 0 and 1 just forward the value to the function; kinds 2 and 3 are not consumer
        // kinds and fall to onRefreshError like any other unlisted value.
        switch (this.kind) {
            case 0:
                CommonUtils.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 1:
                CommonUtils.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                PrivaRioViewModel.onPhotosSubscribe(obj, this.function);
                return;
            case 5:
                PrivaRioViewModel.onPhotoUploaded(obj, this.function);
                return;
            case 6:
                PrivaRioViewModel.onPhotosLoaded(obj, this.function);
                return;
            case 7:
                PrivaRioViewModel.onPhotosLoadError(obj, this.function);
                return;
            case 8:
                PrivaRioViewModel.onUploadError(obj, this.function);
                return;
            default:
                PrivaRioViewModel.onRefreshError(obj, this.function);
                return;
        }
    }

    @Override // rxfunction.Mapper
    public final Object apply(Object obj) {
        // Only kind 2 maps a data source; every other kind, including consumer kinds, goes to
        // mapSubscription.
        switch (this.kind) {
            case 2:
                return PrivaRioViewModel.mapDataSource(obj, this.function);
            default:
                return PrivaRioViewModel.mapSubscription(obj, this.function);
        }
    }
}
