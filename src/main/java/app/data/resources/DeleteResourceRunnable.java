/*
 * Replaces the stored resource categories and resources for one component. run first deletes,
 * through the category DAO's shared prepared delete statement and inside a database transaction,
 * the rows matching the argument's resourcesComponentId. It then inserts the categories and the
 * resources carried in categoriesWithResources.
 */
package app.data.resources;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.domain.resources.LoadResourcesDomainBody;
import app.cyteza.CyteZaWithResources;
import app.resources.db.ResourceCategoryDao;

import com.quaderel.data.storage.resources.ResourcesStorage;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteResourceRunnable implements Runnable {
    public final ResourcesStorage storage;
    public final LoadResourcesDomainBody argument;
    public final CyteZaWithResources categoriesWithResources;

    public DeleteResourceRunnable(ResourcesStorage storage, LoadResourcesDomainBody argument, CyteZaWithResources categoriesWithResources) {
        this.storage = storage;
        this.argument = argument;
        this.categoriesWithResources = categoriesWithResources;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResourcesStorage storage = this.storage;
        Intrinsics.checkNotNullParameter(storage, "this$0");
        LoadResourcesDomainBody argument = this.argument;
        Intrinsics.checkNotNullParameter(argument, "$argument");
        ResourceCategoryDao resourceCategoryDao = storage.categoryDao;
        RoomDatabase db = resourceCategoryDao.__db;
        // Room throws here if the current thread is inside a suspending transaction, because the
        // blocking statement below must not run there.
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = resourceCategoryDao.__preparedStmtOfDelete;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // SQLite parameters count from 1, so this binds the delete statement's only placeholder to
        // the component id.
        statement.bindLong(1, argument.resourcesComponentId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when the delete throws, and without
            // setTransactionSuccessful that rolls the delete back. release hands the shared
            // statement back so a later delete can acquire it again.
            db.endTransaction();
            deleteStatement.release(statement);
        }
        // The two inserts run after the delete's transaction has ended and outside it, so if an
        // insert throws, the delete is already committed.
        CyteZaWithResources categoriesWithResources = this.categoriesWithResources;
        resourceCategoryDao.insertNewEntities(categoriesWithResources.categories);
        storage.resourcesDao.insertNewEntities(categoriesWithResources.resources);
    }
}
