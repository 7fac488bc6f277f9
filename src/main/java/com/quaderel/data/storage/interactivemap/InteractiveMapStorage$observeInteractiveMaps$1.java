/*
 * Converts each stored map row, with its joined locations, into a LeaderBoardEntry. Locations go
 * through the exhibitor map location mapper one by one, and the image goes through the attachment
 * mapper. Output follows input order; sorting by the order field is left to the sibling step.
 */
package com.quaderel.data.storage.interactivemap;

import java.util.ArrayList;
import java.util.List;

import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.mapper.DataModelMapper;

import interactivemap.InteractiveMapLocationModel;
import interactivemap2.InteractiveMapLocationWithJoinsDB;
import interactivemap2.InteractiveMapWithLocationsDB;
import interactivemapmodel.LeaderBoardEntry;

import kotlin.jvm.functions.Function1;

/** Each stored map with its image and its locations, their shapes and bravano. */
public final class InteractiveMapStorage$observeInteractiveMaps$1 implements Function1<List<InteractiveMapWithLocationsDB>, List<LeaderBoardEntry>> {
    @Override
    public List<LeaderBoardEntry> invoke(List<InteractiveMapWithLocationsDB> maps) {
        ArrayList<LeaderBoardEntry> result = new ArrayList<>();
        for (InteractiveMapWithLocationsDB mapWithLocations : maps) {
            ArrayList<InteractiveMapLocationModel> locations = new ArrayList<>();
            for (Object location : mapWithLocations.locations) {
                // Each converted location keeps its position from the stored list.
                locations.add(DataModelMapper.INSTANCE.toDomainExhibitorMapLocation((InteractiveMapLocationWithJoinsDB) location));
            }
            InteractiveMapDB map = mapWithLocations.map;
            // The image may map to null, and the entry is still added. A map without an image
            // therefore yields an entry with no attachment, unlike the attachment lookup, which
            // drops such maps.
            result.add(new LeaderBoardEntry(map.id, map.componentId, map.name, map.order, DataModelMapper.INSTANCE.toDomainAttachment(map.image), locations));
        }
        // There is one entry per stored map, so an empty input gives an empty list.
        return result;
    }
}
