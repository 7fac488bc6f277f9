/*
 * Passes the outcome of an attendees load to AttendeesViewModel. The superclass receives the error
 * and downloading LiveData and the observer mode, and this class supplies the result and error
 * hooks. A result is cast to PagedUsersDomainModel and handed on. isRefresh, fixed at
 * construction, decides whether the model's refresh callbacks or its plain load callbacks receive
 * it. Every value of kind takes the same path in each switch.
 */
package app.attendees2;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;

import app.model.paged.PagedUsersDomainModel;

import app.networkstate.LiveDataSingleObserver;

import app.networkstate.NetworkErrorLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AttendeesObserver extends LiveDataSingleObserver {

	public final boolean isRefresh;

	public final AttendeesViewModel model;

	public final int kind;

	/**
	 * isRefresh chooses, for the whole life of this observer, between the onRefresh and onLoad
	 * families of model callbacks.
	 */
	public AttendeesObserver(boolean isRefresh, AttendeesViewModel model, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData downloadingLiveData, NetworkObserverMode observerMode, int kind) {
		super(networkErrorLiveData, downloadingLiveData, observerMode);
		this.kind = kind;
		this.isRefresh = isRefresh;
		this.model = model;
	}

	@Override
	public final void handleResult(@NotNull Object result) {
		switch(this.kind) {
			case 0: {
				// The cast throws ClassCastException for any result that is not a
				// PagedUsersDomainModel, before the model is called.
				this.handleResponse((PagedUsersDomainModel)result);
				return;
			}
			case 1: {
				this.handleResponse((PagedUsersDomainModel)result);
				return;
			}
			case 2: {
				this.handleResponse((PagedUsersDomainModel)result);
				return;
			}
			default: {
				this.handleResponse((PagedUsersDomainModel)result);
				return;
			}
		}
	}

	@Override
	public final void onErrorHook(@NotNull Throwable error) {
		switch(this.kind) {
			case 0: {
				// The error is only null-checked and is not passed on. The model learns only
				// whether a refresh or a load failed.
				Intrinsics.checkNotNullParameter(error, "error");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesError();
				} else {
					this.model.onLoadAttendeesError();
				}
				return;
			}
			case 1: {
				Intrinsics.checkNotNullParameter(error, "error");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesError();
				} else {
					this.model.onLoadAttendeesError();
				}
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(error, "error");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesError();
				} else {
					this.model.onLoadAttendeesError();
				}
				return;
			}
			default: {
				Intrinsics.checkNotNullParameter(error, "error");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesError();
				} else {
					this.model.onLoadAttendeesError();
				}
			}
		}
	}

	public final void handleResponse(PagedUsersDomainModel response) {
		switch(this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(response, "response");
				// true sends the page to onRefreshAttendeesSuccess and false to
				// onLoadAttendeesSuccess. For example, an observer built with isRefresh false
				// delivers every page as a plain load.
				if(this.isRefresh) {
					this.model.onRefreshAttendeesSuccess(response);
				} else {
					this.model.onLoadAttendeesSuccess(response);
				}
				return;
			case 1:
				Intrinsics.checkNotNullParameter(response, "response");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesSuccess(response);
				} else {
					this.model.onLoadAttendeesSuccess(response);
				}
				return;
			case 2:
				Intrinsics.checkNotNullParameter(response, "response");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesSuccess(response);
				} else {
					this.model.onLoadAttendeesSuccess(response);
				}
				return;
			default:
				Intrinsics.checkNotNullParameter(response, "response");
				if(this.isRefresh) {
					this.model.onRefreshAttendeesSuccess(response);
				} else {
					this.model.onLoadAttendeesSuccess(response);
				}
		}

	}
}
