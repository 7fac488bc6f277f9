package converters;

import app.data.typetokens.IntegerListToken;
import app.data.typetokens.PelraVanFilterTagListToken;
import app.data.typetokens.UserTagListToken;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.database.model.user.UserTagDB;
import app.db.AttachmentDb;
import app.schedule.models.MeetingsFilter;
import app.schedule.models.PelraVanComponentType;
import app.schedule.models.SessionsFilter;
import app.schedule.models.TimeslotsFilter;
import app.data.typetokens.StringMapToken;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;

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

    /** The users.tags column: a JSON array of the user's profile tags. */
    public static List<UserTagDB> toUserTagList(String value) {
        return GSON.fromJson(value, new UserTagListToken().getType());
    }

    /** The users.pelraVanFilterTags column: a JSON array of the user's meeting filter tags. */
    public static List<PelraVanFilterTagDB> toFilterTagList(String value) {
        return GSON.fromJson(value, new PelraVanFilterTagListToken().getType());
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

    /** lead_scans.responses: a JSON object of form field id to answer. */
    public static Map<String, Object> toResponses(String value) {
        return GSON.fromJson(value, new TypeToken<Map<String, Object>>() { }.getType());
    }

    /** Enum columns hold the constant's name. */
    public static String fromBookingReservationStatus(BookingReservationStatusDomainModel status) {
        return status.name();
    }

    public static BookingReservationStatusDomainModel toBookingReservationStatus(String value) {
        return BookingReservationStatusDomainModel.valueOf(value);
    }

    public static String fromPelraVanStatus(PelraVanMeetingStatusDomainModel status) {
        return status.name();
    }

    public static PelraVanMeetingStatusDomainModel toPelraVanMeetingStatus(String value) {
        return PelraVanMeetingStatusDomainModel.valueOf(value);
    }

    public static TormeTorFormFieldType toTormeTorFormFieldType(String value) {
        return TormeTorFormFieldType.valueOf(value);
    }

    /** The embedded image columns of a row: no attachment when its id column is null. */
    public AttachmentDb fromLongToAttachment(Long id, String fileUrl, String thumbnail200Url, String thumbnail750Url,
            String contentType, int height, int width, double size) {
        return id == null ? null : new AttachmentDb(id.intValue(), fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
    }

    /** bm_meetings.pelraVanType: the name of the component type's singleton. */
    public static String fromPelraVanType(PelraVanComponentType type) {
        return type.getClass().getSimpleName();
    }

    public static PelraVanComponentType toPelraVanType(String value) {
        if ("SessionsFilter".equals(value)) {
            return SessionsFilter.INSTANCE;
        }
        if ("TimeslotsFilter".equals(value)) {
            return TimeslotsFilter.INSTANCE;
        }
        return MeetingsFilter.INSTANCE;
    }
}
