package converters;

import app.data.typetokens.PelraVanFilterTagListToken;
import app.data.typetokens.TagDbListToken;
import app.db.TagDb;
import app.data.typetokens.UserTagListToken;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.database.model.user.UserTagDB;
import app.db.AttachmentDb;
import app.schedule.models.MeetingsFilter;
import app.schedule.models.PelraVanComponentType;
import app.schedule.models.SessionsFilter;
import app.schedule.models.TimeslotsFilter;
import interactivemap.EllipseShapeType;
import interactivemap.PolygonShapeType;
import interactivemap.RectangleShapeType;
import items.ParameterlessItem;
import banners.BannerPlacementAgenda;
import banners.BannerPlacementEvents;
import banners.BannerPlacementHome;
import placement.BannerPlacement;
import app.data.typetokens.StringMapToken;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Room type converters: list and map columns are stored as JSON text. The DAOs keep an instance
 * but call the conversions statically.
 */
public final class Converters {
    private static final Gson GSON = new Gson();

    /** The users.tags column: a JSON array of the user's profile tags. */
    public static List<UserTagDB> toTagList(String value) {
        return GSON.fromJson(value, new UserTagListToken().getType());
    }

    /** The tags columns of exhibitors and speaker details: a JSON array of tags. */
    public static List<TagDb> toTagDbList(String value) {
        return GSON.fromJson(value, new TagDbListToken().getType());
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

    /**
     * Status columns hold the server's lower-case text ("accepted", "pending" ...), which the
     * storages' queries filter on.
     */
    public static String fromBookingReservationStatus(BookingReservationStatusDomainModel status) {
        return status.name().toLowerCase(Locale.ROOT);
    }

    public static BookingReservationStatusDomainModel toBookingReservationStatus(String value) {
        return BookingReservationStatusDomainModel.valueOf(capitalized(value));
    }

    public static String fromPelraVanStatus(PelraVanMeetingStatusDomainModel status) {
        return status.name().toLowerCase(Locale.ROOT);
    }

    public static PelraVanMeetingStatusDomainModel toPelraVanMeetingStatus(String value) {
        return PelraVanMeetingStatusDomainModel.valueOf(capitalized(value));
    }

    private static String capitalized(String value) {
        return value.substring(0, 1).toUpperCase(Locale.ROOT) + value.substring(1);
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

    /** interactive_map_shapes.type: the shape's name as the API gives it. */
    public static String fromShapeType(ParameterlessItem type) {
        if (type == RectangleShapeType.INSTANCE) {
            return "rectangle";
        }
        return type == EllipseShapeType.INSTANCE ? "ellipse" : "polygon";
    }

    public static ParameterlessItem toShapeType(String value) {
        if ("rectangle".equals(value)) {
            return RectangleShapeType.INSTANCE;
        }
        return "ellipse".equals(value) ? EllipseShapeType.INSTANCE : PolygonShapeType.INSTANCE;
    }

    /** banners.placement: the placement's name as the API gives it. */
    public static String fromPlacement(BannerPlacement placement) {
        if (placement == BannerPlacementHome.INSTANCE) {
            return "bottom";
        }
        return placement == BannerPlacementEvents.INSTANCE ? "top" : "popup";
    }

    public static BannerPlacement toPlacement(String value) {
        if ("bottom".equals(value)) {
            return BannerPlacementHome.INSTANCE;
        }
        return "top".equals(value) ? BannerPlacementEvents.INSTANCE : BannerPlacementAgenda.INSTANCE;
    }
}
