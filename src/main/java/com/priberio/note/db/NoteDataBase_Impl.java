/*
 * Room's concrete database class creates, opens, validates and clears the SQLite schema for the
 * note, user_response and tab_menu tables, and lazily builds the DAO implementations.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite helper factory. When
 * the file is first opened, that delegate runs table creation, destructive drops, schema checks
 * and open callbacks. createInvalidationTracker names the same three tables so that writes through
 * the DAOs can notify observers. Each DAO getter builds its implementation once per database
 * instance and caches it in a volatile field shared across threads.
 */
package com.priberio.note.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.data.NoteDao;
import app.data.NoteDaoImpl;
import app.data.TabMenuDao;
import app.data.TabMenuDaoImpl;
import app.data.UserDao;
import app.data.UserDaoImpl;

public final class NoteDataBase_Impl extends NoteDataBase {
    /**
     * Cached DAO instances stay null until the matching getter first runs; they are volatile so
     * that a thread taking the unlocked fast path in a getter still sees a fully published
     * reference.
     */
    public volatile NoteDao _noteDao;

    public volatile UserDao _userDao;

    public volatile TabMenuDao _tabMenuDao;

    /**
     * Room calls this while building the database; it returns the helper that opens the file and
     * routes its lifecycle events to the delegate below.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. Of the two strings passed after the delegate, the
        // first is the same identity hash that createAllTables writes into room_master_table, and
        // RoomOpenHelper compares it with the stored value to decide whether the on-disk schema
        // matches.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must stay in step with the TableInfo
                // entries in onValidateSchema, or opening an existing file fails validation; IF
                // NOT EXISTS makes the call a no-op when the table is already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isEdit` INTEGER NOT NULL, `title` TEXT NOT NULL, `passCode` TEXT, `bgColor` TEXT NOT NULL, `category` TEXT NOT NULL, `listItem` TEXT NOT NULL, `image` TEXT NOT NULL, `imageFromServer` TEXT NOT NULL, `audio` TEXT NOT NULL, `mess` TEXT NOT NULL, `audioFromServer` TEXT NOT NULL, `alarm` INTEGER, `repeatType` INTEGER NOT NULL, `cuongDate` INTEGER, `createdDateTime` INTEGER NOT NULL, `updateDateTime` INTEGER, `deleteDate` INTEGER, `typeNote` TEXT NOT NULL, `typeCellNote` TEXT NOT NULL, `widgetId` INTEGER NOT NULL, `isHoliday` INTEGER NOT NULL, `timeFilter` TEXT NOT NULL, `checkList` TEXT NOT NULL, `content` TEXT NOT NULL, `dateFilter` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `fontName` TEXT NOT NULL, `noteId` TEXT NOT NULL, `spacingLine` INTEGER NOT NULL, `typeFont` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_response` (`avatar` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `email` TEXT, `facebook` TEXT, `update_info_status` TEXT, `id` TEXT NOT NULL, `token` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `username` TEXT NOT NULL, `v` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_menu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `color` TEXT NOT NULL, `type` INTEGER NOT NULL, `removable` INTEGER NOT NULL)");
                // Room's bookkeeping table keeps the schema identity hash under the fixed row id
                // 42, and INSERT OR REPLACE overwrites any earlier row so only one hash is ever
                // stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c796849d2b00bb2d3f2acaf8dce7a663')");
            }

            // Runs on a destructive migration and drops the three entity tables but not
            // room_master_table. Callbacks are told only afterwards, so they see the schema
            // already gone.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `note`");
                _db.execSQL("DROP TABLE IF EXISTS `user_response`");
                _db.execSQL("DROP TABLE IF EXISTS `tab_menu`");
                // Callbacks are invoked in list order by index, and a null list simply skips
                // notification.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs on a brand-new file after createAllTables and forwards the event to each
            // callback.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // a callback that queries or observes through this database already has a live
                // connection.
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
            }

            // After migrations finish, Room's full-text search sync triggers are dropped from the
            // file; none of the tables created here are full-text tables.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds on disk, checking note, then user_response, then tab_menu. It returns on the
            // first mismatch with a message showing both shapes; a true result with no message
            // means all three tables matched.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The initial capacity of 31 equals the number of note columns below. Each Column
                // gives the name, SQL type, not-null flag, primary-key position (0 for non-key
                // columns), default value and a creation marker; for example id is INTEGER, not
                // null, at key position 1.
                final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(31);
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNote.put("isEdit", new TableInfo.Column("isEdit", "INTEGER", true, 0, null, 1));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                // passCode is the first nullable column, matching the missing NOT NULL in
                // createAllTables; changing only one side makes validation fail.
                _columnsNote.put("passCode", new TableInfo.Column("passCode", "TEXT", false, 0, null, 1));
                _columnsNote.put("bgColor", new TableInfo.Column("bgColor", "TEXT", true, 0, null, 1));
                _columnsNote.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsNote.put("listItem", new TableInfo.Column("listItem", "TEXT", true, 0, null, 1));
                _columnsNote.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                _columnsNote.put("imageFromServer", new TableInfo.Column("imageFromServer", "TEXT", true, 0, null, 1));
                _columnsNote.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, 1));
                _columnsNote.put("mess", new TableInfo.Column("mess", "TEXT", true, 0, null, 1));
                _columnsNote.put("audioFromServer", new TableInfo.Column("audioFromServer", "TEXT", true, 0, null, 1));
                _columnsNote.put("alarm", new TableInfo.Column("alarm", "INTEGER", false, 0, null, 1));
                _columnsNote.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, 1));
                _columnsNote.put("cuongDate", new TableInfo.Column("cuongDate", "INTEGER", false, 0, null, 1));
                _columnsNote.put("createdDateTime", new TableInfo.Column("createdDateTime", "INTEGER", true, 0, null, 1));
                _columnsNote.put("updateDateTime", new TableInfo.Column("updateDateTime", "INTEGER", false, 0, null, 1));
                _columnsNote.put("deleteDate", new TableInfo.Column("deleteDate", "INTEGER", false, 0, null, 1));
                _columnsNote.put("typeNote", new TableInfo.Column("typeNote", "TEXT", true, 0, null, 1));
                _columnsNote.put("typeCellNote", new TableInfo.Column("typeCellNote", "TEXT", true, 0, null, 1));
                _columnsNote.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                _columnsNote.put("isHoliday", new TableInfo.Column("isHoliday", "INTEGER", true, 0, null, 1));
                _columnsNote.put("timeFilter", new TableInfo.Column("timeFilter", "TEXT", true, 0, null, 1));
                _columnsNote.put("checkList", new TableInfo.Column("checkList", "TEXT", true, 0, null, 1));
                _columnsNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsNote.put("dateFilter", new TableInfo.Column("dateFilter", "TEXT", true, 0, null, 1));
                _columnsNote.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, 1));
                _columnsNote.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 0, null, 1));
                _columnsNote.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 0, null, 1));
                _columnsNote.put("spacingLine", new TableInfo.Column("spacingLine", "INTEGER", true, 0, null, 1));
                _columnsNote.put("typeFont", new TableInfo.Column("typeFont", "INTEGER", true, 0, null, 1));
                // The empty sets state that the note table expects no foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
                // TableInfo.read builds the same structure from the live file, so equals compares
                // the column names, types, nullability and key positions on both sides.
                final TableInfo _existingNote = TableInfo.read(_db, "note");
                if (! _infoNote.equals(_existingNote)) {
                    // The message names the table and its entity class, which points a failed
                    // check at the model whose fields no longer match the schema.
                    return new RoomOpenHelper.ValidationResult(false, "note(com.priberio.note.model.Note).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                // The same check is repeated for user_response, where id is a TEXT primary key and
                // email, facebook and update_info_status are the only nullable columns; the
                // capacity of 10 matches its column count.
                final HashMap<String, TableInfo.Column> _columnsUserResponse = new HashMap<String, TableInfo.Column>(10);
                _columnsUserResponse.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsUserResponse.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsUserResponse.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUserResponse.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, 1));
                _columnsUserResponse.put("update_info_status", new TableInfo.Column("update_info_status", "TEXT", false, 0, null, 1));
                _columnsUserResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUserResponse.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                _columnsUserResponse.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsUserResponse.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsUserResponse.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserResponse = new TableInfo("user_response", _columnsUserResponse, _foreignKeysUserResponse, _indicesUserResponse);
                final TableInfo _existingUserResponse = TableInfo.read(_db, "user_response");
                if (! _infoUserResponse.equals(_existingUserResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_response(com.priberio.note.model.response.UserResponse).\n"
                            + " Expected:\n" + _infoUserResponse + "\n"
                            + " Found:\n" + _existingUserResponse);
                }
                // tab_menu has six columns, all not null, with an INTEGER id as the key at
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsTabMenu = new HashMap<String, TableInfo.Column>(6);
                _columnsTabMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTabMenu.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTabMenu.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsTabMenu.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                _columnsTabMenu.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsTabMenu.put("removable", new TableInfo.Column("removable", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTabMenu = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTabMenu = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTabMenu = new TableInfo("tab_menu", _columnsTabMenu, _foreignKeysTabMenu, _indicesTabMenu);
                final TableInfo _existingTabMenu = TableInfo.read(_db, "tab_menu");
                if (! _infoTabMenu.equals(_existingTabMenu)) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_menu(com.priberio.note.model.TabMenu).\n"
                            + " Expected:\n" + _infoTabMenu + "\n"
                            + " Found:\n" + _existingTabMenu);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c796849d2b00bb2d3f2acaf8dce7a663", "b3d33a535ac7c30292e35807f37bf82f");
        // The helper is configured with the database name from the builder and the RoomOpenHelper
        // callback, so the factory's helper drives create, upgrade and open through the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * With no shadow tables or views, both maps are empty and only the three real tables are
     * watched for changes.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "note","user_response","tab_menu");
    }

    /**
     * Deletes every row from all three tables in one transaction, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Rejects calls made on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back all three deletes, so the tables are never left partly
            // cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `note`");
            _db.execSQL("DELETE FROM `user_response`");
            _db.execSQL("DELETE FROM `tab_menu`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file before VACUUM
            // rebuilds it and frees the space the deleted rows held.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it is skipped when an outer
            // transaction is still active, for example when clearAllTables is called from inside
            // another transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Uses double-checked locking: the unlocked read returns the cached DAO without contention.
     * Inside the lock the null test is repeated, so two threads racing past the first check still
     * create only one NoteDaoImpl.
     */
    @Override
    public NoteDao getNoteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDaoImpl(this);
                }
                return _noteDao;
            }
        }
    }

    /**
     * Uses the same lazy, lock-guarded creation as getNoteDao; all three getters lock on this
     * database instance and so share one monitor.
     */
    @Override
    public TabMenuDao getTabMenuDao() {
        if (_tabMenuDao != null) {
            return _tabMenuDao;
        } else {
            synchronized(this) {
                if(_tabMenuDao == null) {
                    _tabMenuDao = new TabMenuDaoImpl(this);
                }
                return _tabMenuDao;
            }
        }
    }

    /**
     * Caches one UserDaoImpl per database instance in the same way.
     */
    @Override
    public UserDao getUserDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
