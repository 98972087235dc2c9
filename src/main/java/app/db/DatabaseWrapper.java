/*
 * Holds an open SQLiteDatabase and runs table queries on it, returning each result inside a
 * CursorWrapper. Equality, hash code and string form are all taken from the held database object.
 */
package app.db;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

@TargetApi(5)
public class DatabaseWrapper {
    public SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database, String str) {
        this.database = database;
    }

    /**
     * All arguments are passed through to the underlying query.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        String str = null;
        String format = !TextUtils.isEmpty(null) ? table + " INDEXED BY " + null : table;
        // The query is non-distinct and has a null limit, so it returns every matching row. The
        // remaining arguments keep their SQLiteDatabase meaning; for example, null columns selects
        // all columns.
        Cursor query = this.database.query(false, format, columns, selection, selectionArgs, groupBy, having, orderBy, null);
        if (query != null) {
            // Calling getCount makes the cursor execute the query and count its rows here, before
            // the cursor is handed out wrapped.
            query.getCount();
        }
        return new CursorWrapper(query, str);
    }

    @Override
    public boolean equals(Object o) {
        // Another wrapper is compared by the database inside it. Any other object is compared
        // directly with the database, so a wrapper also equals the bare SQLiteDatabase it holds.
        return this.database.equals(o instanceof DatabaseWrapper ? ((DatabaseWrapper) o).database : o);
    }

    @Override
    public int hashCode() {
        return this.database.hashCode();
    }

    @Override
    public String toString() {
        return this.database.toString();
    }
}
