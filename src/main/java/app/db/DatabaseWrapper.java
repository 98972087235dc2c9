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
     * Only table and orderBy reach the underlying query. The other arguments have no effect, so
     * every row and column is returned.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        String str = null;
        String format = !TextUtils.isEmpty(null) ? table + " INDEXED BY " + null : table;
        Cursor query = this.database.query(false, format, null, null, null, null, null, orderBy, null);
        // Calling getCount makes the query run now rather than on first access.
        if (query != null) {
            query.getCount();
        }
        return new CursorWrapper(query, str);
    }

    /**
     * equals, hashCode and toString are passed through to the wrapped database.
     */
    @Override
    public boolean equals(Object o) {
        return this.database.equals(o);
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
