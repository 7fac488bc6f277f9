package converters;

import app.data.typetokens.IntegerListToken;
import app.db.AttachmentDb;
import app.schedule.models.MeetingsFilter;
import app.schedule.models.PelraVanComponentType;
import app.schedule.models.SessionsFilter;
import app.schedule.models.TimeslotsFilter;
import app.data.typetokens.StringMapToken;
import banners.BannerPlacementAgenda;
import banners.BannerPlacementEvents;
import banners.BannerPlacementHome;
import placement.BannerPlacement;
import mapshape.EllipseShapeType;
import mapshape.PolygonShapeType;
import mapshape.RectangleShapeType;
import mapshape.ShapeType;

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

    /** banners.placement: the placement's name in the API ("bottom", "top", "popup"). */
    public static String fromPlacement(BannerPlacement placement) {
        if (placement instanceof BannerPlacementHome) {
            return "bottom";
        }
        return placement instanceof BannerPlacementEvents ? "top" : "popup";
    }

    public static BannerPlacement toPlacement(String value) {
        if ("bottom".equals(value)) {
            return BannerPlacementHome.INSTANCE;
        }
        if ("top".equals(value)) {
            return BannerPlacementEvents.INSTANCE;
        }
        if ("popup".equals(value)) {
            return BannerPlacementAgenda.INSTANCE;
        }
        throw new IllegalStateException("Unknown Banner placement type.");
    }

    /** interactive_map_shapes.type: the shape's name in the API ("rectangle", "ellipse", "polygon"). */
    public static String fromShapeType(ShapeType type) {
        if (type instanceof RectangleShapeType) {
            return "rectangle";
        }
        return type instanceof EllipseShapeType ? "ellipse" : "polygon";
    }

    public static ShapeType toShapeType(String value) {
        if ("rectangle".equals(value)) {
            return RectangleShapeType.INSTANCE;
        }
        if ("ellipse".equals(value)) {
            return EllipseShapeType.INSTANCE;
        }
        if ("polygon".equals(value)) {
            return PolygonShapeType.INSTANCE;
        }
        throw new IllegalStateException("Unknown interactive map shape type.");
    }
}
