/*
 * Adapts one Kotlin Function1 to both the RxJava Consumer and Function interfaces. In accept, kind
 * chooses between invoking the function directly and handing it to a static AgendaCheckInViewModel
 * helper. apply ignores kind and always maps through mapAgendaComponentsToText.
 */
package app.navigation.agenda;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer, Function {
	public final kotlin.jvm.functions.Function1 function;
	
	public final int kind;
	
	public ConsumerAdapter(int kind, kotlin.jvm.functions.Function1 function) {
		this.kind = kind;
		this.function = function;
	}
	
	@Override
	public void accept(Object t) {
		switch(this.kind) {
			// Kinds 0 and 1 behave identically: they reject a null function, then pass the item
			// straight to it.
			case 0:
				Intrinsics.checkNotNullParameter(this.function, "$tmp0");
				this.function.invoke(t);
				
				break;
				
			case 1:
				Intrinsics.checkNotNullParameter(this.function, "$tmp0");
				this.function.invoke(t);
				
				break;
				
			case 2:
				AgendaCheckInViewModel.acceptDaysWithSessions(t, this.function);
				break;
				
			case 3:
				AgendaCheckInViewModel.acceptLoadedComponent(t, this.function);
				break;
				
			case 4:
				AgendaCheckInViewModel.acceptLoadComponentResult(t, this.function);
				break;
				
			// Any kind other than 0 to 4 lands here.
			default:
				AgendaCheckInViewModel.acceptAgendaComponents(t, this.function);
				break;
		}
	}
	
	@Override
	public Object apply( Object item) {
		return AgendaCheckInViewModel.mapAgendaComponentsToText(item, this.function);
	}
}
