/*
 * One selection listener shared by several screens; kind decides both the expected type of target
 * and what a selection does. Kinds 0, 1 and 3 pass the position to a view model, and kind 4 maps
 * positions 0 to 2 onto a sold-out status. Kinds 2 and 5 act only once an atomic flag is already
 * set. Any other kind treats target as a MeetingSpinner, recolours its title and reports the
 * chosen place to its callback. Deselection matters only in that MeetingSpinner case.
 */
package app.navigation.agenda;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.widget.spinner.MeetingSpinner;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import app.moderator.model.FalseBoolean;
import app.moderator.model.NullBoolean;
import app.moderator.model.TrueBoolean;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener{
	
	public final int kind;
	
	/**
	 * Cast to the type each kind expects, so a mismatched target throws ClassCastException on the
	 * first event.
	 */
	public final Object target;
	
	public SpinnerItemSelectedListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void onItemSelected(AdapterView parentView, View selectedItemView, int position, long id) {
		switch(this.kind) {
			case 0: {
				AgendaCheckInFragment agendaFragment = (AgendaCheckInFragment)target;
		
				int defaultArg = AgendaCheckInFragment.DEFAULT_ARG;
				agendaFragment.getViewModel().changeAgenda(position);
				
				break;
			}
			
			case 1: {
				GeneralScheduleFragment fragment = (GeneralScheduleFragment)target;
				// The scroll flag is set before changeAgenda is called, so it is already true when
				// that call runs.
				fragment.initialSessionScrollPending.set(true);
				fragment.getViewModel().changeAgenda(position);
				
				break;
			}
				
			case 2: {
				BralaVoFragment bralaVoFragment = (BralaVoFragment)target;
		
				// getAndSet returns the old value, so a selection while the flag is false only
				// sets it and loads nothing. Every later selection resets paging to a fresh first
				// page, removes this fragment's thread observers and loads threads for the new
				// position.
				if (bralaVoFragment.spinnerSelectionIgnored.getAndSet(true)) {
					bralaVoFragment.nextPageCursor = null;
					bralaVoFragment.isPageLoading = false;
					bralaVoFragment.hasMorePages = true;
					if (bralaVoFragment.getBralaVoViewModel().isThreadsLiveDataInitialized()) {
						bralaVoFragment.getBralaVoViewModel().getThreadsLiveData().removeObservers(bralaVoFragment);
					}
			
					bralaVoFragment.getBralaVoViewModel().getThreadsFromChannel(position);
				}
				
				break;
			}
				
			case 3: {
				InteractiveMapFragment mapFragment = (InteractiveMapFragment)target;
		
				int defaultArg = InteractiveMapFragment.DEFAULT_ARG;
				mapFragment.getInteractiveMapViewModel().changeInteractiveMap(position, null);
				
				break;
			}
				
			case 4:
				// Position 0 maps to NullBoolean, 1 to FalseBoolean and 2 to TrueBoolean; any
				// other position changes nothing.
				switch(position) {
					case 0: {
						ExhibitorModeratorFragment moderatorFragment = (ExhibitorModeratorFragment)target;
		
						int defaultIndex = ExhibitorModeratorFragment.DEFAULT_INDEX;
						moderatorFragment.getViewModel().setExhibitorSoldOutStatus(NullBoolean.INSTANCE);
						break;
					}
						
					case 1: {
						ExhibitorModeratorFragment moderatorFragment = (ExhibitorModeratorFragment)target;
		
						int defaultIndex = ExhibitorModeratorFragment.DEFAULT_INDEX;
						moderatorFragment.getViewModel().setExhibitorSoldOutStatus(FalseBoolean.INSTANCE);
						break;
					}
						
					case 2: {
						ExhibitorModeratorFragment moderatorFragment = (ExhibitorModeratorFragment)target;
		
						int defaultIndex = ExhibitorModeratorFragment.DEFAULT_INDEX;
						moderatorFragment.getViewModel().setExhibitorSoldOutStatus(TrueBoolean.INSTANCE);
						break;
					}
				}
				
				break;
				
			case 5: {
				TaxiOrderFragment taxiFragment = (TaxiOrderFragment)target;
		
				// Same pattern as kind 2: the first selection while pendingCameraMove is false
				// only sets the flag, and later selections set the destination.
				if (taxiFragment.pendingCameraMove.getAndSet(true)) {
					taxiFragment.getViewModel().setDestinationOnPosition(position);
				}
				
				break;
			}
				
			default: {
				Intrinsics.checkNotNullParameter(parentView, "parentView");
				MeetingSpinner spinner = (MeetingSpinner) target;
				// Falls back to the app main colour when no event colours are set;
				// Color.parseColor throws IllegalArgumentException if mainColor cannot be parsed.
				if (spinner.eventColors != null) {
					TextView titleView = (TextView)spinner.findCachedView(R.id.meeting_spinner_title_text_view);
					EventColorsDomainModel colors = spinner.eventColors;
					Intrinsics.checkNotNull(colors);
					titleView.setTextColor(ColorStateList.valueOf(Color.parseColor(colors.mainColor)));
				} else {
					((TextView)spinner.findCachedView(R.id.meeting_spinner_title_text_view)).setTextColor(ColorStateList.valueOf(ContextCompat.getColor(spinner.getContext(), R.color.APP_MAIN_COLOR)));
				}

				// Position 0 reports null to the callback, and a position n above 0 reports
				// _places.get(n) directly, so _places must hold at least n + 1 items; position 2,
				// for example, sends the third element.
				if (position == 0) {
					kotlin.jvm.functions.Function1 listener = spinner.getOnItemSelectedListener();
					if (listener != null) {
						listener.invoke(null);
					}
				} else {
					kotlin.jvm.functions.Function1 listener = spinner.getOnItemSelectedListener();
					if (listener != null) {
						ArrayList places = spinner._places;
						// An unset _places throws UninitializedPropertyAccessException, but only
						// when a callback is registered.
						if (places == null) {
							Intrinsics.throwUninitializedPropertyAccessException("_places");
							throw null;
						}
						listener.invoke(places.get(position));
					}
				}
			}
		}
		
	}
	
	@Override
	public void onNothingSelected(AdapterView parentView) {
		switch(this.kind) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				break;
			
			// Only the MeetingSpinner case reacts, setting the title colour to text_secondary;
			// kinds 0 to 5 ignore deselection.
			default:
				Intrinsics.checkNotNullParameter(parentView, "parentView");
				MeetingSpinner spinner = (MeetingSpinner) target;
				((TextView)spinner.findCachedView(R.id.meeting_spinner_title_text_view)).setTextColor(ColorStateList.valueOf(ContextCompat.getColor(spinner.getContext(), R.color.text_secondary)));
		}
	}
}
