package app.data.search;

import android.database.Cursor;

import c2.w.j;
import c2.w.n;
import c2.w.p;
import c2.y.a.f;

import com.kakao.playball.data.room.ChatFavoriteConflict;

import java.util.concurrent.Callable;

public final class ChatFavoriteConflictDaoImpl implements ChatFavoriteConflictDao {
    public final n __db;
    public final j<ChatFavoriteConflict> __insertionAdapterOfChatFavoriteConflict;

    public ChatFavoriteConflictDaoImpl(n playballDb) {
        this.__db = playballDb;
        // Binds groupId to index 1 and time to index 2, matching the column order in the
        // statement.
        this.__insertionAdapterOfChatFavoriteConflict = new j<ChatFavoriteConflict>(playballDb) {

            @Override
            public void e(f stmt, ChatFavoriteConflict value) {
                // A null groupId is bound as SQL NULL rather than as text.
                if (value.getGroupId() == null) {
                    stmt.C(1);
                } else {
                    stmt.t(1, value.getGroupId());
                }
                stmt.Z(2, value.getTime());
            }

            @Override
            public String c() {
                // With OR REPLACE, a row that clashes on a unique or primary key replaces the old
                // row instead of failing.
                return "INSERT OR REPLACE INTO `ChatFavoriteConflict` (`groupId`,`time`) VALUES (?,?)";
            }
        };
    }

    @Override
    public f2.a.b insert(final ChatFavoriteConflict chat) {
        // Nothing is written when insert returns. The row is written only when call runs.
        return new f2.a.t.e.a.a(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                ChatFavoriteConflictDaoImpl.this.__db.a();
                ChatFavoriteConflictDaoImpl.this.__db.g();
                try {
                    ChatFavoriteConflictDaoImpl.this.__insertionAdapterOfChatFavoriteConflict.f(chat);
                    ChatFavoriteConflictDaoImpl.this.__db.k();
                    return null;
                } finally {
                    // Runs in finally, so it follows even when binding or inserting throws.
                    ChatFavoriteConflictDaoImpl.this.__db.h();
                }
            }
        });
    }

    @Override
    public f2.a.h<ChatFavoriteConflict> findByGroupId(String groupId) {
        final p _statement = p.h("SELECT * FROM ChatFavoriteConflict WHERE groupId=?", 1);
        // Bound once here, so every later run of the callable queries this same groupId.
        _statement.t(1, groupId);
        return new f2.a.t.e.c.b<>(new Callable<ChatFavoriteConflict>() {

            @Override
            public ChatFavoriteConflict call() throws Exception {
                // Stays null when no row matches.
                ChatFavoriteConflict chatFavoriteConflict = null;
                String string = null;
                Cursor _cursor = c2.w.x.b.a(ChatFavoriteConflictDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfGroupId = c2.n.a.f(_cursor, "groupId");
                    int _cursorIndexOfTime = c2.n.a.f(_cursor, "time");
                    // Only the first row is read. Any further matches are ignored.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                            string = _cursor.getString(_cursorIndexOfGroupId);
                        }
                        chatFavoriteConflict = new ChatFavoriteConflict(string, _cursor.getLong(_cursorIndexOfTime));
                    }
                    return chatFavoriteConflict;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
            }

            // The bound statement stays in use for every call and is handled only at finalization,
            // not after each query.
            public void finalize() {
                _statement.m();
            }
        });
    }
}
