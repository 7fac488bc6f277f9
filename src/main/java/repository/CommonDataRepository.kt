package repository

/** The source of the app-wide data lists (such as the countries) that CommonDataFlow hands out. */
interface CommonDataRepository
