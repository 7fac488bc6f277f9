/*
 * Builds and binds the SQL that deletes or updates one row of interactive_map_shapes, and the kind
 * field chooses between the two statements. createQuery supplies the statement text, and bind
 * fills its placeholders from an InteractiveMapShapeDB through bindValues. Point lists are stored
 * as Gson JSON text, and each 2D vector field is split across two numeric columns.
 */
package app.database.insertion;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;
import interactivemap2.InteractiveMapVector2D;

import com.google.gson.Gson;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InteractiveMapShapeDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 selects the delete statement, any other value the update statement
    public final int kind;

    public final InteractiveMapShapeWriter parent;

    public InteractiveMapShapeDeleteUpdateAdapter(InteractiveMapShapeWriter parent,
            RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches delegate to bindValues, which switches on kind again to pick the
        // placeholder layout that matches createQuery.
        switch (kind) {
            case 0:
                bindValues(statement, (InteractiveMapShapeDB) entity);
                return;
            default:
                bindValues(statement, (InteractiveMapShapeDB) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `interactive_map_shapes` WHERE `interactive_map_shape_id` = ?";
            default:
                // Fourteen SET placeholders plus one in WHERE make fifteen in all; OR ABORT makes
                // a constraint failure end this statement with an exception and back out only its
                // own changes.
                return "UPDATE OR ABORT `interactive_map_shapes` SET `interactive_map_shape_id` = ?,`interactiveMapLocationId` = ?,`type` = ?,`color` = ?,`thickness` = ?,`angle` = ?,`isTransparent` = ?,`points` = ?,`center_x` = ?,`center_y` = ?,`size_x` = ?,`size_y` = ?,`radius_x` = ?,`radius_y` = ? WHERE `interactive_map_shape_id` = ?";
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, InteractiveMapShapeDB entity) {
        switch (kind) {
            case 0:
                // The delete statement has a single placeholder, the row id.
                statement.bindLong(1, entity.id);
                return;
            default:
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.interactiveMapLocationId);
                this.parent.converters.getClass();
                // Shape type is stored as the string returned by the static
                // Converters.fromShapeType.
                statement.bindString(3, Converters.fromShapeType(entity.type));
                String str = entity.color;
                if (str == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str);
                }
                statement.bindLong(5, entity.thickness);
                Float angle = entity.angle;
                if (angle == null) {
                    statement.bindNull(6);
                } else {
                    // The Float is widened to double for SQLite; a null angle becomes SQL NULL
                    // rather than zero.
                    statement.bindDouble(6, angle.floatValue());
                }
                statement.bindLong(7, entity.isTransparent ? 1L : 0L);
                this.parent.converters.getClass();
                List<InteractiveMapVector2D> list = entity.points;
                // A null points list is stored as an empty string, not NULL; otherwise Gson writes
                // a JSON array with one element per point, so two points give a two-element array.
                String string = "";
                if (list != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(list);
                    // Throws if Gson returned null, so column 8 never receives a null string.
                    Intrinsics.checkNotNullExpressionValue(json, "{\n            Gson().toJson(list)\n        }");
                    string = json;
                }
                statement.bindString(8, string);
                InteractiveMapVector2D center = entity.center;
                // Each vector fills two adjacent columns, x then y; a missing vector sets both to
                // NULL, so a row never holds half a vector.
                if (center != null) {
                    statement.bindDouble(9, center.x);
                    statement.bindDouble(10, center.y);
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                InteractiveMapVector2D size = entity.size;
                if (size != null) {
                    statement.bindDouble(11, size.x);
                    statement.bindDouble(12, size.y);
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                }
                InteractiveMapVector2D radius = entity.radius;
                if (radius != null) {
                    statement.bindDouble(13, radius.x);
                    statement.bindDouble(14, radius.y);
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // Index 15 is the WHERE placeholder; the same id also goes to index 1, so the key
                // column is rewritten with its current value.
                statement.bindLong(15, entity.id);
                return;
        }
    }
}
