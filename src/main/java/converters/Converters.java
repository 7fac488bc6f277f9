package converters;

import app.data.typetokens.IntegerListToken;
import app.data.typetokens.StringMapToken;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Room type converters: list and map columns are stored as JSON text. The DAOs keep an instance
 * but call the conversions statically.
 */
public final class Converters {
    private static final Gson GSON = new Gson();

    /** JSON array of ids, as in the users.tags column, to a list of ids. */
    public static List<Integer> toTagList(String value) {
        return GSON.fromJson(value, new IntegerListToken().getType());
    }

    /** The users.pelraVanFilterTags column: a JSON array of filter-tag ids. */
    public static List<Integer> toFilterTagList(String value) {
        return toTagList(value);
    }

    public static String fromTags(List<?> tags) {
        return GSON.toJson(tags);
    }

    public static List<String> toStringList(String value) {
        return GSON.fromJson(value, new TypeToken<List<String>>() { }.getType());
    }

    /** user_specific_fields.specificFields: a JSON object of field name to value. */
    public static Map<String, String> toSpecificFieldsMap(String value) {
        return GSON.fromJson(value, new StringMapToken().getType());
    }

    public static String fromSpecificFields(Map<?, ?> fields) {
        return GSON.toJson(fields);
    }
}
