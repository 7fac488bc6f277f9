// Stand-in for play-services-maps' MapStyleOptions: the style JSON, which the stand-in map accepts and does not draw.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
