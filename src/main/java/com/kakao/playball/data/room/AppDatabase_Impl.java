package com.kakao.playball.data.room;

import android.content.Context;

import c2.w.m;
import c2.w.o;

import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatFavoriteConflictDaoImpl;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatHistoryDaoImpl;
import app.data.search.ChatIgnoreDao;
import app.data.search.ChatIgnoreDaoImpl;
import app.data.search.SearchHistoryDao;
import app.data.search.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO is built on first request and then shared for the life of this database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked null check in each getter see a fully built DAO that another
     * thread published.
     */
    public volatile SearchHistoryDao chatFavoriteConflictDao;

    public volatile ChatHistoryDao chatHistoryDao;

    public volatile ChatIgnoreDao chatIgnoreDao;

    public volatile ChatFavoriteConflictDao searchHistoryDao;

    @Override
    public c2.y.a.c d(c2.w.g_2 configuration) {
        final o openHelper = new o(configuration, new o.a(1) {
            // Creates all four tables and their indices. IF NOT EXISTS lets this run without error
            // when the tables already exist.
            @Override
            public void a(c2.y.a.b _db) {
                // keyword is the primary key, so each keyword has at most one row.
                _db.s("CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyword` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                // ids come from AUTOINCREMENT, which SQLite never reuses, even after deletes.
                _db.s("CREATE TABLE IF NOT EXISTS `ChatHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `rawData` TEXT NOT NULL)");
                _db.s("CREATE INDEX IF NOT EXISTS `index_ChatHistory_groupId` ON `ChatHistory` (`groupId`)");
                // nickName is the only nullable column in the schema.
                _db.s("CREATE TABLE IF NOT EXISTS `ChatIgnore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `nickName` TEXT)");
                // The index is not unique, so the same groupId and uuid pair may appear in several
                // rows.
                _db.s("CREATE INDEX IF NOT EXISTS `index_ChatIgnore_groupId_uuid` ON `ChatIgnore` (`groupId`, `uuid`)");
                // Holds one row per groupId.
                _db.s("CREATE TABLE IF NOT EXISTS `ChatFavoriteConflict` (`groupId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash passed with this callback. Only
                // row 42 is ever written.
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5b2c82a01429407c844e9e5565f0c26')");
            }

            // Compares each table's expected shape with what the database holds and returns on the
            // first mismatch, so later tables go unchecked in that call.
            @Override
            public o.b b(c2.y.a.b _db) {
                final HashMap<String, c2.w.x.c.a> _columnsSearchHistory = new HashMap<String, c2.w.x.c.a>(2);
                // Each entry must mirror its CREATE statement. NOT NULL columns pass true, and key
                // columns pass 1 where the others pass 0.
                _columnsSearchHistory.put("keyword", new c2.w.x.c.a("keyword", "TEXT", true, 1, null, 1));
                _columnsSearchHistory.put("searchTime", new c2.w.x.c.a("searchTime", "INTEGER", true, 0, null, 1));
                final HashSet<c2.w.x.c.b> _foreignKeysSearchHistory = new HashSet<c2.w.x.c.b>(0);
                final HashSet<c2.w.x.c.d> _indicesSearchHistory = new HashSet<c2.w.x.c.d>(0);
                final c2.w.x.c _infoSearchHistory = new c2.w.x.c("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                // Read from the open database, so a table of the same name with a different shape
                // fails here.
                final c2.w.x.c _existingSearchHistory = c2.w.x.c.a(_db, "SearchHistory");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new o.b(false, "SearchHistory(com.kakao.playball.data.room.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, c2.w.x.c.a> _columnsChatHistory = new HashMap<String, c2.w.x.c.a>(5);
                _columnsChatHistory.put("id", new c2.w.x.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsChatHistory.put("groupId", new c2.w.x.c.a("groupId", "TEXT", true, 0, null, 1));
                _columnsChatHistory.put("type", new c2.w.x.c.a("type", "TEXT", true, 0, null, 1));
                _columnsChatHistory.put("time", new c2.w.x.c.a("time", "INTEGER", true, 0, null, 1));
                _columnsChatHistory.put("rawData", new c2.w.x.c.a("rawData", "TEXT", true, 0, null, 1));
                final HashSet<c2.w.x.c.b> _foreignKeysChatHistory = new HashSet<c2.w.x.c.b>(0);
                final HashSet<c2.w.x.c.d> _indicesChatHistory = new HashSet<c2.w.x.c.d>(1);
                // The index name and column list must match the CREATE INDEX statement exactly, or
                // the check fails.
                _indicesChatHistory.add(new c2.w.x.c.d("index_ChatHistory_groupId", false, Arrays.asList("groupId")));
                final c2.w.x.c _infoChatHistory = new c2.w.x.c("ChatHistory", _columnsChatHistory, _foreignKeysChatHistory, _indicesChatHistory);
                final c2.w.x.c _existingChatHistory = c2.w.x.c.a(_db, "ChatHistory");
                if (!_infoChatHistory.equals(_existingChatHistory)) {
                    return new o.b(false, "ChatHistory(com.kakao.playball.data.room.ChatHistory).\n"
                            + " Expected:\n" + _infoChatHistory + "\n"
                            + " Found:\n" + _existingChatHistory);
                }
                final HashMap<String, c2.w.x.c.a> _columnsChatIgnore = new HashMap<String, c2.w.x.c.a>(4);
                _columnsChatIgnore.put("id", new c2.w.x.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsChatIgnore.put("groupId", new c2.w.x.c.a("groupId", "TEXT", true, 0, null, 1));
                _columnsChatIgnore.put("uuid", new c2.w.x.c.a("uuid", "TEXT", true, 0, null, 1));
                _columnsChatIgnore.put("nickName", new c2.w.x.c.a("nickName", "TEXT", false, 0, null, 1));
                final HashSet<c2.w.x.c.b> _foreignKeysChatIgnore = new HashSet<c2.w.x.c.b>(0);
                final HashSet<c2.w.x.c.d> _indicesChatIgnore = new HashSet<c2.w.x.c.d>(1);
                // List equality depends on order, so the columns must stay groupId then uuid, as
                // in the CREATE INDEX statement.
                _indicesChatIgnore.add(new c2.w.x.c.d("index_ChatIgnore_groupId_uuid", false, Arrays.asList("groupId", "uuid")));
                final c2.w.x.c _infoChatIgnore = new c2.w.x.c("ChatIgnore", _columnsChatIgnore, _foreignKeysChatIgnore, _indicesChatIgnore);
                final c2.w.x.c _existingChatIgnore = c2.w.x.c.a(_db, "ChatIgnore");
                if (!_infoChatIgnore.equals(_existingChatIgnore)) {
                    return new o.b(false, "ChatIgnore(com.kakao.playball.data.room.ChatIgnore).\n"
                            + " Expected:\n" + _infoChatIgnore + "\n"
                            + " Found:\n" + _existingChatIgnore);
                }
                final HashMap<String, c2.w.x.c.a> _columnsChatFavoriteConflict = new HashMap<String, c2.w.x.c.a>(2);
                _columnsChatFavoriteConflict.put("groupId", new c2.w.x.c.a("groupId", "TEXT", true, 1, null, 1));
                _columnsChatFavoriteConflict.put("time", new c2.w.x.c.a("time", "INTEGER", true, 0, null, 1));
                final HashSet<c2.w.x.c.b> _foreignKeysChatFavoriteConflict = new HashSet<c2.w.x.c.b>(0);
                final HashSet<c2.w.x.c.d> _indicesChatFavoriteConflict = new HashSet<c2.w.x.c.d>(0);
                final c2.w.x.c _infoChatFavoriteConflict = new c2.w.x.c("ChatFavoriteConflict", _columnsChatFavoriteConflict, _foreignKeysChatFavoriteConflict, _indicesChatFavoriteConflict);
                final c2.w.x.c _existingChatFavoriteConflict = c2.w.x.c.a(_db, "ChatFavoriteConflict");
                if (!_infoChatFavoriteConflict.equals(_existingChatFavoriteConflict)) {
                    return new o.b(false, "ChatFavoriteConflict(com.kakao.playball.data.room.ChatFavoriteConflict).\n"
                            + " Expected:\n" + _infoChatFavoriteConflict + "\n"
                            + " Found:\n" + _existingChatFavoriteConflict);
                }
                // Reached only when all four tables matched.
                return new o.b(true, null);
            }
        }, "d5b2c82a01429407c844e9e5565f0c26", "01639235e7b028d2d9acd96a31eb72a3");
        final Context context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c2.y.a.g.c helperFactory = (c2.y.a.g.c) configuration.a;
        return new c2.y.a.g.b(context, _name, openHelper, false);
    }

    @Override
    public m c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These are the same four tables created above. There are no shadow tables or views, hence
        // the two empty maps.
        return new m(this, _shadowTablesMap, _viewTables, "SearchHistory","ChatHistory","ChatIgnore","ChatFavoriteConflict");
    }

    /**
     * The lock is taken only while the field is null. The recheck inside keeps two racing threads
     * from building two instances. This getter builds a ChatFavoriteConflictDaoImpl.
     */
    @Override
    public ChatFavoriteConflictDao searchHistoryDao() {
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            synchronized(this) {
                if(searchHistoryDao == null) {
                    searchHistoryDao = new ChatFavoriteConflictDaoImpl(this);
                }
                return searchHistoryDao;
            }
        }
    }

    @Override
    public ChatHistoryDao chatHistoryDao() {
        if (chatHistoryDao != null) {
            return chatHistoryDao;
        } else {
            synchronized(this) {
                if(chatHistoryDao == null) {
                    chatHistoryDao = new ChatHistoryDaoImpl(this);
                }
                return chatHistoryDao;
            }
        }
    }

    @Override
    public ChatIgnoreDao chatIgnoreDao() {
        if (chatIgnoreDao != null) {
            return chatIgnoreDao;
        } else {
            synchronized(this) {
                if(chatIgnoreDao == null) {
                    chatIgnoreDao = new ChatIgnoreDaoImpl(this);
                }
                return chatIgnoreDao;
            }
        }
    }

    /**
     * Builds a SearchHistoryDaoImpl and keeps it in the chatFavoriteConflictDao field, with the
     * same double-checked pattern as above.
     */
    @Override
    public SearchHistoryDao chatFavoriteConflictDao() {
        if (chatFavoriteConflictDao != null) {
            return chatFavoriteConflictDao;
        } else {
            synchronized(this) {
                if(chatFavoriteConflictDao == null) {
                    chatFavoriteConflictDao = new SearchHistoryDaoImpl(this);
                }
                return chatFavoriteConflictDao;
            }
        }
    }

    /**
     * No DAO needs type converters, so each one maps to an empty list.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatIgnoreDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatFavoriteConflictDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
