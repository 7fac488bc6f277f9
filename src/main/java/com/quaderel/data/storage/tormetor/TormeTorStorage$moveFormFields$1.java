/*
 * Storing step of a field move: takes the editable copy's fields in their current order, moves one
 * of them, renumbers all of them and writes every field back.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.List;

import app.tormetor.MoveTormeTorFieldDomainBody;

import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Moves the field at fromPosition to toPosition in the editable copy's displayed order and stores
 * every field with its new position as its order.
 */
public final class TormeTorStorage$moveFormFields$1 implements Function1<List<TormeTorFormFieldDB>, Unit> {
    public final MoveTormeTorFieldDomainBody body;
    public final TormeTorStorage storage;

    public TormeTorStorage$moveFormFields$1(MoveTormeTorFieldDomainBody body, TormeTorStorage storage) {
        this.body = body;
        this.storage = storage;
    }

    @Override
    public Unit invoke(List<TormeTorFormFieldDB> fields) {
        // A mutable copy, because remove and add below change the list, and the incoming list
        // stays unchanged.
        ArrayList<TormeTorFormFieldDB> ordered = new ArrayList<>(fields);
        // remove shifts the later fields left before add inserts, so toPosition indexes the list
        // without the moved field. For example, moving [A,B,C,D] from 1 to 3 gives [A,C,D,B]. An
        // index out of range throws IndexOutOfBoundsException.
        ordered.add(body.toPosition, ordered.remove(body.fromPosition));
        ArrayList<TormeTorFormFieldDB> moved = new ArrayList<>(ordered.size());
        for (int i = 0; i < ordered.size(); i++) {
            TormeTorFormFieldDB field = ordered.get(i);
            // Each field is rebuilt with its list index as its order, so the orders become 0 to
            // n-1 with no gaps. All other values, the id included, are kept.
            moved.add(new TormeTorFormFieldDB(field.id, field.fieldId, field.tormeTorFormId, i, field.label, field.type));
        }
        storage.tormeTorFormFieldDao.insertNewEntities(moved);
        return Unit.INSTANCE;
    }
}
