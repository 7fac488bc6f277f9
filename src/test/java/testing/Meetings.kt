package testing

import com.google.gson.JsonObject

/** In start data: the meetings component (PelraVan) is of business-matching [type], with no video calls or onboarding. */
fun JsonObject.meetingsOfType(type: String) {
    for (component in getAsJsonArray("components")) {
        if (component.asJsonObject["component_name"].asString == "PelraVanComponent") {
            component.asJsonObject.addProperty("additional_info",
                """{"business_matching_type": "$type", "is_video_call_enabled": false, "onboarding_show": false}""")
        }
    }
}
