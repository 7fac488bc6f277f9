/*
 * Static helpers for reading a field-by-field Parcel format, where each field header carries its
 * byte length, plus helpers for a nested "map_state" Bundle, ASN.1 sequence building, tagged
 * logging and a lazily cached SharedPreferences. A reader calls validateObjectHeader to get the
 * object's end position, reads each field through readSize-based helpers that jump to the field's
 * declared end, and finally calls ensureAtEnd with that position. The instance part inserts only
 * entities that subclasses report as unstored: getIdOf and getIds return -1 for an entity with no
 * id, and only those are passed to insertEntity or insertEntities.
 */
package entity.store;

import app.tracking.BannerActivityTag;

import app.navigation.NavigationHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.navigation.privario.Flow;
import app.navigation.privario.EntityStatement;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import asn1.Asn1Integer;
import asn1.Asn1Pair;
import asn1.Asn1Sequence;

import app.support.TaskCallable;

import tasks.TaskAwaiter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEntityDao {
    public static BannerActivityTag helper;
    /**
     * Cached by getPreferences and shared across all callers once set.
     */
    public static SharedPreferences preferences;

    public BaseEntityDao(int i) {}

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // The size is read before the marker check, so a header in the long form consumes one more
        // int even when it is then rejected.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits of the header are compared against the object marker; the upper
        // bits carry the size.
        if ((char) header != '\u4f45') {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x"
                    .concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + dataPosition;
        // end < dataPosition catches int overflow when a huge size wraps around; the second test
        // keeps the object inside the parcel's data.
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException("Size read is invalid start=" + dataPosition + " end=" + end,
                    parcel);
        }
        return end;
    }

    public static SharedPreferences getPreferences(Context context) throws Exception {
        // Locking on the class object makes concurrent first calls await the task once; later
        // calls return the cached instance and ignore their context.
        synchronized (SharedPreferences.class) {
            if (preferences == null) {
                // If await throws, the field stays null, so the next call tries again.
                preferences = (SharedPreferences) TaskAwaiter.await(new TaskCallable(context, 1));
            }
            return preferences;
        }
    }

    public static Parcelable getMapStateParcelable(Bundle bundle, String key) {
        // Both the outer and the nested bundle get this class's loader before they are read, so
        // parcelables inside them can be unparceled.
        ClassLoader classLoader = BaseEntityDao.class.getClassLoader();
        Preconditions.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            return null;
        }
        mapState.setClassLoader(classLoader);
        return mapState.getParcelable(key);
    }

    public static void checkSize(Parcel parcel, int size, int expectedSize) {
        if (size != expectedSize) {
            String hexSize = Integer.toHexString(size);
            // For example, size 8 against an expected 4 gives a message containing "Expected size
            // 4 got 8 (0x8)".
            String message = NavigationHelpers.appendTwo(new StringBuilder("Expected size ").append(expectedSize).append(" got ").append(size).append(" (0x"),
                    hexSize, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    public static void copyMapState(Bundle source, Bundle target) {
        // A null source or target makes this a no-op; otherwise only keys present in the source
        // are copied, so keys already in the target stay unless the source overrides them.
        if (source != null && target != null) {
            Parcelable mapOptions = getMapStateParcelable(source, "MapOptions");
            if (mapOptions != null) {
                putMapStateParcelable(target, "MapOptions", mapOptions);
            }
            Parcelable panoramaOptions = getMapStateParcelable(source, "StreetViewPanoramaOptions");
            if (panoramaOptions != null) {
                putMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions);
            }
            Parcelable camera = getMapStateParcelable(source, "camera");
            if (camera != null) {
                putMapStateParcelable(target, "camera", camera);
            }
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"));
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    public static void checkFieldSize(Parcel parcel, int header, int expectedSize) {
        // Unlike checkSize, this reads the size from the header itself and may consume a following
        // int in the long form.
        int size = readSize(parcel, header);
        if (size != expectedSize) {
            String hexSize = Integer.toHexString(size);
            String message = NavigationHelpers.appendTwo(new StringBuilder("Expected size ").append(expectedSize).append(" got ").append(size).append(" (0x"),
                    hexSize, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    public static void putMapStateParcelable(Bundle bundle, String key, Parcelable parcelable) {
        ClassLoader classLoader = BaseEntityDao.class.getClassLoader();
        Preconditions.checkNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        // A missing nested bundle is created here, and the put below attaches it; for an existing
        // one the put just stores it again.
        if (mapState == null) {
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
        mapState.putParcelable(key, parcelable);
        bundle.putBundle("map_state", mapState);
    }

    public static Asn1Sequence buildSequence(byte tag, int version, Enumeration pairs) {
        // Layout: version, two zero integers, then a sequence whose items are two-element (key,
        // value) sequences; an empty enumeration still adds an empty entries sequence.
        Asn1Sequence sequence = new Asn1Sequence(tag);
        sequence.add(new Asn1Integer(version));
        sequence.add(new Asn1Integer(0));
        sequence.add(new Asn1Integer(0));
        Asn1Sequence entries = new Asn1Sequence();
        sequence.add(entries);
        while (pairs.hasMoreElements()) {
            Asn1Sequence entry = new Asn1Sequence();
            entries.add(entry);
            // Each element must be an Asn1Pair, or the cast throws ClassCastException.
            Asn1Pair pair = (Asn1Pair) pairs.nextElement();
            entry.add(pair.key);
            entry.add(pair.value);
        }
        return sequence;
    }

    public static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {}
        }
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // A zero size marks an absent field and yields null without reading anything.
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        // Jumping to the recorded start plus size leaves the parcel at the field's end, whatever
        // readBundle consumed, so the next header is read from the right place.
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The same absent-on-zero and jump-to-end rules apply as in createBundle.
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    public static void logDebug(Object arg, String name, String format) {
        String tag = getLogTag(name);
        // The message is formatted only when the tag is loggable.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logError(String name, String message, Exception e) {
        String tag = getLogTag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e);
        }
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Called after the last field with the position from validateObjectHeader; any difference,
        // over or under, fails.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(NavigationHelpers.concatInt("Overread allowed size end=", end), parcel);
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        boolean equal = true;
        // Same reference or both null gives true; a null first with non-null second gives false;
        // otherwise first.equals(second) decides.
        if (first != second) {
            if (first != null) {
                if (!first.equals(second)) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    /** Before API 26 log tags are limited to 23 characters. */
    public static String getLogTag(String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String tag = "TRuntime.".concat(name);
            // "TRuntime." is 9 characters, so names longer than 14 are cut, e.g. a 15-character
            // name gives 24 characters and loses its last one.
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(name);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        // A boolean is stored as a 4-byte int and any non-zero value reads as true.
        return parcel.readInt() != 0;
    }

    public static byte readByte(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        // The byte is stored as a 4-byte int and only its low 8 bits are kept.
        return (byte) parcel.readInt();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        // The size is read once here and passed to checkSize, because checkFieldSize would read it
        // a second time.
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        // Zero means absent; any other size must be exactly 4, e.g. 8 throws.
        checkSize(parcel, size, 4);
        return parcel.readFloat();
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        // Skips to the declared end like the other variable-size readers.
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    public static int readInt(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** Small sizes are stored in the upper 16 bits of the header; otherwise a full int follows. */
    public static int readSize(Parcel parcel, int header) {
        // ~0xffff is -65536, so the long form is chosen only when the upper 16 bits are all ones,
        // e.g. header 0x00080002 gives size 8, while 0xffff0002 reads the size from the next int.
        if ((header & ~0xffff) != -65536) {
            // Casting to char keeps the upper 16 bits as an unsigned value from 0 to 65535.
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    public abstract void setEnabled(boolean enabled);
    public void insertIfMissing(Object entity) {
        long id = getIdOf(entity);

        // -1 is the id reported for an entity not yet stored; any other id leaves the entity
        // untouched.
        if (id == -1) {
            insertEntity(entity);
        }
    }

    public void insertNewEntities(List entityList) {
        Intrinsics.checkParameterIsNotNull(entityList, "entityList");
        // The returned ids must line up index for index with entityList, and each must be a
        // Number; a longer id list throws IndexOutOfBoundsException.
        List ids = getIds(entityList);
        ArrayList entitiesToStore = new ArrayList<>();

        for (int i = 0, size = ids.size(); i < size; i++) {
            long id = ((Number) ids.get(i)).longValue();

            if (id == -1) {
                entitiesToStore.add(entityList.get(i));
            }
        }

        // The batch insert runs once with all unstored entities, and is skipped entirely when
        // every id was already present.
        if (!entitiesToStore.isEmpty()) {
            insertEntities(entitiesToStore);
        }

    }

    public abstract void insertEntity(Object entity);

    public abstract void insertEntities(ArrayList entities);

    public abstract void clearAll();

    public abstract void bindEntity(Flow statement, Object entity);

    public abstract List getIds(List entityList);

    public abstract long getIdOf(Object entity);

    public EntityStatement asInserter() {
        // The statement gets this DAO and the inserter mode 1; asDeleter passes mode 0.
        return new EntityStatement(this, ENTITY_STATEMENT_INSERTER);
    }

    public EntityStatement asDeleter() {
        return new EntityStatement(this, ENTITY_STATEMENT_DELETER);
    }

    private static final int ENTITY_STATEMENT_DELETER = 0;
    private static final int ENTITY_STATEMENT_INSERTER = 1;
}
