/*
 * Adapts static AgendaCheckInViewModel builders to an androidx Function bound to one view model;
 * kind selects both the builder and the input type. Kind 0 expects an Integer, kind 1 a
 * ComponentDomainModel, and kind 2 and any other kind a BannerOptional. An input of the wrong type
 * throws ClassCastException.
 */
package app.navigation.agenda;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import optional.BannerOptional;

public final class ViewModelFunction implements Function {
	public final AgendaCheckInViewModel viewModel;
	
	public final int kind;
	
	public ViewModelFunction(AgendaCheckInViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}
	
	@Override
	public Object apply(Object input) {
		switch(this.kind) {
			case 0:
				return AgendaCheckInViewModel.createAgendaComponentsLiveData(this.viewModel, (Integer) input);
				
			case 1:
				return AgendaCheckInViewModel.createDaysWithSessionsLiveData(this.viewModel, (ComponentDomainModel)input);
				
			case 2:
				return AgendaCheckInViewModel.filterDaysLiveData(this.viewModel, (BannerOptional) input);
			
			// Any kind other than 0 to 2 uses findSessionsForDay.
			default:
				return AgendaCheckInViewModel.findSessionsForDay(this.viewModel, (BannerOptional) input);
		}
	}
}
