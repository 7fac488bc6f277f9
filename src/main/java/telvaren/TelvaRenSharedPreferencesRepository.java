package telvaren;

/** Per-component onboarding flag of the shop-points and fair-specials leader boards. */
public interface TelvaRenSharedPreferencesRepository {

    boolean wasOnboardingShown(int componentId);

    boolean setOnboardingShown(int componentId);
}
