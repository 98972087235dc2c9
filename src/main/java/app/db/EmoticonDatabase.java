/*
 * Keeps one process-wide database helper for emoticon data. It is built with the application
 * context, a fixed file name and schema version 6 on first use, and rebuilt whenever the previous
 * helper's database is no longer open. getInstance checks without locking, then takes a class lock
 * and checks again, so only one thread builds a helper at a time. The volatile field lets other
 * threads see the finished object. If construction fails the method returns null, so callers must
 * handle a null result.
 */
package app.db;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;

import com.kakao.emoticon.KakaoEmoticon;

import java.io.IOException;

public class EmoticonDatabase extends EmoticonDbHelper {
    public static volatile EmoticonDatabase instance;

    public EmoticonDatabase(Context context, String databaseName, int databaseVersion) throws Resources.NotFoundException, IOException {
        super(context, databaseName, databaseVersion);
    }

    public static final EmoticonDatabase getInstance() {
        // The fast path skips locking while a helper exists and its wrapped database is still
        // open.
        if (instance == null || instance.database == null || !instance.database.database.isOpen()) {
            synchronized (EmoticonDatabase.class) {
                // Checked again under the lock, because another thread may have rebuilt the
                // instance while this one was waiting.
                if (instance == null || instance.database == null || !instance.database.database.isOpen()) {
                    try {
                        try {
                            instance = new EmoticonDatabase(KakaoEmoticon.getApplication().getApplicationContext(), "KakaoEmoticons.db", 6);
                        } catch (SQLiteException ex) {
                            // A failed constructor never assigns instance, so the field still
                            // holds the previous helper, if there was one. Its database is closed
                            // and the field is cleared, so the next call tries again.
                            if (instance != null && instance.database != null) {
                                try {
                                    instance.database.database.close();
                                } catch (Exception ignored) {
                                }
                            }
                            instance = null;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // The result is null when construction failed.
        return instance;
    }
}
