package datedisplay;

/**
 * A chat day header: today, yesterday, a day with its month within the current year, or a full
 * date.
 */
public abstract class FormattedDate {
}
