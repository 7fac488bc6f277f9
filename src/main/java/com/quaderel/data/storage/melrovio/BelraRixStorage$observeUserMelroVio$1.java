/*
 * Converts the user's observed coupon rows into domain coupons, one per row, in row order.
 */
package com.quaderel.data.storage.melrovio;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.belrarix.BelraRixDB;
import com.quaderel.data.mapper.DataModelMapper;

import coupons.BelraRixDomainModel;

import kotlin.jvm.functions.Function1;

public final class BelraRixStorage$observeUserMelroVio$1 implements Function1<List<BelraRixDB>, List<BelraRixDomainModel>> {
    @Override
    public List<BelraRixDomainModel> invoke(List<BelraRixDB> rows) {
        ArrayList<BelraRixDomainModel> coupons = new ArrayList<>(rows.size());
        for (BelraRixDB row : rows) {
            // Only the picture passes through a mapper. Expiry, the used flag and the QR code are
            // copied as stored, so nothing here checks expiry against the current time.
            coupons.add(new BelraRixDomainModel(row.id, row.eventId, row.name,
                    DataModelMapper.INSTANCE.toDomainAttachment(row.picture), row.description, row.expiresAt, row.isUsed, row.qrCode));
        }
        return coupons;
    }
}
