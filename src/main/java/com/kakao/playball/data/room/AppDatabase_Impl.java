/*
 * Implements the Room database with four tables: SearchHistory, ChatHistory, ChatIgnore and
 * ChatFavoriteConflict. createOpenHelper wires a RoomOpenHelper delegate that creates and drops
 * the schema, runs registered callbacks on create and open, and checks each table's shape after
 * migration. createInvalidationTracker watches the same four tables, and clearAllTables empties
 * them. Each DAO accessor builds its implementation lazily once, behind a lock on this database,
 * and caches it in a volatile field.
 */
package com.kakao.playball.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatFavoriteConflictDaoImpl;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatHistoryDaoImpl;
import app.data.search.ChatIgnoreDao;
import app.data.search.ChatIgnoreDaoImpl;
import app.data.search.SearchHistoryDao;
import app.data.search.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, null until the matching accessor first runs; volatile so another
     * thread that reads a non-null value sees a fully built DAO.
     */
    public volatile SearchHistoryDao chatFavoriteConflictDao;

    public volatile ChatHistoryDao chatHistoryDao;

    public volatile ChatIgnoreDao chatIgnoreDao;

    public volatile ChatFavoriteConflictDao searchHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate's argument 1 is the schema version; RoomOpenHelper compares the stored
        // identity hash against the first string passed below when opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // keyword is the primary key, so the table holds at most one row per keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyword` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `rawData` TEXT NOT NULL)");
                // ChatHistory and ChatIgnore get non-unique indexes on groupId (and uuid), which
                // speeds lookups by group without forbidding repeated values.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatHistory_groupId` ON `ChatHistory` (`groupId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatIgnore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `nickName` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatIgnore_groupId_uuid` ON `ChatIgnore` (`groupId`, `uuid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatFavoriteConflict` (`groupId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
                // room_master_table stores the schema identity hash in a single row with id 42;
                // INSERT OR REPLACE keeps it at one row on repeated creation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5b2c82a01429407c844e9e5565f0c26')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
              // Drops only the four app tables, not room_master_table.
              _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
              _db.execSQL("DROP TABLE IF EXISTS `ChatHistory`");
              _db.execSQL("DROP TABLE IF EXISTS `ChatIgnore`");
              _db.execSQL("DROP TABLE IF EXISTS `ChatFavoriteConflict`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
              // mCallbacks may be null when no callbacks were registered on the builder, so the
              // loop is guarded.
              if (mCallbacks != null) {
                for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onCreate(_db);
                }
              }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
              // The database reference and invalidation tracker are set up before user callbacks
              // run, so a callback's onOpen can already use this database.
              mDatabase = _db;
              internalInitInvalidationTracker(_db);
              if (mCallbacks != null) {
                for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                  mCallbacks.get(_i).onOpen(_db);
                }
              }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
              // Removes full-text-search sync triggers before a migration runs.
              DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table's expected shape with what the database holds and throws on the
            // first mismatch, so later tables go unchecked in that call.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, SQL type, not-null flag and primary-key position:
                // 1 marks the first key column and 0 marks a column outside the key.
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1));
                _columnsSearchHistory.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
                // TableInfo.equals compares columns, foreign keys and indexes, so an extra index
                // or a changed nullability in the found table also fails the check.
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle SearchHistory(com.kakao.playball.data.room.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsChatHistory = new HashMap<String, TableInfo.Column>(5);
                _columnsChatHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChatHistory.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
                _columnsChatHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                _columnsChatHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsChatHistory.put("rawData", new TableInfo.Column("rawData", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatHistory = new HashSet<TableInfo.Index>(1);
                // The false argument marks the index as non-unique; the expected index must match
                // the one created in createAllTables by name, uniqueness and column list.
                _indicesChatHistory.add(new TableInfo.Index("index_ChatHistory_groupId", false, Arrays.asList("groupId")));
                final TableInfo _infoChatHistory = new TableInfo("ChatHistory", _columnsChatHistory, _foreignKeysChatHistory, _indicesChatHistory);
                final TableInfo _existingChatHistory = TableInfo.read(_db, "ChatHistory");
                if (!_infoChatHistory.equals(_existingChatHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle ChatHistory(com.kakao.playball.data.room.ChatHistory).\n"
                            + " Expected:\n" + _infoChatHistory + "\n"
                            + " Found:\n" + _existingChatHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsChatIgnore = new HashMap<String, TableInfo.Column>(4);
                _columnsChatIgnore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsChatIgnore.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
                _columnsChatIgnore.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
                // nickName is the only column checked as nullable, matching the lack of NOT NULL
                // in its CREATE TABLE statement.
                _columnsChatIgnore.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatIgnore = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatIgnore = new HashSet<TableInfo.Index>(1);
                _indicesChatIgnore.add(new TableInfo.Index("index_ChatIgnore_groupId_uuid", false, Arrays.asList("groupId", "uuid")));
                final TableInfo _infoChatIgnore = new TableInfo("ChatIgnore", _columnsChatIgnore, _foreignKeysChatIgnore, _indicesChatIgnore);
                final TableInfo _existingChatIgnore = TableInfo.read(_db, "ChatIgnore");
                if (!_infoChatIgnore.equals(_existingChatIgnore)) {
                    throw new IllegalStateException("Migration didn't properly handle ChatIgnore(com.kakao.playball.data.room.ChatIgnore).\n"
                            + " Expected:\n" + _infoChatIgnore + "\n"
                            + " Found:\n" + _existingChatIgnore);
                }
                final HashMap<String, TableInfo.Column> _columnsChatFavoriteConflict = new HashMap<String, TableInfo.Column>(2);
                _columnsChatFavoriteConflict.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
                _columnsChatFavoriteConflict.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatFavoriteConflict = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatFavoriteConflict = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatFavoriteConflict = new TableInfo("ChatFavoriteConflict", _columnsChatFavoriteConflict, _foreignKeysChatFavoriteConflict, _indicesChatFavoriteConflict);
                final TableInfo _existingChatFavoriteConflict = TableInfo.read(_db, "ChatFavoriteConflict");
                if (!_infoChatFavoriteConflict.equals(_existingChatFavoriteConflict)) {
                    throw new IllegalStateException("Migration didn't properly handle ChatFavoriteConflict(com.kakao.playball.data.room.ChatFavoriteConflict).\n"
                            + " Expected:\n" + _infoChatFavoriteConflict + "\n"
                            + " Found:\n" + _existingChatFavoriteConflict);
                }
            }
        }, "d5b2c82a01429407c844e9e5565f0c26", "01639235e7b028d2d9acd96a31eb72a3");
        // A null configuration.name yields an in-memory database, per the SupportSQLiteOpenHelper
        // contract.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no FTS shadow tables or views are declared; the four listed
        // table names are the ones whose changes notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory","ChatHistory","ChatIgnore","ChatFavoriteConflict");
    }

    @Override
    public void clearAllTables() {
      // Throws if called on the main thread, since the deletes and VACUUM below block.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
        // The four deletes share one transaction, so either all tables are emptied or, on failure,
        // none are.
        super.beginTransaction();
        _db.execSQL("DELETE FROM `SearchHistory`");
        _db.execSQL("DELETE FROM `ChatHistory`");
        _db.execSQL("DELETE FROM `ChatIgnore`");
        _db.execSQL("DELETE FROM `ChatFavoriteConflict`");
        super.setTransactionSuccessful();
      } finally {
        // The finally block runs even if a delete throws: the transaction is ended (rolled back
        // when not marked successful), then a full WAL checkpoint writes pending pages back to the
        // main file.
        super.endTransaction();
        _db.query("PRAGMA wal_checkpoint(FULL)").close();
        // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
        // is still open, and the freed space is then not reclaimed in this call.
        if (!_db.inTransaction()) {
          _db.execSQL("VACUUM");
        }
      }
    }

    @Override
    public ChatFavoriteConflictDao searchHistoryDao() {
        // Fast path without locking once the DAO exists; the check inside the synchronized block
        // stops two threads that both saw null from each creating an instance.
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
        // Same double-checked creation as above, here for the ChatHistory DAO.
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
        // Same double-checked creation, for the ChatIgnore DAO.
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

    @Override
    public SearchHistoryDao chatFavoriteConflictDao() {
        // Same double-checked creation; this accessor builds a SearchHistoryDaoImpl, matching its
        // declared SearchHistoryDao return type.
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
     * Maps each DAO interface to an empty list, meaning none of them need type converters.
     */
    public java.util.Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SearchHistoryDao.class, java.util.Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatHistoryDao.class, java.util.Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatIgnoreDao.class, java.util.Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatFavoriteConflictDao.class, java.util.Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
