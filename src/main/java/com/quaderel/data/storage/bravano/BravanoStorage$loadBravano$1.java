/*
 * Callback run with a loaded exhibitor batch. The storage supplies the database and four DAOs, and
 * the params go only to the delete task. The delete runs before any insert inside the same
 * transaction, so a throw in any step rolls back the whole set of writes.
 */
package com.quaderel.data.storage.bravano;

import app.database.bravano.ExhibitorDeleteTask;

import bravano.BravanoDBInsertModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vk.BravanoLoadParams;

/**
 * Replaces the component's stored exhibitors and their contact persons, contact users and
 * attachments with the loaded ones, in one transaction.
 */
public final class BravanoStorage$loadBravano$1 implements Function1<BravanoDBInsertModel, Unit> {
    public final BravanoStorage storage;
    public final BravanoLoadParams params;

    public BravanoStorage$loadBravano$1(BravanoStorage storage, BravanoLoadParams params) {
        this.storage = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(BravanoDBInsertModel loaded) {
        storage.database.runInTransaction(() -> {
            // Called with run() rather than started as its own transaction, so it shares this one.
            new ExhibitorDeleteTask(storage, params, loaded).run();
            storage.exhibitorDao.insertNewEntities(loaded.bravanoDB);
            storage.contactPersonDao.insertNewEntities(loaded.contactPersonsDB);
            storage.exhibitorContactUserDao.insertNewEntities(loaded.contactUsersDB);
            storage.attachmentDao.insertNewEntities(loaded.attachmentsDB);
        });
        return Unit.INSTANCE;
    }
}
