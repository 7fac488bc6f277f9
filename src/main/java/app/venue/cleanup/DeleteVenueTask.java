/*
 * Replaces the stored venue categories and venues for one venues component. It deletes every
 * category row for the argument's venuesComponentId with the DAO's shared prepared statement
 * inside a transaction. It then inserts the new categories and venues through the two DAOs. The
 * delete commits before the inserts start, and the inserts run outside that transaction.
 */
package app.venue.cleanup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.venues.dao.VenuesCategoryDao;
import kotlin.jvm.internal.Intrinsics;
import venues.GetVenuesDomainBody;
import venues.model.VenuesCategoriesWithVenuesDB;

public final class DeleteVenueTask implements Runnable {
    public final GetVenuesDomainBody argument;
    public final com.quaderel.data.storage.venues.VenuesStorage storage;
    public final VenuesCategoriesWithVenuesDB ids;

    public DeleteVenueTask(com.quaderel.data.storage.venues.VenuesStorage storage, GetVenuesDomainBody argument, VenuesCategoriesWithVenuesDB ids) {
        this.storage = storage;
        this.argument = argument;
        this.ids = ids;
    }

    @Override
    public final void run() {
        com.quaderel.data.storage.venues.VenuesStorage owner = storage;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        GetVenuesDomainBody venuesArgument = argument;
        Intrinsics.checkNotNullParameter(venuesArgument, "$argument");
        VenuesCategoryDao categoriesDao = owner.venueCategoriesDao;
        RoomDatabase database = categoriesDao.__db;
        // Room's guard against running this blocking statement inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statementAdapter = categoriesDao.__preparedStmtOfDeleteAllVenuesCategory;
        // The statement belongs to the DAO's shared adapter, so it is released in the finally
        // block to be reusable by the next caller even if the delete throws.
        SupportSQLiteStatement statement = statementAdapter.acquire();
        long venuesComponentId = venuesArgument.venuesComponentId;
        // Binds the statement's first placeholder to the component id.
        statement.bindLong(1, venuesComponentId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without setTransactionSuccessful, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementAdapter.release(statement);
        }
        VenuesCategoriesWithVenuesDB categoriesWithVenues = ids;
        // Categories are inserted before venues, each through its own DAO.
        categoriesDao.insertNewEntities(categoriesWithVenues.venuesCategoriesDB);
        owner.venuesDao.insertNewEntities(categoriesWithVenues.venuesDB);
    }
}
