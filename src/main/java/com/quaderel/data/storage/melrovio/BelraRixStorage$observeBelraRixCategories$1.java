/*
 * Converts observed coupon category rows into domain categories one by one. The picture goes
 * through the attachment mapper, and the other fields are copied.
 */
package com.quaderel.data.storage.melrovio;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB;
import com.quaderel.data.mapper.DataModelMapper;

import coupons.BelraRixCategoryDomainModel;

import kotlin.jvm.functions.Function1;

public final class BelraRixStorage$observeBelraRixCategories$1 implements Function1<List<BelraRixCategoryDB>, List<BelraRixCategoryDomainModel>> {
    @Override
    public List<BelraRixCategoryDomainModel> invoke(List<BelraRixCategoryDB> rows) {
        // The list is presized to the row count because exactly one category is produced per row.
        ArrayList<BelraRixCategoryDomainModel> categories = new ArrayList<>(rows.size());
        for (BelraRixCategoryDB row : rows) {
            // Row order is kept, and the redeemed-by-exhibitor count is copied as stored, without
            // any recount.
            categories.add(new BelraRixCategoryDomainModel(row.id, row.eventId, row.name,
                    DataModelMapper.INSTANCE.toDomainAttachment(row.picture), row.description, row.redeemedByExhibitorCount));
        }
        return categories;
    }
}
