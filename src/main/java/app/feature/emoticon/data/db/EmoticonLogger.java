/*
 * Persists emoticon sets in the emoticons table through RecordStore, which this class feeds with a
 * where clause keyed on item_id and with the column values of a set. updateAll rewrites
 * order_index from list position before saving each set. getAll reads the rows back sorted by that
 * index, and remove deletes a row by item_id. A shared instance comes from getInstance.
 */
package app.feature.emoticon.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.emoticon.net.response.ItemSubType;

import java.util.ArrayList;
import java.util.List;

import app.db.EmoticonDatabase;
import app.db.RecordStore;

/**
 * The emoticons table: the user's emoticon sets with their order in the keyboard (order_index) and
 * whether the keyboard shows them (is_show).
 */
public class EmoticonLogger extends RecordStore<Emoticon> {
    private static final EmoticonLogger INSTANCE = new EmoticonLogger();

    public EmoticonLogger() {
        super("emoticons");
    }

    public static EmoticonLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public String buildWhereClause(Emoticon emoticon) {
        // The id is quoted and escaped by sqlEscapeString, so an id containing a single quote
        // still yields a valid clause.
        return "item_id = " + DatabaseUtils.sqlEscapeString(emoticon.getId());
    }

    public ContentValues getValues(Emoticon emoticon) {
        ContentValues values = new ContentValues();
        values.put("item_id", emoticon.getId());
        values.put("title", emoticon.getTitle());
        values.put("editor_name", emoticon.getEditorName());
        // A missing sub type is stored as 0, and getAll turns the stored int back into a type
        // through ItemSubType.valueOf.
        values.put("item_sub_type", emoticon.getItemSubType() == null ? 0 : emoticon.getItemSubType().getType());
        values.put("item_ver", emoticon.getVersion());
        values.put("expired_at", emoticon.getExpiredAt());
        values.put("order_index", emoticon.getOrderIndex());
        values.put("resource_count", emoticon.resourceCount);
        // Booleans are stored as 1 or 0, and getAll treats only 1 as true.
        values.put("is_show", emoticon.isShow() ? 1 : 0);
        values.put("is_event_item", emoticon.isEventItem() ? 1 : 0);
        return values;
    }

    public void update(Emoticon emoticon, ContentValues values) {
        save(emoticon, values);
    }

    /** Stores the sets in the order of the list: the first one gets order_index 0. */
    public void updateAll(List<Emoticon> emoticons) {
        for (int i = 0; i < emoticons.size(); i++) {
            Emoticon emoticon = emoticons.get(i);
            // The index is set on the object before getValues reads it, so the stored order_index
            // matches the list position. For [A, B, C], C is saved with 2. Each set is saved in
            // its own call, so a failure partway leaves the earlier sets already updated.
            emoticon.orderIndex = i;
            update(emoticon, getValues(emoticon));
        }
    }

    public void remove(String itemId) {
        // This uses a bound argument rather than the escaped clause. An id with no matching row
        // deletes nothing.
        EmoticonDatabase.getInstance().database.database.delete(tableName, "item_id = ?", new String[]{itemId});
    }

    /** Every stored set, in keyboard order. */
    public List<Emoticon> getAll() {
        List<Emoticon> emoticons = new ArrayList<>();
        // The null arguments select every column of every row, sorted ascending by order_index. An
        // empty table yields an empty list.
        Cursor cursor = EmoticonDatabase.getInstance().database.query(tableName, null, null, null, null, null, "order_index ASC");
        try {
            while (cursor.moveToNext()) {
                Emoticon emoticon = new Emoticon();
                emoticon.id = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
                emoticon.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                emoticon.editorName = cursor.getString(cursor.getColumnIndexOrThrow("editor_name"));
                emoticon.itemSubType = ItemSubType.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("item_sub_type")));
                emoticon.version = cursor.getInt(cursor.getColumnIndexOrThrow("item_ver"));
                emoticon.expiredAt = cursor.getLong(cursor.getColumnIndexOrThrow("expired_at"));
                emoticon.orderIndex = cursor.getInt(cursor.getColumnIndexOrThrow("order_index"));
                emoticon.resourceCount = cursor.getInt(cursor.getColumnIndexOrThrow("resource_count"));
                emoticon.show = cursor.getInt(cursor.getColumnIndexOrThrow("is_show")) == 1;
                emoticon.eventItem = cursor.getInt(cursor.getColumnIndexOrThrow("is_event_item")) == 1;
                emoticons.add(emoticon);
            }
        } finally {
            // The cursor is closed in finally, so it is released even when getColumnIndexOrThrow
            // throws for a missing column.
            cursor.close();
        }
        return emoticons;
    }
}
