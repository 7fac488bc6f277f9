/*
 * Implements Parcelable.Creator for twenty-three Parcelable types chosen by the int given at
 * construction. createFromParcel and newArray switch on that same value, so both must map each
 * number to the same class. Cases 0 to 9 and 11 parse a length-delimited format:
 * validateObjectHeader supplies an end position, and each field starts with a header int whose low
 * 16 bits give its id. Unknown ids are skipped, and missing ids keep their local defaults. The two
 * static writers emit that format for the layouts read by cases 3 and 4. The other cases read
 * plain sequential values or hand the parcel to the type's own constructor.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeDrawable$SavedState;
import com.google.firebase.messaging.RemoteMessage;
import com.jaygoo.widget.SavedState;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.model.sort.SortItem;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntTreasuresParcelable;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig;
import com.quaderel.app.ui.widget.eventlist.EventListType;
import com.rd.draw.data.PositionSavedState;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import kotlin.jvm.internal.Intrinsics;

import fs.DurationResult;

import io.nlopez.smartlocation.geocoding.utils.LocationAddress;

import java.util.ArrayList;

import kotlin.Pair;

import pub.devrel.easypermissions.AppSettingsDialog;

import xp.BaseEntityDao;

public final class ParcelCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator builds.
    public final int type;

    /**
     * No range check happens here. The values 0 through 21 each pick a distinct class in both
     * switches, and every other value, negatives included, falls to the AppSettingsDialog default.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Writes a zzat in the layout that case 3 of createFromParcel reads back: field 2 from a,
     * field 3 as the nested parcelable c written with the caller's flags i, field 4 from d, and
     * field 5 as the long g. The start position returned by beginObjectHeader is handed to
     * finishObjectHeader, so every field write must fall between those two calls.
     */
    public static void writeMeasurementEntry(zzat entry, Parcel parcel, int i) {
        int start = DurationResult.beginObjectHeader(parcel, 20293);
        DurationResult.writeString(parcel, 2, entry.a);
        DurationResult.writeParcelable(parcel, 3, entry.c, i);
        DurationResult.writeString(parcel, 4, entry.d);
        DurationResult.writeLong(parcel, 5, entry.g);
        DurationResult.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a zzkq in the layout that case 4 reads: field 1 is the int a, 2 the string c, 3 the
     * long d, 4 the optional Long g, 6 the string r, 7 the string s, and 8 the optional Double t.
     * A null optional is left out entirely, and the reader turns that back into null because its
     * locals start as null. Case 4 also accepts id 5 as a Float, but it is not written here, so
     * after a round trip it reads as null.
     */
    public static void writeMeasurementValue(zzkq value, Parcel parcel) {
        int start = DurationResult.beginObjectHeader(parcel, 20293);
        DurationResult.writeInt(parcel, 1, value.a);
        DurationResult.writeString(parcel, 2, value.c);
        DurationResult.writeLong(parcel, 3, value.d);
        // Boxed values are written by hand rather than through a helper, so that a null can skip
        // the field, header included.
        Long longField = value.g;
        if (longField != null) {
            // header of field 4 with an 8-byte payload
            parcel.writeInt(524292);
            parcel.writeLong(longField.longValue());
        }
        DurationResult.writeString(parcel, 6, value.r);
        DurationResult.writeString(parcel, 7, value.s);
        Double doubleField = value.t;
        if (doubleField != null) {
            // header of field 8 with an 8-byte payload
            parcel.writeInt(524296);
            parcel.writeDouble(doubleField.doubleValue());
        }
        DurationResult.finishObjectHeader(parcel, start);
    }

    /**
     * Each structured case runs one loop: read a header int, dispatch on its low 16 bits, let a
     * BaseEntityDao helper consume the payload, and repeat until dataPosition reaches end, then
     * call ensureAtEnd. The loop condition only checks the position, so each branch must advance
     * the parcel or the loop never ends. The order of fields in the stream does not matter, and a
     * repeated id simply overwrites the earlier value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the field-1 int for cases 4, 6, 8 and 9, and stays 0 when that field is absent.
        // Being a local, it starts at 0 on every call, so no value carries over from one parcel to
        // the next.
        int i = 0;
        switch (this.type) {
            case 0: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                Float field17 = null;
                LatLngBounds latLngBounds = null;
                String field21 = null;
                CameraPosition cameraPosition = null;
                Float field16 = null;
                // Byte fields start at -1 and keep that value when their id is absent. Field 4
                // defaults to 0 and the boxed fields to null, and all of them go to
                // GoogleMapOptions in id order.
                byte field2 = -1;
                byte field3 = -1;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                byte field19 = -1;
                int field4 = 0;
                Integer field20 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The (char) cast keeps the low 16 bits of the header as the field id. For
                    // example, a header of 524292 dispatches to case 4.
                    switch ((char) header) {
                        case 2:
                            field2 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 3:
                            field3 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 4:
                            field4 = BaseEntityDao.readInt(parcel, header);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) BaseEntityDao.createParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            field6 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 7:
                            field7 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 8:
                            field8 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 9:
                            field9 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 10:
                            field10 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 11:
                            field11 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 12:
                            field12 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 14:
                            field14 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 15:
                            field15 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 16:
                            field16 = BaseEntityDao.readFloatObject(parcel, header);
                            break;
                        case 17:
                            field17 = BaseEntityDao.readFloatObject(parcel, header);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) BaseEntityDao.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            field19 = BaseEntityDao.readByte(parcel, header);
                            break;
                        case 20:
                            // Field 20 is an optional Integer read by hand. A zero size means
                            // null; otherwise the size goes to checkSize with 4, the width of the
                            // int read next.
                            int size = BaseEntityDao.readSize(parcel, header);
                            if (size != 0) {
                                BaseEntityDao.checkSize(parcel, size, 4);
                                field20 = parcel.readInt();
                                break;
                            } else {
                                field20 = null;
                                break;
                            }
                        case 21:
                            field21 = BaseEntityDao.createString(parcel, header);
                            break;
                        default:
                            // Ids without a case here, 1 and 13 among them, are handed to
                            // skipUnknownField instead of ending the loop.
                            BaseEntityDao.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs only after the loop, once every header below end has been dispatched.
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, latLngBounds, field19, field20, field21);
            }
            // zzab has strings at ids 2, 3 and 7, a nested zzkq at 4, longs at 5, 9 and 11, a
            // boolean at 6, and nested zzat objects at 8, 10 and 12. The constructor takes them in
            // id order. Absent longs stay 0, the boolean stays false, and the objects stay null.
            case 1: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                zzkq field4 = null;
                String field7 = null;
                zzat field8 = null;
                zzat field10 = null;
                zzat field12 = null;
                long field5 = 0;
                long field9 = 0;
                long field11 = 0;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 3:
                            field3 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 4:
                            field4 = (zzkq) BaseEntityDao.createParcelable(parcel, header, zzkq.CREATOR);
                            break;
                        case 5:
                            field5 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 6:
                            field6 = BaseEntityDao.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 8:
                            field8 = (zzat) BaseEntityDao.createParcelable(parcel, header, zzat.CREATOR);
                            break;
                        case 9:
                            field9 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 10:
                            field10 = (zzat) BaseEntityDao.createParcelable(parcel, header, zzat.CREATOR);
                            break;
                        case 11:
                            field11 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = (zzat) BaseEntityDao.createParcelable(parcel, header, zzat.CREATOR);
                            break;
                        default:
                            BaseEntityDao.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zzab(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            // The only field is a Bundle at id 2, and every other id is skipped. A missing id 2
            // leaves the Bundle null. Case 11 reads the same shape for RemoteMessage.
            case 2: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        bundle = BaseEntityDao.createBundle(parcel, header);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zzar(bundle);
            }
            // Reads the zzat layout that writeMeasurementEntry produces: string 2, nested zzar 3,
            // string 4 and long 5. Absent fields default to null, null, null and 0.
            case 3: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                String field2 = null;
                zzar field3 = null;
                String field4 = null;
                long field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = BaseEntityDao.createString(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = (zzar) BaseEntityDao.createParcelable(parcel, header, zzar.CREATOR);
                    } else if (fieldId == 4) {
                        field4 = BaseEntityDao.createString(parcel, header);
                    } else if (fieldId != 5) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        field5 = BaseEntityDao.readLong(parcel, header);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zzat(field2, field3, field4, field5);
            }
            // Reads the zzkq layout from writeMeasurementValue, with field 1 landing in the shared
            // i. Fields 4 and 8 are optional boxed values whose zero size maps to null.
            case 4: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                String field2 = null;
                String field7 = null;
                Double field8 = null;
                Float field5 = null;
                Long field4 = null;
                String field6 = null;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            i = BaseEntityDao.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 3:
                            field3 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 4:
                            // Same null-or-sized scheme as field 20 of case 0, but with width 8
                            // for the single long that follows.
                            int longSize = BaseEntityDao.readSize(parcel, header);
                            if (longSize == 0) {
                                field4 = null;
                                break;
                            } else {
                                BaseEntityDao.checkSize(parcel, longSize, 8);
                                field4 = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            field5 = BaseEntityDao.readFloatObject(parcel, header);
                            break;
                        case 6:
                            field6 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 7:
                            field7 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 8:
                            // Field 8 uses the same null-or-8-byte scheme, reading a double
                            // instead.
                            int doubleSize = BaseEntityDao.readSize(parcel, header);
                            if (doubleSize == 0) {
                                field8 = null;
                                break;
                            } else {
                                BaseEntityDao.checkSize(parcel, doubleSize, 8);
                                field8 = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            BaseEntityDao.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zzkq(i, field2, field3, field4, field5, field6, field7, field8);
            }
            // zzp is the widest layout: 22 field ids from 2 to 25, with 17 and 20 absent. The
            // constructor receives them in id order.
            case 5: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                String field25 = "";
                ArrayList<String> field23 = null;
                Boolean field21 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                String field24 = null;
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field22 = 0;
                // An absent field 11 stays at -2147483648, which is Integer.MIN_VALUE widened to
                // long, rather than 0.
                long field11 = -2147483648L;
                // Fields 9 and 16 default to true, unlike the other booleans, so an omitted id
                // yields true.
                boolean field9 = true;
                boolean field10 = false;
                boolean field18 = false;
                boolean field16 = true;
                int field15 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 3:
                            field3 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 4:
                            field4 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 5:
                            field5 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 6:
                            field6 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 7:
                            field7 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 8:
                            field8 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 9:
                            field9 = BaseEntityDao.readBoolean(parcel, header);
                            break;
                        case 10:
                            field10 = BaseEntityDao.readBoolean(parcel, header);
                            break;
                        case 11:
                            field11 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 12:
                            field12 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 13:
                            field13 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 14:
                            field14 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 15:
                            field15 = BaseEntityDao.readInt(parcel, header);
                            break;
                        case 16:
                            field16 = BaseEntityDao.readBoolean(parcel, header);
                            break;
                        case 18:
                            field18 = BaseEntityDao.readBoolean(parcel, header);
                            break;
                        case 19:
                            field19 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 21:
                            // An optional Boolean: a zero size gives null. Otherwise a 4-byte int
                            // is read, and any nonzero value, not just 1, becomes true.
                            int booleanSize = BaseEntityDao.readSize(parcel, header);
                            if (booleanSize == 0) {
                                field21 = null;
                                break;
                            } else {
                                BaseEntityDao.checkSize(parcel, booleanSize, 4);
                                field21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            field22 = BaseEntityDao.readLong(parcel, header);
                            break;
                        case 23:
                            int listSize = BaseEntityDao.readSize(parcel, header);
                            // The position is taken right after the size, so the jump below is
                            // measured from the start of the list payload.
                            int dataPosition = parcel.dataPosition();
                            if (listSize == 0) {
                                field23 = null;
                                break;
                            } else {
                                ArrayList<String> strings = parcel.createStringArrayList();
                                // Moving to dataPosition + listSize puts the next header where the
                                // declared size ends, whatever createStringArrayList consumed. For
                                // example, a payload starting at 200 with size 36 resumes at 236.
                                parcel.setDataPosition(dataPosition + listSize);
                                field23 = strings;
                                break;
                            }
                        case 24:
                            field24 = BaseEntityDao.createString(parcel, header);
                            break;
                        case 25:
                            field25 = BaseEntityDao.createString(parcel, header);
                            break;
                        default:
                            BaseEntityDao.skipUnknownField(parcel, header);
                            break;
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zzp(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
            }
            // zaa reads int 1 into i, int 2, and an Intent at 3 built through Intent.CREATOR.
            // Absent fields give 0, 0 and null.
            case 6: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                int field2 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        i = BaseEntityDao.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = BaseEntityDao.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        intent = (Intent) BaseEntityDao.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zaa(i, field2, intent);
            }
            // zag reads a string list at id 1 with the same size-then-reposition scheme as field
            // 23 of case 5, and a string at id 2.
            case 7: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                ArrayList<String> list = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        int size = BaseEntityDao.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            list = null;
                        } else {
                            list = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId != 2) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        field2 = BaseEntityDao.createString(parcel, header);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zag(list, field2);
            }
            // zai reads int 1 into i and a nested zat at 2, which are 0 and null when absent.
            case 8: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                zat field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        i = BaseEntityDao.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        field2 = (zat) BaseEntityDao.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zai(i, field2);
            }
            // zak maps ids 1, 2 and 3 to i, a ConnectionResult and a zav. The constructor takes
            // them in that id order, even though the locals are declared in a different order.
            case 9: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                zav field3 = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        i = BaseEntityDao.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) BaseEntityDao.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        field3 = (zav) BaseEntityDao.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new zak(i, connectionResult, field3);
            }
            // Cases 10, 12, 19, 20, 21 and the default hand the whole parcel to the type's own
            // Parcel constructor, so the read layout is defined in that constructor.
            case 10:
                return new BadgeDrawable$SavedState(parcel);
            // Same single-Bundle layout as case 2, wrapped in a RemoteMessage.
            case 11: {
                int end = BaseEntityDao.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        BaseEntityDao.skipUnknownField(parcel, header);
                    } else {
                        bundle = BaseEntityDao.createBundle(parcel, header);
                    }
                }
                BaseEntityDao.ensureAtEnd(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 12:
                return new SavedState(parcel);
            // FilterCategory is read as plain sequential values with no headers. The parcel must
            // hold exactly this order: int, string, int, item count, each FilterItem, then two
            // flag ints. The constructor takes the two ints before the string, which differs from
            // the read order.
            case 13: {
                // Kotlin's Intrinsics check rejects a null parcel with an exception before any
                // read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int firstInt = parcel.readInt();
                String text = parcel.readString();
                int secondInt = parcel.readInt();
                int itemCount = parcel.readInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                // A count of 0 leaves the list empty and skips the loop.
                ArrayList items = new ArrayList(itemCount);
                for (int index = 0; index != itemCount; index++) {
                    // Each item is read in place through FilterItem.CREATOR, so the two flags can
                    // only follow after the last item.
                    items.add(FilterItem.CREATOR.createFromParcel(parcel));
                }
                boolean firstFlag = parcel.readInt() != 0;
                // Equivalent to readInt() != 0: any nonzero int gives true, and 0 gives false.
                boolean secondFlag = true;
                if (parcel.readInt() == 0) {
                    secondFlag = false;
                }
                return new FilterCategory(firstInt, secondInt, text, items, firstFlag, secondFlag);
            }
            // Java evaluates arguments left to right, so the parcel is read in constructor order:
            // three strings, a flag int where nonzero is true, and a final int.
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FilterItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
            // The read order is int, string, then flag int, again fixed by left-to-right argument
            // evaluation.
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SortItem(parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
            // Reads a count followed by that many Serializable entries.
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    items.add(parcel.readSerializable());
                }
                return new JalveTecParcelable(items);
            }
            // Same count-then-Serializable layout as case 16.
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    items.add(parcel.readSerializable());
                }
                return new TreasureHuntTreasuresParcelable(items);
            }
            // Reads a string, an enum name, a presence int and a serialized Pair, in argument
            // order. Enum.valueOf throws IllegalArgumentException for a name with no EventListType
            // constant, and NullPointerException for a null name. A presence int of 0 gives a null
            // Integer without reading another int; any other value is followed by the int itself,
            // so 1 then 5 yields 5.
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SeeAllEventsConfig(parcel.readString(), EventListType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (Pair) parcel.readSerializable());
            case 19:
                return new PositionSavedState(parcel);
            case 20:
                return new CropImageOptions(parcel);
            case 21:
                return new LocationAddress(parcel);
            // Any type outside 0 to 21 lands here, making AppSettingsDialog the fallback in both
            // methods.
            default:
                return new AppSettingsDialog(parcel);
        }
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same type, with every
     * slot null. A negative size throws NegativeArraySizeException. This switch must change
     * together with the one above.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new GoogleMapOptions[size];
            case 1:
                return new zzab[size];
            case 2:
                return new zzar[size];
            case 3:
                return new zzat[size];
            case 4:
                return new zzkq[size];
            case 5:
                return new zzp[size];
            case 6:
                return new zaa[size];
            case 7:
                return new zag[size];
            case 8:
                return new zai[size];
            case 9:
                return new zak[size];
            case 10:
                return new BadgeDrawable$SavedState[size];
            case 11:
                return new RemoteMessage[size];
            case 12:
                return new SavedState[size];
            case 13:
                return new FilterCategory[size];
            case 14:
                return new FilterItem[size];
            case 15:
                return new SortItem[size];
            case 16:
                return new JalveTecParcelable[size];
            case 17:
                return new TreasureHuntTreasuresParcelable[size];
            case 18:
                return new SeeAllEventsConfig[size];
            case 19:
                return new PositionSavedState[size];
            case 20:
                return new CropImageOptions[size];
            case 21:
                return new LocationAddress[size];
            default:
                return new AppSettingsDialog[size];
        }
    }
}
