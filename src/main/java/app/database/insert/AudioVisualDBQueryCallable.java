/*
 * Runs a prepared Room query on the owning DAO's database and turns every result row into an
 * AudioVisualDB, attaching an AttachmentDb only when the row carries attachment data. call() hands
 * off to queryJalveTec for any kind, and each switch branch there does the same work, so kind
 * changes nothing about the result. The query object is kept for the callable's whole life and is
 * released only in finalize, so call() can run it repeatedly until the callable is collected.
 */
package app.database.insert;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AudioVisualDBQueryCallable implements Callable {
    /**
     * Only steers the switch statements below; every value reaches the same code path.
     */
    public final int kind;
    /**
     * Read only for its database field, which must be set before call() runs.
     */
    public final AudioVisualDao dao;
    /**
     * Owned by this callable: released in finalize, not after each call.
     */
    public final RoomSQLiteQuery query;

    public AudioVisualDBQueryCallable(AudioVisualDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    // Both kinds map the rows into AudioVisualDB the same way
    public final ArrayList queryJalveTec() {
        switch (this.kind) {
            case 0:
                // Opens the cursor directly, without copying it into memory and with no
                // cancellation signal, so the cursor must be closed by the finally block below.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // All fourteen column indexes are looked up by name once, before the row loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if the query's result
                    // lacks any of these columns, so the SQL must select every one of them.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "jalveTecCategoryId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_fileUrl");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail200Url");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_thumbnail750Url");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_contentType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_height");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_width");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "audio_visual_attachment_size");
                    // Sized to the row count up front; a query with no rows returns an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int audioVisualId = cursor.getInt(columnIndexOrThrow);
                        int categoryId = cursor.getInt(columnIndexOrThrow2);
                        int order = cursor.getInt(columnIndexOrThrow3);
                        String title = cursor.getString(columnIndexOrThrow4);
                        String type = cursor.getString(columnIndexOrThrow5);
                        String linkUrl = cursor.getString(columnIndexOrThrow6);
                        AttachmentDb attachmentDb = null;
                        // The attachment is built when at least one of its eight columns is
                        // non-null; a row whose eight attachment columns are all NULL, as
                        // DatabaseWriteAdapter writes them for an entity without an attachment,
                        // reads back with a null attachment.
                        if (!cursor.isNull(columnIndexOrThrow7) || !cursor.isNull(columnIndexOrThrow8) || !cursor.isNull(columnIndexOrThrow9) || !cursor.isNull(columnIndexOrThrow10) || !cursor.isNull(columnIndexOrThrow11) || !cursor.isNull(columnIndexOrThrow12) || !cursor.isNull(columnIndexOrThrow13) || !cursor.isNull(columnIndexOrThrow14)) {
                            // Column values go into AttachmentDb in the order they were looked up:
                            // id, file URL, the two thumbnail URLs, content type, height, width,
                            // and size read as a double.
                            attachmentDb = new AttachmentDb(cursor.getInt(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getString(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getDouble(columnIndexOrThrow14));
                        }
                        arrayList.add(new AudioVisualDB(audioVisualId, categoryId, order, title, type, linkUrl, attachmentDb));
                    }
                    // The return inside try still runs the finally block, so the cursor is closed
                    // on success and on any exception thrown while mapping.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            // Repeats the case 0 mapping line for line with its own cursor and index variables.
            default:
                Cursor cursor2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "jalveTecCategoryId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "order");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "linkUrl");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_fileUrl");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_thumbnail200Url");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_thumbnail750Url");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_contentType");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_height");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_width");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor2, "audio_visual_attachment_size");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int audioVisualId2 = cursor2.getInt(columnIndexOrThrow15);
                        int categoryId2 = cursor2.getInt(columnIndexOrThrow16);
                        int order2 = cursor2.getInt(columnIndexOrThrow17);
                        String title2 = cursor2.getString(columnIndexOrThrow18);
                        String type2 = cursor2.getString(columnIndexOrThrow19);
                        String linkUrl2 = cursor2.getString(columnIndexOrThrow20);
                        AttachmentDb attachmentDb2 = null;
                        if (!cursor2.isNull(columnIndexOrThrow21) || !cursor2.isNull(columnIndexOrThrow22) || !cursor2.isNull(columnIndexOrThrow23) || !cursor2.isNull(columnIndexOrThrow24) || !cursor2.isNull(columnIndexOrThrow25) || !cursor2.isNull(columnIndexOrThrow26) || !cursor2.isNull(columnIndexOrThrow27) || !cursor2.isNull(columnIndexOrThrow28)) {
                            attachmentDb2 = new AttachmentDb(cursor2.getInt(columnIndexOrThrow21), cursor2.getString(columnIndexOrThrow22), cursor2.getString(columnIndexOrThrow23), cursor2.getString(columnIndexOrThrow24), cursor2.getString(columnIndexOrThrow25), cursor2.getInt(columnIndexOrThrow26), cursor2.getInt(columnIndexOrThrow27), cursor2.getDouble(columnIndexOrThrow28));
                        }
                        arrayList2.add(new AudioVisualDB(audioVisualId2, categoryId2, order2, title2, type2, linkUrl2, attachmentDb2));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryJalveTec();
            default:
                return queryJalveTec();
        }
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
