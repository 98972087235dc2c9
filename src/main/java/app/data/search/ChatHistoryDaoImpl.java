package app.data.search;

import android.database.Cursor;

import c2.w.j;
import c2.w.n;
import c2.w.p;
import c2.w.r;
import c2.w.t;
import c2.y.a.f;

import com.kakao.playball.data.room.ChatHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatHistoryDaoImpl implements ChatHistoryDao {
    public final n __db;
    public final t __preparedStmtOfClear;
    public final j<ChatHistory> __insertionAdapterOfChatHistory;

    public ChatHistoryDaoImpl(n playballDb) {
        this.__db = playballDb;
        // Binds id, groupId, type, time and rawData to indexes 1 to 5, in the statement's column
        // order.
        this.__insertionAdapterOfChatHistory = new j<ChatHistory>(playballDb) {

            @Override
            public void e(f stmt, ChatHistory value) {
                stmt.Z(1, value.getId());
                // Null text fields are bound as SQL NULL. id and time are always bound as numbers.
                if (value.getGroupId() == null) {
                    stmt.C(2);
                } else {
                    stmt.t(2, value.getGroupId());
                }
                if (value.getType() == null) {
                    stmt.C(3);
                } else {
                    stmt.t(3, value.getType());
                }
                stmt.Z(4, value.getTime());
                if (value.getRawData() == null) {
                    stmt.C(5);
                } else {
                    stmt.t(5, value.getRawData());
                }
            }

            @Override
            public String c() {
                // nullif turns an id of 0 into NULL, so id 0 is stored as NULL and id 7 is stored
                // as 7. With OR ABORT, a key clash fails the insert instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `ChatHistory` (`id`,`groupId`,`type`,`time`,`rawData`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new t(playballDb) {

            @Override
            public String c() {
                // SQLite table names ignore case, so this clears the ChatHistory table written by
                // insert, across all groups.
                return "DELETE FROM chathistory";
            }
        };
    }

    @Override
    public f2.a.b insert(final ChatHistory chat) {
        return new f2.a.t.e.a.a(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                ChatHistoryDaoImpl.this.__db.a();
                ChatHistoryDaoImpl.this.__db.g();
                try {
                    ChatHistoryDaoImpl.this.__insertionAdapterOfChatHistory.f(chat);
                    ChatHistoryDaoImpl.this.__db.k();
                    return null;
                } finally {
                    ChatHistoryDaoImpl.this.__db.h();
                }
            }
        });
    }

    @Override
    public f2.a.b clear() {
        return new f2.a.t.e.a.a(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // Acquired before the transaction and handed back in finally, so it is returned
                // even when the delete throws.
                f _stmt = ChatHistoryDaoImpl.this.__preparedStmtOfClear.a();
                ChatHistoryDaoImpl.this.__db.a();
                ChatHistoryDaoImpl.this.__db.g();
                try {
                    _stmt.v();
                    ChatHistoryDaoImpl.this.__db.k();
                    return null;
                } finally {
                    ChatHistoryDaoImpl.this.__db.h();
                    ChatHistoryDaoImpl.this.__preparedStmtOfClear.d(_stmt);
                }
            }
        });
    }

    @Override
    public f2.a.d<List<ChatHistory>> findByGroupId(String groupId) {
        // Older rows are only skipped, not deleted. For example, with 250 rows in a group, the 200
        // highest ids are returned and 50 are left out.
        final p _statement = p.h("SELECT * FROM chathistory WHERE groupId=? ORDER BY id DESC LIMIT 200", 1);
        _statement.t(1, groupId);
        return r.a(this.__db, false, new String[]{"chathistory"}, new Callable<List<ChatHistory>>() {

            @Override
            public List<ChatHistory> call() throws Exception {
                Cursor _cursor = c2.w.x.b.a(ChatHistoryDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = c2.n.a.f(_cursor, "id");
                    int _cursorIndexOfGroupId = c2.n.a.f(_cursor, "groupId");
                    int _cursorIndexOfType = c2.n.a.f(_cursor, "type");
                    int _cursorIndexOfTime = c2.n.a.f(_cursor, "time");
                    int _cursorIndexOfRawData = c2.n.a.f(_cursor, "rawData");
                    // Presized to the row count. When nothing matches, the result is an empty
                    // list, never null.
                    List<ChatHistory> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns come back as null when stored as NULL.
                        _result.add(new ChatHistory(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getString(_cursorIndexOfGroupId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfTime), _cursor.isNull(_cursorIndexOfRawData) ? null : _cursor.getString(_cursorIndexOfRawData)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            public void finalize() {
                _statement.m();
            }
        });
    }
}
