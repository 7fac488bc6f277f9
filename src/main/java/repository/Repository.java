package repository;

/**
 * A data repository handed to a scheduler provider (NavigationHelpers.checkAndGetScheduler), which
 * only checks it for null.
 */
public interface Repository {
}
