/*
 * Filters the locations of the given maps by checking whether the location name contains the
 * search query, ignoring case, and maps each hit to a domain location. Both sides are lowercased
 * with Locale.ROOT, so the result does not depend on the device language.
 */
package com.quaderel.data.storage.interactivemap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.quaderel.data.mapper.DataModelMapper;

import interactivemap.InteractiveMapLocationModel;
import interactivemap2.InteractiveMapLocationWithJoinsDB;
import interactivemap2.InteractiveMapWithLocationsDB;

import kotlin.jvm.functions.Function1;

import mapparams.InteractiveMapSearchParams;

/** The locations of the component's maps whose name contains the query, in any case. */
public final class InteractiveMapStorage$searchForInteractiveMapLocations$1 implements Function1<List<InteractiveMapWithLocationsDB>, List<InteractiveMapLocationModel>> {
    public final InteractiveMapSearchParams params;

    public InteractiveMapStorage$searchForInteractiveMapLocations$1(InteractiveMapSearchParams params) {
        this.params = params;
    }

    @Override
    public List<InteractiveMapLocationModel> invoke(List<InteractiveMapWithLocationsDB> maps) {
        // The query is lowercased once, outside the loops. An empty query is contained in every
        // name, so it returns every location.
        String query = params.query.toLowerCase(Locale.ROOT);
        ArrayList<InteractiveMapLocationModel> found = new ArrayList<>();
        for (InteractiveMapWithLocationsDB map : maps) {
            for (Object item : map.locations) {
                InteractiveMapLocationWithJoinsDB location = (InteractiveMapLocationWithJoinsDB) item;
                // For the query "Hall" and the names "Main hall" and "Lobby", only "Main hall"
                // matches.
                if (location.location.name.toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(DataModelMapper.INSTANCE.toDomainExhibitorMapLocation(location));
                }
            }
        }
        // Hits keep map order first, then location order within each map.
        return found;
    }
}
