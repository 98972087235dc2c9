CREATE TABLE IF NOT EXISTS schema_migrations ('version' TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS emoticons (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_id TEXT NOT NULL UNIQUE, title TEXT, editor_name TEXT,
  expired_at INTEGER DEFAULT 0, item_ver INTEGER DEFAULT 0, item_sub_type INTEGER DEFAULT 0, order_index INTEGER DEFAULT 0, is_show INTEGER DEFAULT 1,
  resource_count INTEGER DEFAULT 0, server_order_index INTEGER DEFAULT 0, is_event_item INTEGER DEFAULT 0);
CREATE INDEX IF NOT EXISTS emoticons_order_index ON emoticons (order_index);
CREATE TABLE IF NOT EXISTS emoticon_logs (_id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT);
