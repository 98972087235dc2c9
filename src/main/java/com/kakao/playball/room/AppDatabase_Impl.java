/*
 * Defines the SQLite schema behind AppDatabase, with four tables for search history, chat history,
 * ignored chat users and chat favorite conflicts, and hands out one data access object per table.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and validates these
 * tables. Its onOpen stores the open database and starts the invalidation tracker.
 * createInvalidationTracker names the tables to watch, clearAllTables empties all four together,
 * and each DAO getter lazily creates its object against this database.
 */
package com.kakao.playball.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances are volatile so that a thread reading a non-null value on the unlocked
   * fast path sees a fully constructed object.
   */
  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile ChatHistoryDao _chatHistoryDao;

  public volatile ChatIgnoreDao _chatIgnoreDao;

  public volatile ChatFavoriteConflictDao _chatFavoriteConflictDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given to the delegate. The identity hash written into room_master_table
    // below is also handed to RoomOpenHelper, which compares it with the stored copy when the file
    // is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because SearchHistory keys on keyword, each keyword holds only one row. ChatHistory and
        // ChatIgnore use auto-increment ids and get non-unique indexes for lookups by group, or by
        // group and uuid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`keyword` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `rawData` TEXT NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_ChatHistory_groupId` ON `ChatHistory` (`groupId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatIgnore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL, `uuid` TEXT NOT NULL, `nickName` TEXT)");
        _db.execSQL("CREATE  INDEX `index_ChatIgnore_groupId_uuid` ON `ChatIgnore` (`groupId`, `uuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatFavoriteConflict` (`groupId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // room_master_table keeps the schema identity hash so a later open can tell whether the
        // file matches this schema. INSERT OR REPLACE keeps a single row under the fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5b2c82a01429407c844e9e5565f0c26')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, not room_master_table. During a destructive
        // migration Room calls this before createAllTables recreates them.
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatIgnore`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatFavoriteConflict`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks registered when the database was built. It can be null when
        // none were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and change tracking initialised before user callbacks run.
        // Otherwise a callback that queries or observes tables would find neither ready.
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
        // Full-text-search sync triggers are removed before a migration runs. None of the four
        // tables is full-text, so this schema adds no such triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is described as this code expects it and compared with what SQLite reports
        // after a migration. Any difference in columns, types, nullability, primary-key position
        // or indexes throws with both descriptions. The last Column argument is the column's
        // position in the primary key, with 0 meaning it is not part of it; keyword, with 1, is
        // the sole key of SearchHistory.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1));
        _columnsSearchHistory.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle SearchHistory(com.kakao.playball.room.SearchHistory).\n"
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
        // The false flag marks the index as non-unique, matching the CREATE INDEX above. If the
        // index were missing on disk, equals would fail and the migration would be rejected.
        _indicesChatHistory.add(new TableInfo.Index("index_ChatHistory_groupId", false, Arrays.asList("groupId")));
        final TableInfo _infoChatHistory = new TableInfo("ChatHistory", _columnsChatHistory, _foreignKeysChatHistory, _indicesChatHistory);
        final TableInfo _existingChatHistory = TableInfo.read(_db, "ChatHistory");
        if (! _infoChatHistory.equals(_existingChatHistory)) {
          throw new IllegalStateException("Migration didn't properly handle ChatHistory(com.kakao.playball.room.ChatHistory).\n"
                  + " Expected:\n" + _infoChatHistory + "\n"
                  + " Found:\n" + _existingChatHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsChatIgnore = new HashMap<String, TableInfo.Column>(4);
        _columnsChatIgnore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChatIgnore.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
        _columnsChatIgnore.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
        // nickName is the only nullable column in the schema, matching its declaration without NOT
        // NULL.
        _columnsChatIgnore.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatIgnore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatIgnore = new HashSet<TableInfo.Index>(1);
        _indicesChatIgnore.add(new TableInfo.Index("index_ChatIgnore_groupId_uuid", false, Arrays.asList("groupId","uuid")));
        final TableInfo _infoChatIgnore = new TableInfo("ChatIgnore", _columnsChatIgnore, _foreignKeysChatIgnore, _indicesChatIgnore);
        final TableInfo _existingChatIgnore = TableInfo.read(_db, "ChatIgnore");
        if (! _infoChatIgnore.equals(_existingChatIgnore)) {
          throw new IllegalStateException("Migration didn't properly handle ChatIgnore(com.kakao.playball.room.ChatIgnore).\n"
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
        if (! _infoChatFavoriteConflict.equals(_existingChatFavoriteConflict)) {
          throw new IllegalStateException("Migration didn't properly handle ChatFavoriteConflict(com.kakao.playball.room.ChatFavoriteConflict).\n"
                  + " Expected:\n" + _infoChatFavoriteConflict + "\n"
                  + " Found:\n" + _existingChatFavoriteConflict);
        }
      }
    }, "d5b2c82a01429407c844e9e5565f0c26", "01639235e7b028d2d9acd96a31eb72a3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table here is a full-text shadow table and no view exists, so both maps are empty. Writes
    // to the four named tables are what notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory","ChatHistory","ChatIgnore","ChatFavoriteConflict");
  }

  @Override
  public void clearAllTables() {
    // This method writes to the database and must not run on the main thread; assertNotMainThread
    // throws if it does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `ChatHistory`");
      _db.execSQL("DELETE FROM `ChatIgnore`");
      _db.execSQL("DELETE FROM `ChatFavoriteConflict`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // the caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // The fast path returns the cached DAO without locking. The synchronized re-check ensures that
    // two racing threads build only one SearchHistoryDao_Impl. The three getters below follow the
    // same pattern.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public ChatHistoryDao chatHistoryDao() {
    if (_chatHistoryDao != null) {
      return _chatHistoryDao;
    } else {
      synchronized(this) {
        if(_chatHistoryDao == null) {
          _chatHistoryDao = new ChatHistoryDao_Impl(this);
        }
        return _chatHistoryDao;
      }
    }
  }

  @Override
  public ChatIgnoreDao chatIgnoreDao() {
    if (_chatIgnoreDao != null) {
      return _chatIgnoreDao;
    } else {
      synchronized(this) {
        if(_chatIgnoreDao == null) {
          _chatIgnoreDao = new ChatIgnoreDao_Impl(this);
        }
        return _chatIgnoreDao;
      }
    }
  }

  @Override
  public ChatFavoriteConflictDao chatFavoriteConflictDao() {
    if (_chatFavoriteConflictDao != null) {
      return _chatFavoriteConflictDao;
    } else {
      synchronized(this) {
        if(_chatFavoriteConflictDao == null) {
          _chatFavoriteConflictDao = new ChatFavoriteConflictDao_Impl(this);
        }
        return _chatFavoriteConflictDao;
      }
    }
  }
}
