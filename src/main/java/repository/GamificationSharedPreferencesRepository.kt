package repository

/** The part of the app's preferences (app.storage.AppPreferences) that the gamification screen uses. */
interface GamificationSharedPreferencesRepository {
    fun isOnBoardingShown(forComponentId: Int): Boolean
    fun setOnBoardingShown(componentId: Int): Boolean
}
