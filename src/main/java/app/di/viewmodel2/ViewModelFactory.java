/*
 * Builds one of thirty objects, six UI view models or a use case, chosen by an integer index fixed
 * at construction. Each get call reads the two dependency providers, casts their results to the
 * types that index expects and passes them to a new instance, so repeated calls return separate
 * objects. The index and the two providers must match: a provider that returns another type makes
 * the cast throw ClassCastException. Indices 0 to 5 build view models, and every other index
 * builds a use case that takes a SchedulersFacade together with one repository or preferences
 * source.
 */
package app.di.viewmodel2;

import android.content.Context;

import app.agenda2.GetSessionsUseCase;
import app.agenda2.GetSpeakersUseCase;

import app.domain.attendance.SessionsLoader;
import app.domain.attendance.SessionsRefresher;

import app.banner.BannerLoadSingle;

import checkin.CheckInSingleThreadUseCase;
import checkin.CheckInStateUseCase;
import checkin.CheckInStatusUseCase;
import checkin.CheckInUpdateUseCase;
import checkin.CheckInUseCase;
import checkin.PrinterStatusUseCase;
import checkin.PrinterUseCase;
import checkin.RestDomainCheckInUseCase;
import checkin.RestDomainCheckOutUseCase;
import checkin.RestDomainUseCase;

import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaSessionRatingUseCase;
import com.quaderel.domain.authorization.DeleteAccountUseCase;

import helpdesk.HelpDeskRepository;

import app.domain.inbox.GetInboxThreadsByRecipientsUseCase;

import javax.inject.Provider;

import sessions.SessionsInteractor;

import partners.LoadPartnerUseCase;
import com.quaderel.domain.repository.PartnersRepository;

import preferences.AgendaSharedPreferencesRepository;
import preferences.BannerSharedPreferencesRepository;

import repository.PrinterRepository;


import register.AuthUseCase;

import app.reminders.AgendaSessionReminderRepository;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;
import com.quaderel.domain.repository.CheckInDataSource;
import com.quaderel.domain.repository.GeneralScheduleRepository;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.rest.repositories.RestDomainRepository;

import app.agenda5.AgendaScheduleLoader;
import app.agenda5.AgendaScheduleRefresher;

import com.quaderel.domain.base.SchedulersFacade;

import app.sessions.SessionRepositoryUseCase;
import app.sessions.SessionUseCase;
import app.sessions.SessionsBackgroundUseCase;
import app.sessions.SessionsUseCase;

public final class ViewModelFactory implements Provider {

	/**
	 * Selects the branch in get: values 0 to 28 pick a specific case, and any other value,
	 * negative ones included, falls to the default branch.
	 */
	public final int providerIndex;
	/**
	 * Supplies the first dependency read in get, and its expected type depends on providerIndex:
	 * Context for 0 and 5, but SchedulersFacade for 16, for 20 to 28 and for the default.
	 */
	public final Provider firstProvider;
	/**
	 * Supplies the second dependency: the SchedulersFacade in most use-case branches, but the
	 * repository in the session, schedule, reminder and rating branches.
	 */
	public final Provider secondProvider;

	/**
	 * Takes the two providers before the index, which is the reverse of the field order; nothing
	 * is read from the providers until get runs.
	 */
	public ViewModelFactory(Provider param1, Provider param2, int index) {
		this.providerIndex = index;
		this.firstProvider = param1;
		this.secondProvider = param2;
	}


	@Override
	public final Object get() {
		// Every branch reads first before second and reads each exactly once, so each get call
		// does one lookup per provider.
		Provider second = this.secondProvider;
		Provider first = this.firstProvider;
		switch (this.providerIndex) {
			case 0: {
				Context context = (Context) first.get();
				StorageRepository storageRepository = (StorageRepository) second.get();
				// Index 0 takes a Context from the first provider and a StorageRepository from the
				// second.
				return new CameraViewModel(context, storageRepository);
			}
			case 1: {
				BannerSharedPreferencesRepository bannerPreferences = (BannerSharedPreferencesRepository) first.get();
				BannerLoadSingle bannerLoadSingle = (BannerLoadSingle) second.get();
				return new BannerViewModel(bannerPreferences, bannerLoadSingle);
			}
			case 2: {
				HelpDeskRepository helpDeskRepository = (HelpDeskRepository) first.get();
				GetInboxThreadsByRecipientsUseCase inboxThreadsUseCase = (GetInboxThreadsByRecipientsUseCase) second.get();
				return new HelpDeskViewModel(helpDeskRepository, inboxThreadsUseCase);
			}
			case 3: {
				LoadPartnerUseCase loadPartnerUseCase = (LoadPartnerUseCase) first.get();
				PartnersRepository partnerRepository = (PartnersRepository) second.get();
				return new PartnerDetailsViewModel(loadPartnerUseCase, partnerRepository);
			}
			case 4: {
				StorageRepository storageRepository = (StorageRepository) first.get();
				AuthUseCase authUseCase = (AuthUseCase) second.get();
				return new EmailConfirmationViewModel(storageRepository, authUseCase);
			}
			case 5: {
				Context context = (Context) first.get();
				DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase) second.get();
				return new SettingsViewModel(context, deleteAccountUseCase);
			}
			// Indices 6, 7, 8, 11 and 12 share one shape: the CheckInDataSource from first and the
			// SchedulersFacade from second go to the constructor in that same order.
			case 6: {
				CheckInDataSource checkInRepository = (CheckInDataSource) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new CheckInStatusUseCase(checkInRepository, schedulersFacade);
			}
			case 7: {
				CheckInDataSource checkInRepository = (CheckInDataSource) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new CheckInUpdateUseCase(checkInRepository, schedulersFacade);
			}
			case 8: {
				CheckInDataSource checkInRepository = (CheckInDataSource) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new CheckInUseCase(checkInRepository, schedulersFacade);
			}
			case 9: {
				RestDomainRepository restDomainRepository = (RestDomainRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				// Index 9 reverses the order: the repository comes from the first provider but is
				// the constructor's second argument, as in branches 10 and 15.
				return new RestDomainCheckInUseCase(schedulersFacade, restDomainRepository);
			}
			case 10: {
				RestDomainRepository restDomainRepository = (RestDomainRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new RestDomainCheckOutUseCase(schedulersFacade, restDomainRepository);
			}
			case 11: {
				CheckInDataSource checkInRepository = (CheckInDataSource) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new CheckInStateUseCase(checkInRepository, schedulersFacade);
			}
			case 12: {
				CheckInDataSource checkInRepository = (CheckInDataSource) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new CheckInSingleThreadUseCase(checkInRepository, schedulersFacade);
			}
			case 13: {
				// The printer branches, 13 and 14, keep the provider order in the constructor,
				// like the check-in branches.
				PrinterRepository printerRepository = (PrinterRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new PrinterUseCase(printerRepository, schedulersFacade);
			}
			case 14: {
				PrinterRepository printerRepository = (PrinterRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new PrinterStatusUseCase(printerRepository, schedulersFacade);
			}
			case 15: {
				RestDomainRepository restDomainRepository = (RestDomainRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new RestDomainUseCase(schedulersFacade, restDomainRepository);
			}
			case 16: {
				// In every branch from 16 on except 17, 18 and 19, the first provider yields the
				// SchedulersFacade, so a wrongly paired provider fails at this cast.
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new GetSessionsUseCase(schedulersFacade, sessionsRepository);
			}
			case 17: {
				SpeakersRepository speakersRepository = (SpeakersRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new GetSpeakersUseCase(speakersRepository, schedulersFacade);
			}
			case 18: {
				AgendaSharedPreferencesRepository agendaPreferences = (AgendaSharedPreferencesRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				return new SaveAgendaFiltersUseCase(agendaPreferences, schedulersFacade);
			}
			case 19: {
				SessionsRepository sessionsRepository = (SessionsRepository) first.get();
				SchedulersFacade schedulersFacade = (SchedulersFacade) second.get();
				// Index 19 reads the repository first but passes it second to SessionsInteractor;
				// branch 20 reads the same two types in the opposite provider order.
				return new SessionsInteractor(schedulersFacade, sessionsRepository);
			}
			case 20: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionsLoader(schedulersFacade, sessionsRepository);
			}
			case 21: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionsRefresher(schedulersFacade, sessionsRepository);
			}
			case 22: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionsUseCase(schedulersFacade, sessionsRepository);
			}
			case 23: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionUseCase(schedulersFacade, sessionsRepository);
			}
			case 24: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionsBackgroundUseCase(schedulersFacade, sessionsRepository);
			}
			case 25: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				SessionsRepository sessionsRepository = (SessionsRepository) second.get();
				return new SessionRepositoryUseCase(schedulersFacade, sessionsRepository);
			}
			case 26: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				GeneralScheduleRepository scheduleRepository = (GeneralScheduleRepository) second.get();
				return new AgendaScheduleLoader(schedulersFacade, scheduleRepository);
			}
			case 27: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				GeneralScheduleRepository scheduleRepository = (GeneralScheduleRepository) second.get();
				return new AgendaScheduleRefresher(schedulersFacade, scheduleRepository);
			}
			case 28: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				AgendaSessionReminderRepository reminderRepository = (AgendaSessionReminderRepository) second.get();
				return new SetReminderForAgendaSessionUseCase(schedulersFacade, reminderRepository);
			}
			// Any index outside 0 to 28, such as 29 or -1, lands here and builds a
			// GetAgendaSessionRatingUseCase, provided the two providers return the types cast
			// below.
			default: {
				SchedulersFacade schedulersFacade = (SchedulersFacade) first.get();
				AgendaSessionRatingRepository ratingRepository = (AgendaSessionRatingRepository) second.get();
				return new GetAgendaSessionRatingUseCase(schedulersFacade, ratingRepository);
			}
		}
	}
}
