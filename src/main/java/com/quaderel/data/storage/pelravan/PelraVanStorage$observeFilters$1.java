/*
 * Turns each stored filter group with its tags into a domain filter group, keeping the order of
 * the groups and of the tags within each.
 */
package com.quaderel.data.storage.pelravan;

import app.pelravan.model.PelraVanFilterGroup;
import business.matching.models.BmFilterGroupWithTags;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The stored filter groups with their tags, for the domain layer. */
public final class PelraVanStorage$observeFilters$1 implements Function1<List<BmFilterGroupWithTags>, List<PelraVanFilterGroup>> {
    public static final PelraVanStorage$observeFilters$1 INSTANCE = new PelraVanStorage$observeFilters$1();

    @Override
    public List<PelraVanFilterGroup> invoke(List<BmFilterGroupWithTags> groups) {
        ArrayList<PelraVanFilterGroup> result = new ArrayList<>();
        for (BmFilterGroupWithTags groupWithTags : groups) {
            ArrayList<PelraVanFilterTagDomainModel> tags = new ArrayList<>();
            for (Object tag : groupWithTags.tags) {
                tags.add(DataModelMapper.INSTANCE.toDomainFilterTag((PelraVanFilterTagDB) tag));
            }
            PelraVanFilterGroupDB group = groupWithTags.group;
            // The group's id, event id, name, question, question visibility, order and the
            // multi-choice and required flags are copied unchanged.
            result.add(new PelraVanFilterGroup(group.id, group.eventId, group.name, group.question, group.questionVisible,
                    group.order, group.multiChoice, group.required, tags));
        }
        return result;
    }
}
