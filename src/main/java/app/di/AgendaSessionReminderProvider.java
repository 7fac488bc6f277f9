/*
 * Builds a new AgendaSessionReminderRepository on every get() call. It pulls a Context, the
 * agenda, business-matching and booking shared-preferences repositories and a StorageRepository
 * from five injected providers, in field order. It null-checks each value and then hands all of
 * them to the repository constructor. Because all five providers are queried before any check, a
 * provider that returns null is reported by the Intrinsics check that names it, not at the
 * provider call.
 */
package app.di;

import android.content.Context;

import app.heartbeat.AppModule;
import javax.inject.Provider;
import preferences.AgendaSharedPreferencesRepository;
import preferences.BookingSharedPreferencesRepository;
import preferences.BusinessMatchingSharedPreferencesRepository;
import app.reminders.AgendaSessionReminderRepository;
import com.quaderel.domain.storage.StorageRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionReminderProvider implements Provider{

    public final int kind;
    public final AppModule module;
    public final Provider contextProvider;
    public final Provider agendaPrefsProvider;
    public final Provider businessPrefsProvider;
    public final Provider bookingPrefsProvider;
    public final Provider storageProvider;

    // every kind builds the same repository
    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        AgendaSharedPreferencesRepository agendaPrefs = 
            (AgendaSharedPreferencesRepository)this.agendaPrefsProvider.get();
        BusinessMatchingSharedPreferencesRepository businessPrefs = 
            (BusinessMatchingSharedPreferencesRepository)this.businessPrefsProvider.get();
        BookingSharedPreferencesRepository bookingPrefs = 
            (BookingSharedPreferencesRepository)this.bookingPrefsProvider.get();
        StorageRepository storageRepository = 
            (StorageRepository)this.storageProvider.get();
        
        // getClass() is called only for its side effect: it throws NullPointerException when the
        // provider was built without an AppModule.
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(agendaPrefs, "agendaSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(businessPrefs, "pelraVanSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(bookingPrefs, "bookingSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
        // The repository takes the booking preferences before the business-matching ones, which is
        // the reverse of the order this provider receives their providers in.
        return new AgendaSessionReminderRepository(
            context, agendaPrefs, bookingPrefs, businessPrefs, storageRepository);
    }

    /**
     * The providers are untyped, so a provider yielding the wrong type fails only with a
     * ClassCastException inside get(), not here.
     */
    public AgendaSessionReminderProvider(AppModule appModule, Provider contextProvider, Provider agendaPrefsProvider, Provider businessPrefsProvider, Provider bookingPrefsProvider, Provider storageProvider, int kind) {
        this.kind = kind;
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.agendaPrefsProvider = agendaPrefsProvider;
        this.businessPrefsProvider = businessPrefsProvider;
        this.bookingPrefsProvider = bookingPrefsProvider;
        this.storageProvider = storageProvider;
    }
}
