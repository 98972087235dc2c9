/*
 * Opens the emoticon SQLite database through SQLiteOpenHelper and builds its schema from a SQL
 * script stored as a raw resource. The constructor reads the script into schemaSql, turns its line
 * breaks into spaces, then opens the database and reads the SQLite library version. It stores the
 * writable handle in a DatabaseWrapper and runs createSchema. createSchema splits the script at
 * each "CREATE " and records version in schema_migrations. onUpgrade instead runs migrate inside a
 * transaction, applying fixed steps from the stored version onward. schemaSql must be loaded
 * before getWritableDatabase is called, because that call can trigger onCreate.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.playball.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class EmoticonDbHelper extends SQLiteOpenHelper {
    public String databaseName;
    /**
     * Assigned only near the end of the constructor, so it is still null while onCreate or
     * onUpgrade run from the first getWritableDatabase call.
     */
    public DatabaseWrapper database;
    /**
     * Holds the whole schema script with CR and LF characters replaced by spaces; createSchema
     * reads it.
     */
    public String schemaSql;
    /**
     * The target schema version. migrate compares the stored version against this field, and
     * saveVersion writes it.
     */
    public int version;

    public EmoticonDbHelper(Context context, String databaseName, int version) throws Resources.NotFoundException, IOException {
        // A null CursorFactory gives default cursors. The database file is not opened until
        // getWritableDatabase is called below.
        super(context, databaseName, null, version);
        this.version = version;
        this.databaseName = databaseName;

        InputStream inputStream = KakaoEmoticon.getApplication().getApplicationContext().getResources().openRawResource(R.raw.emoticon_database);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            // Copies the resource one byte at a time until read returns -1 at end of stream.
            int read = inputStream.read();

            while (read != -1) {
                outputStream.write(read);
                read = inputStream.read();
            }

            inputStream.close();

            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            schemaSql = outputStream.toString();
        } catch (IOException ignored) {

        }

        // Each CR and each LF becomes one space, so a CRLF pair becomes two spaces. Statements can
        // then be found by searching for "CREATE " anywhere in one line of text.
        this.schemaSql = schemaSql.replaceAll("\\r|\\n", " ");

        // The first call opens the file. On a new file it runs onCreate, and on an older version
        // it runs onUpgrade, before returning.
        SQLiteDatabase writableDatabase = getWritableDatabase();

        String sqliteVersion = null;

        // SQLiteOpenHelper keeps the open database, so this call returns the same handle as the
        // call above.
        SQLiteDatabase writableDb = getWritableDatabase();
        Cursor cursor = null;

        try {
            // Reads the SQLite library version. The loop keeps the last row's value, and
            // sqliteVersion stays null if the query throws.
            cursor = writableDb.rawQuery("SELECT sqlite_version() AS sqlite_version", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    sqliteVersion = cursor.getString(0);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        database = new DatabaseWrapper(writableDatabase, sqliteVersion);

        // Runs the script on every construction, not only on first creation. If a statement throws
        // SQLException, createSchema stops there and skips saveVersion.
        createSchema(getWritableDatabase());
    }

    /**
     * Any text before the first "CREATE " is dropped, and each statement must start with that
     * word. For example, "CREATE TABLE a (x);  CREATE INDEX i ON a(x);" yields two trimmed
     * statements run in order.
     */
    public final void createSchema(SQLiteDatabase db) {
        try {
            String sql = this.schemaSql;
            LinkedList<String> statements = new LinkedList<>();
            int next;
            // Split the schema script into single statements, each starting with "CREATE "
            for (int start = sql.indexOf("CREATE "); start >= 0; start = next) {
                // Starting the search at start + 7, the length of "CREATE ", skips the keyword
                // just found. A result of -1 means this is the last statement, which runs to the
                // end of the script.
                next = sql.indexOf("CREATE ", start + 7);
                String statement = sql.substring(start, next == -1 ? sql.length() : next).trim();
                if (!statement.equals("")) {
                    statements.add(statement);
                }
            }
            Iterator<String> iterator = statements.iterator();
            while (iterator.hasNext()) {
                db.execSQL(iterator.next());
            }
            // Reached only when every statement succeeded. An SQLException leaves the earlier
            // statements applied and skips both the rest and the version record.
            saveVersion(db, version);
        } catch (SQLException ignored) {
        }
    }

    /**
     * Reads the version stored in schema_migrations, creating that table if needed, and applies
     * each upgrade step from that version up to the last. For example, a stored version of 3
     * enters at case 3: it adds server_order_index, then creates emoticon_logs, then adds
     * is_event_item.
     */
    public final void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE IF NOT EXISTS schema_migrations ('version' TEXT NOT NULL)");

        // The limit "1" reads a single row, which is enough because saveVersion keeps only one row
        // in this table.
        Cursor query = db.query("schema_migrations", null, null, null, null,
                null, null, "1");

        // -1 stands for no stored version, and it enters at the first step, so every step runs.
        int prevVersion = -1;

        try {
            if (query.moveToFirst()) {
                // getInt converts the stored TEXT value to an integer.
                prevVersion = query.getInt(query.getColumnIndex("version"));
            }
        } catch (Throwable e) {
            // On any failure while reading, the cursor is closed before the error is rethrown.
            if (query != null) {
                query.close();
            }

            throw e;
        }

        query.close();

        // Nothing runs when the stored version is already at or above version.
        if (prevVersion < version) {
            // Each step falls through to the following ones
            switch (prevVersion) {
                case -1:
                case 0:
                case 1:
                    // Each step swallows its own errors, such as a column that already exists, so
                    // the later steps still run.
                    try {
                        db.execSQL("ALTER TABLE emoticons ADD COLUMN is_show Integer DEFAULT 1");
                    } catch (Exception e) {
                    }
                case 2:
                    // Both statements share one try, so if the ALTER fails, the DROP is not
                    // attempted.
                    try {
                        db.execSQL("ALTER TABLE emoticons ADD COLUMN resource_count Integer DEFAULT 0");
                        db.execSQL("DROP TABLE emoticon_resources");
                    } catch (Exception e) {
                    }
                case 3:
                    try {
                        db.execSQL("ALTER TABLE emoticons ADD COLUMN server_order_index Integer DEFAULT 0");
                    } catch (Exception e) {

                    }
                case 4:
                    try {
                        db.execSQL("CREATE TABLE emoticon_logs (_id integer primary key autoincrement, log TEXT);");
                    } catch (Exception e) {
                    }
                case 5:
                    try {
                        db.execSQL("ALTER TABLE emoticons ADD COLUMN is_event_item Integer DEFAULT 0");
                    } catch (Exception e) {
                    }
                // Any other stored version below version matches no step and changes nothing.
                default:
            }
        }
    }

    /**
     * Replaces the table's contents with a single row holding version. Deleting first keeps
     * exactly one row for migrate's one-row read.
     */
    public void saveVersion(SQLiteDatabase database, int version) {
        database.delete("schema_migrations", null, null);

        ContentValues values = new ContentValues(1);
        values.put("version", version);
        database.insert("schema_migrations", null, values);
    }

    /**
     * SQLiteOpenHelper calls this for a new database file. It depends on schemaSql being loaded
     * already, which the constructor does before opening the database.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        createSchema(sQLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Running the steps and the version write in one transaction means a thrown
        // SQLiteException rolls back both. endTransaction without setTransactionSuccessful
        // discards the work.
        db.beginTransaction();

        try {
            migrate(db, oldVersion, newVersion);
            // Writes the field version, not newVersion, once the migration steps are done.
            saveVersion(db, version);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            throw e;
        } finally {
            db.endTransaction();
        }
    }
}
