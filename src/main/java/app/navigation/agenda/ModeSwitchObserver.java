/*
 * Observer over two NetworkErrorLiveData sources whose case id selects the branch taken in
 * handleResult and onErrorHook. Neither hook does anything with the value beyond checking it.
 */
package app.navigation.agenda;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitchObserver extends LiveDataSingleObserver {
	public final int caseId;
	
	public ModeSwitchObserver(NetworkErrorLiveData successLiveData, NetworkErrorLiveData erroLiveData, NetworkObserverMode launchMode, int caseId) {
		super(successLiveData, erroLiveData, launchMode);
		this.caseId = caseId;
	}
	
	@Override
	public void handleResult(Object result) {
		// For ids 1, 5, 6, 10, 11, 12, 13 and 16 the result must be a non-null Boolean, or the
		// cast or the unboxing throws; the value is then discarded. Any other id ignores the
		// result.
		switch(this.caseId) {
			case 1:
				((Boolean)result).booleanValue();
				break;
				
			case 5:
				((Boolean)result).booleanValue();
				break;
				
			case 6:
				((Boolean)result).booleanValue();
				break;
			
			case 10:
				((Boolean)result).booleanValue();
				break;
			
			case 11:
				((Boolean)result).booleanValue();
				break;
			
			case 12:
				((Boolean)result).booleanValue();
				break;
			
			case 13:
				((Boolean)result).booleanValue();
				break;
			
			case 16:
				((Boolean)result).booleanValue();
				break;
		}
	}
	
	@Override
	public void onErrorHook(Throwable error) {
		// Both branches only reject a null error, so the case id makes no difference here.
		switch(this.caseId) {
			case 6:
				Intrinsics.checkNotNullParameter(error, "error");
				break;
			
			default:
				Intrinsics.checkNotNullParameter(error, "error");
		}
	}
}
