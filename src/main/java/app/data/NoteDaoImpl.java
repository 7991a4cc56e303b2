/*
 * Maps Note objects to rows of the `note` table and back, using Room's runtime to run each
 * statement. The constructor builds three statement adapters that bind a Note's 31 fields by
 * position. On write, lists become text through stringListConverter and checkListConverter, and
 * Dates become Longs through dateConverter. The five read methods undo those conversions column by
 * column when they rebuild Notes from a cursor. Every suspend method wraps its work in a Callable
 * handed to CoroutinesRoom.execute. insertNote, updateNotes and deleteNote each open an explicit
 * transaction that commits only after their statement returns.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.core.CoreUtilsKt;

import com.priberio.note.model.CheckList;
import com.priberio.note.model.Note;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set during construction, so an instance stays bound to the one
 * RoomDatabase it was given. The converter fields are public and shared by every adapter and query
 * of that instance.
 */
public final class NoteDaoImpl implements NoteDao {
    /**
     * Converts the five list-of-string columns: category, image, imageFromServer, audio and
     * audioFromServer. joinList flattens a list to one text value on write, and splitList rebuilds
     * it on read. Both must agree on the text format, or stored lists come back altered.
     */
    public final StringListConverter stringListConverter = new StringListConverter();
    /**
     * Handles the two CheckList columns, listItem and checkList. toJsonString runs on every insert
     * or update bind, and parseCheckLists runs when a row is read back.
     */
    public final CheckListConverter checkListConverter = new CheckListConverter();
    /**
     * Turns the four Date fields (alarm, cuongDate, updateDateTime, deleteDate) into Longs and
     * back. A null Long from dateToLong is bound as SQL NULL, and SQL NULL is read back as a null
     * Long before longToDate sees it. createdDateTime skips this converter because Note holds it
     * as a plain long.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Every query here runs against this database, and each write in this class is bracketed by
     * its beginTransaction and endTransaction pair.
     */
    public final RoomDatabase database;
    /**
     * Insert statement for a single Note. insertNote acquires its statement, binds it through the
     * bind method below and releases it by hand.
     */
    public final BindableInsertionAdapter<Note> insertionAdapter;
    /**
     * Built on a statement that matches rows by id alone, so only getId of a passed Note has any
     * effect and every other field is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<Note> deletionAdapter;
    /**
     * Rewrites all 31 columns of the row whose id equals the Note's id. A Note whose id has no row
     * changes nothing and raises no error, because an UPDATE that matches zero rows is not a
     * failure.
     */
    public final EntityDeletionOrUpdateAdapter<Note> updateAdapter;

    /**
     * Field initializers have already created the three converters before this body runs, so the
     * anonymous adapters can read them from bind without any null check. The body only attaches
     * SQL text and binding logic to each adapter.
     */
    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        // createQuery and bind together define the insert. Both must list the columns in the same
        // order, since bind addresses columns only by position, 1 to 31.
        this.insertionAdapter = new BindableInsertionAdapter<Note>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column. With id
                // as an INTEGER PRIMARY KEY, SQLite then assigns a fresh rowid, while an id of 7
                // is stored as 7. OR ABORT makes a constraint clash, such as an id that already
                // exists, abort this statement and surface as an exception from executeInsert.
                return "INSERT OR ABORT INTO `note` (`id`,`isEdit`,`title`,`passCode`,`bgColor`,`category`,`listItem`,`image`,`imageFromServer`,`audio`,`mess`,`audioFromServer`,`alarm`,`repeatType`,`cuongDate`,`createdDateTime`,`updateDateTime`,`deleteDate`,`typeNote`,`typeCellNote`,`widgetId`,`isHoliday`,`timeFilter`,`checkList`,`content`,`dateFilter`,`dateTime`,`fontName`,`noteId`,`spacingLine`,`typeFont`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note entity) {
                // The id is always bound as a number; whether 0 becomes NULL is decided inside the
                // SQL by nullif, not in Java.
                statement.bindLong(1, entity.getId());
                // Booleans are stored as the integers 1 and 0. The read paths turn any non-zero
                // value back into true.
                final int tmp = entity.isEdit() ? 1 : 0;
                statement.bindLong(2, tmp);
                // bindString rejects a null value, so every nullable text field takes a bindNull
                // branch first. title, passCode and bgColor may each be absent in a stored row.
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getPassCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPassCode());
                }
                if (entity.getBgColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBgColor());
                }
                // List fields are bound straight from the converter with no null branch. joinList
                // must therefore return text for whatever list the Note holds, or bindString fails
                // and the insert aborts.
                final String categoryText = stringListConverter.joinList(entity.getCategory());
                statement.bindString(6, categoryText);
                // listItem here and checkList at position 24 both go through toJsonString, so the
                // two columns hold the same serialized CheckList form.
                final String listItemText = checkListConverter.toJsonString(entity.getListItem());
                statement.bindString(7, listItemText);
                final String imageText = stringListConverter.joinList(entity.getImage());
                statement.bindString(8, imageText);
                final String imageFromServerText = stringListConverter.joinList(entity.getImageFromServer());
                statement.bindString(9, imageFromServerText);
                final String audioText = stringListConverter.joinList(entity.getAudio());
                statement.bindString(10, audioText);
                if (entity.getMess() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getMess());
                }
                final String audioFromServerText = stringListConverter.joinList(entity.getAudioFromServer());
                statement.bindString(12, audioFromServerText);
                // A null alarm, or any Date the converter maps to null, becomes SQL NULL.
                // getNotesBetween filters on this column, and a NULL alarm never satisfies its
                // range.
                final Long alarmMillis = dateConverter.dateToLong(entity.getAlarm());
                if (alarmMillis == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, alarmMillis);
                }
                // Plain int fields such as repeatType cannot be null and bind directly.
                statement.bindLong(14, entity.getRepeatType());
                final Long cuongDateMillis = dateConverter.dateToLong(entity.getCuongDate());
                if (cuongDateMillis == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, cuongDateMillis);
                }
                // createdDateTime is a primitive long bound as it is, so unlike updateDateTime at
                // position 17 it is never NULL in rows written here.
                statement.bindLong(16, entity.getCreatedDateTime());
                // getNote compares its time argument against the Long stored here, so a Note
                // written with a null updateDateTime can never be found by getNote.
                final Long updateDateTimeMillis = dateConverter.dateToLong(entity.getUpdateDateTime());
                if (updateDateTimeMillis == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, updateDateTimeMillis);
                }
                // A NULL deleteDate is what getAllNotes filters out; any non-null value stored
                // here makes the row appear in that query.
                final Long deleteDateMillis = dateConverter.dateToLong(entity.getDeleteDate());
                if (deleteDateMillis == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, deleteDateMillis);
                }
                if (entity.getTypeNote() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getTypeNote());
                }
                if (entity.getTypeCellNote() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getTypeCellNote());
                }
                // widgetId is the value getNoteById searches on.
                statement.bindLong(21, entity.getWidgetId());
                // Same 1/0 encoding as isEdit at position 2.
                final int holidayFlag = entity.isHoliday() ? 1 : 0;
                statement.bindLong(22, holidayFlag);
                if (entity.getTimeFilter() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getTimeFilter());
                }
                // checkList shares the JSON encoding used for listItem at position 7.
                final String checkListText = checkListConverter.toJsonString(entity.getCheckList());
                statement.bindString(24, checkListText);
                if (entity.getContent() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getContent());
                }
                if (entity.getDateFilter() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getDateFilter());
                }
                if (entity.getDateTime() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getDateTime());
                }
                if (entity.getFontName() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getFontName());
                }
                // noteId is a nullable text field kept apart from the integer id at position 1; no
                // query in this class filters on it.
                if (entity.getNoteId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getNoteId());
                }
                // spacingLine and typeFont fill the last two placeholders. The 31 bound positions
                // must match the 31 placeholders in createQuery one for one.
                statement.bindLong(30, entity.getSpacingLine());
                statement.bindLong(31, entity.getTypeFont());
            }
        };
        // Anonymous delete adapter. Room's handle and handleMultiple acquire its statement, call
        // bind, execute it and release it.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {

            @Override
            public String createQuery() {
                // Matches on id alone. A Note whose id has no row affects zero rows, which is not
                // an error.
                return "DELETE FROM `note` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note entity) {
                // Position 1 is this statement's only parameter, so the Note's other fields never
                // reach the database.
                statement.bindLong(1, entity.getId());
            }
        };
        // Anonymous update adapter that uses the insert adapter's column order plus one trailing
        // WHERE parameter.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Note>(database) {

            @Override
            public String createQuery() {
                // There are 32 placeholders: 31 SET values in the insert's column order, then the
                // id for the WHERE clause. SET `id` = ? receives the same getId value as the
                // WHERE, so the row keeps its key. OR ABORT turns a constraint clash into an
                // exception from the update call.
                return "UPDATE OR ABORT `note` SET `id` = ?,`isEdit` = ?,`title` = ?,`passCode` = ?,`bgColor` = ?,`category` = ?,`listItem` = ?,`image` = ?,`imageFromServer` = ?,`audio` = ?,`mess` = ?,`audioFromServer` = ?,`alarm` = ?,`repeatType` = ?,`cuongDate` = ?,`createdDateTime` = ?,`updateDateTime` = ?,`deleteDate` = ?,`typeNote` = ?,`typeCellNote` = ?,`widgetId` = ?,`isHoliday` = ?,`timeFilter` = ?,`checkList` = ?,`content` = ?,`dateFilter` = ?,`dateTime` = ?,`fontName` = ?,`noteId` = ?,`spacingLine` = ?,`typeFont` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Note entity) {
                // Positions 1 to 31 repeat the insert binding exactly, so a change to either bind
                // must be mirrored in the other. The id is not passed through nullif here, so a
                // Note still carrying id 0 only matches a stored row whose id is literally 0.
                statement.bindLong(1, entity.getId());
                final int tmp = entity.isEdit() ? 1 : 0;
                statement.bindLong(2, tmp);
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getPassCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPassCode());
                }
                if (entity.getBgColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBgColor());
                }
                // Uses the same converter call as the insert, so a list written here reads back
                // the same way as one inserted.
                final String categoryText = stringListConverter.joinList(entity.getCategory());
                statement.bindString(6, categoryText);
                final String listItemText = checkListConverter.toJsonString(entity.getListItem());
                statement.bindString(7, listItemText);
                final String imageText = stringListConverter.joinList(entity.getImage());
                statement.bindString(8, imageText);
                final String imageFromServerText = stringListConverter.joinList(entity.getImageFromServer());
                statement.bindString(9, imageFromServerText);
                final String audioText = stringListConverter.joinList(entity.getAudio());
                statement.bindString(10, audioText);
                if (entity.getMess() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getMess());
                }
                final String audioFromServerText = stringListConverter.joinList(entity.getAudioFromServer());
                statement.bindString(12, audioFromServerText);
                // Every column is overwritten, so a null alarm clears the stored value to NULL
                // rather than keeping the old one.
                final Long alarmMillis = dateConverter.dateToLong(entity.getAlarm());
                if (alarmMillis == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, alarmMillis);
                }
                statement.bindLong(14, entity.getRepeatType());
                final Long cuongDateMillis = dateConverter.dateToLong(entity.getCuongDate());
                if (cuongDateMillis == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, cuongDateMillis);
                }
                // createdDateTime is rewritten from the Note like every other column, so a caller
                // must pass the original creation value to keep it.
                statement.bindLong(16, entity.getCreatedDateTime());
                final Long updateDateTimeMillis = dateConverter.dateToLong(entity.getUpdateDateTime());
                if (updateDateTimeMillis == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, updateDateTimeMillis);
                }
                final Long deleteDateMillis = dateConverter.dateToLong(entity.getDeleteDate());
                if (deleteDateMillis == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, deleteDateMillis);
                }
                if (entity.getTypeNote() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getTypeNote());
                }
                if (entity.getTypeCellNote() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getTypeCellNote());
                }
                statement.bindLong(21, entity.getWidgetId());
                // Same 1/0 encoding as the insert, so an updated flag reads back unchanged.
                final int holidayFlag = entity.isHoliday() ? 1 : 0;
                statement.bindLong(22, holidayFlag);
                if (entity.getTimeFilter() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getTimeFilter());
                }
                final String checkListText = checkListConverter.toJsonString(entity.getCheckList());
                statement.bindString(24, checkListText);
                if (entity.getContent() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.getContent());
                }
                if (entity.getDateFilter() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getDateFilter());
                }
                if (entity.getDateTime() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.getDateTime());
                }
                if (entity.getFontName() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.getFontName());
                }
                if (entity.getNoteId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getNoteId());
                }
                statement.bindLong(30, entity.getSpacingLine());
                statement.bindLong(31, entity.getTypeFont());
                // The 32nd parameter belongs to WHERE `id` = ? and reuses getId, matching position
                // 1. For example, a Note with id 12 binds 12 at positions 1 and 32 and updates row
                // 12 in place.
                statement.bindLong(32, entity.getId());
            }
        };
    }

    /**
     * Passes this DAO, the list and the continuation to CoreUtilsKt.insertNotes and returns its
     * result unchanged. The Object return type is how Kotlin's suspend calling convention reaches
     * Java: either the result or a suspension marker.
     */
    @Override
    public Object insertNotes(final List<Note> notes, final Continuation<? super Unit> continuation) {
        return CoreUtilsKt.insertNotes(this, notes, continuation);
    }

    /**
     * Looks up one note by id that was last updated at or before time. The continuation receives
     * null when no such row exists.
     */
    @Override
    public Object getNote(final int id, final long time, final Continuation<? super Note> continuation) {
        // NOTE and `note` name the same table because SQLite identifiers ignore case. The second
        // condition is time >= updateDateTime: with time 2000, a stored 1500 or 2000 matches and
        // 2500 does not. A NULL updateDateTime never matches, because comparing with NULL yields
        // NULL.
        final String _sql = "SELECT * FROM NOTE WHERE id = ? AND ? >= updateDateTime";
        // Takes a pooled query object sized for two arguments. It goes back to the pool in the
        // finally block once the callable has run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments are bound now, on the calling thread, while the query itself runs later inside
        // the callable.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        // The Callable holds all cursor work, so CoroutinesRoom can run it on Room's dispatcher
        // rather than the caller's thread.
        final Callable<Note> _callable = new Callable<Note>() {
            @Override
            public Note call() throws Exception {
                // Runs the query directly against database. false asks Room not to copy the cursor
                // into memory, and no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // column order SELECT * returns does not matter. A missing column throws
                    // IllegalArgumentException here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passCode");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfListItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listItem");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFromServer");
                    final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
                    final int _cursorIndexOfMess = CursorUtil.getColumnIndexOrThrow(_cursor, "mess");
                    final int _cursorIndexOfAudioFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFromServer");
                    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
                    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
                    final int _cursorIndexOfCuongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cuongDate");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
                    final int _cursorIndexOfTypeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNote");
                    final int _cursorIndexOfTypeCellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCellNote");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfTimeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFilter");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFilter");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfSpacingLine = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingLine");
                    final int _cursorIndexOfTypeFont = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFont");
                    final Note _result;
                    // Only the first matching row is read; any further rows the query returns are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsEdit;
                        final int editFlag;
                        editFlag = _cursor.getInt(_cursorIndexOfIsEdit);
                        // Any non-zero integer, not only 1, reads as true.
                        _tmpIsEdit = editFlag != 0;
                        final String _tmpTitle;
                        // getString returns null for a NULL column, which passes straight into the
                        // Note as a null title.
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPassCode;
                        _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
                        final String _tmpBgColor;
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        final List<String> _tmpCategory;
                        final String categoryText;
                        categoryText = _cursor.getString(_cursorIndexOfCategory);
                        // splitList rebuilds the list from the text joinList wrote; the cursor
                        // value is handed over without a null check.
                        _tmpCategory = stringListConverter.splitList(categoryText);
                        final List<CheckList> _tmpListItem;
                        final String listItemText;
                        listItemText = _cursor.getString(_cursorIndexOfListItem);
                        // parseCheckLists reverses toJsonString for the listItem column.
                        _tmpListItem = checkListConverter.parseCheckLists(listItemText);
                        final List<String> _tmpImage;
                        final String imageText;
                        imageText = _cursor.getString(_cursorIndexOfImage);
                        _tmpImage = stringListConverter.splitList(imageText);
                        final List<String> _tmpImageFromServer;
                        final String imageFromServerText;
                        imageFromServerText = _cursor.getString(_cursorIndexOfImageFromServer);
                        _tmpImageFromServer = stringListConverter.splitList(imageFromServerText);
                        final List<String> _tmpAudio;
                        final String audioText;
                        audioText = _cursor.getString(_cursorIndexOfAudio);
                        _tmpAudio = stringListConverter.splitList(audioText);
                        final String _tmpMess;
                        _tmpMess = _cursor.getString(_cursorIndexOfMess);
                        final List<String> _tmpAudioFromServer;
                        final String audioFromServerText;
                        audioFromServerText = _cursor.getString(_cursorIndexOfAudioFromServer);
                        _tmpAudioFromServer = stringListConverter.splitList(audioFromServerText);
                        final Date _tmpAlarm;
                        final Long alarmMillis;
                        // The isNull check comes first because getLong has no way to report NULL.
                        // Without it, a missing alarm would be read as a number and turned into a
                        // Date.
                        if (_cursor.isNull(_cursorIndexOfAlarm)) {
                            alarmMillis = null;
                        } else {
                            alarmMillis = _cursor.getLong(_cursorIndexOfAlarm);
                        }
                        // Whatever longToDate returns for this Long, including the null case,
                        // becomes the note's alarm.
                        _tmpAlarm = dateConverter.longToDate(alarmMillis);
                        final int _tmpRepeatType;
                        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                        final Date _tmpCuongDate;
                        final Long cuongDateMillis;
                        if (_cursor.isNull(_cursorIndexOfCuongDate)) {
                            cuongDateMillis = null;
                        } else {
                            cuongDateMillis = _cursor.getLong(_cursorIndexOfCuongDate);
                        }
                        _tmpCuongDate = dateConverter.longToDate(cuongDateMillis);
                        final long _tmpCreatedDateTime;
                        // createdDateTime is read with getLong directly and no NULL check,
                        // matching the primitive long it was written from.
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        final Date _tmpUpdateDateTime;
                        final Long updateDateTimeMillis;
                        if (_cursor.isNull(_cursorIndexOfUpdateDateTime)) {
                            updateDateTimeMillis = null;
                        } else {
                            updateDateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateDateTime);
                        }
                        _tmpUpdateDateTime = dateConverter.longToDate(updateDateTimeMillis);
                        final Date _tmpDeleteDate;
                        final Long deleteDateMillis;
                        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                            deleteDateMillis = null;
                        } else {
                            deleteDateMillis = _cursor.getLong(_cursorIndexOfDeleteDate);
                        }
                        _tmpDeleteDate = dateConverter.longToDate(deleteDateMillis);
                        final String _tmpTypeNote;
                        _tmpTypeNote = _cursor.getString(_cursorIndexOfTypeNote);
                        final String _tmpTypeCellNote;
                        _tmpTypeCellNote = _cursor.getString(_cursorIndexOfTypeCellNote);
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final boolean _tmpIsHoliday;
                        final int holidayFlag;
                        holidayFlag = _cursor.getInt(_cursorIndexOfIsHoliday);
                        _tmpIsHoliday = holidayFlag != 0;
                        final String _tmpTimeFilter;
                        _tmpTimeFilter = _cursor.getString(_cursorIndexOfTimeFilter);
                        final List<CheckList> _tmpCheckList;
                        final String checkListText;
                        checkListText = _cursor.getString(_cursorIndexOfCheckList);
                        _tmpCheckList = checkListConverter.parseCheckLists(checkListText);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final String _tmpDateFilter;
                        _tmpDateFilter = _cursor.getString(_cursorIndexOfDateFilter);
                        final String _tmpDateTime;
                        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        final String _tmpFontName;
                        _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        final String _tmpNoteId;
                        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final int _tmpSpacingLine;
                        _tmpSpacingLine = _cursor.getInt(_cursorIndexOfSpacingLine);
                        final int _tmpTypeFont;
                        _tmpTypeFont = _cursor.getInt(_cursorIndexOfTypeFont);
                        // The 31 arguments go to Note's constructor by position, in the table's
                        // column order. If one side is reordered without the other, fields of the
                        // same type, such as title and passCode, swap silently.
                        _result = new Note(_tmpId, _tmpIsEdit, _tmpTitle, _tmpPassCode, _tmpBgColor, _tmpCategory, _tmpListItem, _tmpImage, _tmpImageFromServer, _tmpAudio, _tmpMess, _tmpAudioFromServer, _tmpAlarm, _tmpRepeatType, _tmpCuongDate, _tmpCreatedDateTime, _tmpUpdateDateTime, _tmpDeleteDate, _tmpTypeNote, _tmpTypeCellNote, _tmpWidgetId, _tmpIsHoliday, _tmpTimeFilter, _tmpCheckList, _tmpContent, _tmpDateFilter, _tmpDateTime, _tmpFontName, _tmpNoteId, _tmpSpacingLine, _tmpTypeFont);
                    } else {
                        // No matching row yields null rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, so the pooled object
                    // returns only once nothing reads from it. Both calls run even when mapping a
                    // row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // false means no transaction: the callable runs on Room's query dispatcher, and its result
        // or thrown exception resumes the continuation.
        return CoroutinesRoom.execute(database, false, _callable, continuation);
    }

    /**
     * Hands the whole list to one adapter call inside a single transaction, so the outcome is all
     * or nothing. If any element throws, the rows already handled in this call are rolled back.
     */
    @Override
    public Object updateNotes(final List<Note> notes, final Continuation<? super Unit> continuation) {
        // true routes the callable to Room's transaction dispatcher rather than the query
        // dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction begins before the adapter runs, so every row change joins it.
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(notes);
                    // Reached only if handleMultiple returned normally; marking success here lets
                    // endTransaction commit.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Sitting in finally, endTransaction commits if success was marked and rolls
                    // back otherwise. It closes the transaction even when the adapter throws.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns every note whose alarm lies in the closed range from fromDate to toDate, as a
     * possibly empty list.
     */
    @Override
    public Object getNotesBetween(final long fromDate, final long toDate,
            final Continuation<? super List<Note>> continuation) {
        // Both bounds are inclusive: with fromDate 100 and toDate 200, alarms 100, 150 and 200 are
        // returned, while 99 and 201 are not. NULL alarms never match, and if fromDate exceeds
        // toDate no row passes both tests. Without ORDER BY, row order is not guaranteed.
        final String _sql = "SELECT * FROM NOTE WHERE alarm >= ? AND alarm <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The bounds are compared with the Long that dateConverter stored for alarm, so callers
        // must pass values in that same unit.
        _statement.bindLong(_argIndex, fromDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, toDate);
        final Callable<List<Note>> _callable = new Callable<List<Note>>() {
            @Override
            public List<Note> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passCode");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfListItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listItem");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFromServer");
                    final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
                    final int _cursorIndexOfMess = CursorUtil.getColumnIndexOrThrow(_cursor, "mess");
                    final int _cursorIndexOfAudioFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFromServer");
                    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
                    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
                    final int _cursorIndexOfCuongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cuongDate");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
                    final int _cursorIndexOfTypeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNote");
                    final int _cursorIndexOfTypeCellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCellNote");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfTimeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFilter");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFilter");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfSpacingLine = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingLine");
                    final int _cursorIndexOfTypeFont = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFont");
                    // Presized to the cursor's row count.
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    // moveToNext starts from before the first row, so the loop visits each row
                    // once. An empty result leaves an empty list, never null, unlike the
                    // single-note queries.
                    while (_cursor.moveToNext()) {
                        final Note _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsEdit;
                        final int editFlag;
                        editFlag = _cursor.getInt(_cursorIndexOfIsEdit);
                        _tmpIsEdit = editFlag != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPassCode;
                        _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
                        final String _tmpBgColor;
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        final List<String> _tmpCategory;
                        final String categoryText;
                        categoryText = _cursor.getString(_cursorIndexOfCategory);
                        _tmpCategory = stringListConverter.splitList(categoryText);
                        final List<CheckList> _tmpListItem;
                        final String listItemText;
                        listItemText = _cursor.getString(_cursorIndexOfListItem);
                        _tmpListItem = checkListConverter.parseCheckLists(listItemText);
                        final List<String> _tmpImage;
                        final String imageText;
                        imageText = _cursor.getString(_cursorIndexOfImage);
                        _tmpImage = stringListConverter.splitList(imageText);
                        final List<String> _tmpImageFromServer;
                        final String imageFromServerText;
                        imageFromServerText = _cursor.getString(_cursorIndexOfImageFromServer);
                        _tmpImageFromServer = stringListConverter.splitList(imageFromServerText);
                        final List<String> _tmpAudio;
                        final String audioText;
                        audioText = _cursor.getString(_cursorIndexOfAudio);
                        _tmpAudio = stringListConverter.splitList(audioText);
                        final String _tmpMess;
                        _tmpMess = _cursor.getString(_cursorIndexOfMess);
                        final List<String> _tmpAudioFromServer;
                        final String audioFromServerText;
                        audioFromServerText = _cursor.getString(_cursorIndexOfAudioFromServer);
                        _tmpAudioFromServer = stringListConverter.splitList(audioFromServerText);
                        final Date _tmpAlarm;
                        final Long alarmMillis;
                        // The WHERE clause excludes NULL alarms, so in this query the null branch
                        // here is never taken.
                        if (_cursor.isNull(_cursorIndexOfAlarm)) {
                            alarmMillis = null;
                        } else {
                            alarmMillis = _cursor.getLong(_cursorIndexOfAlarm);
                        }
                        _tmpAlarm = dateConverter.longToDate(alarmMillis);
                        final int _tmpRepeatType;
                        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                        final Date _tmpCuongDate;
                        final Long cuongDateMillis;
                        if (_cursor.isNull(_cursorIndexOfCuongDate)) {
                            cuongDateMillis = null;
                        } else {
                            cuongDateMillis = _cursor.getLong(_cursorIndexOfCuongDate);
                        }
                        _tmpCuongDate = dateConverter.longToDate(cuongDateMillis);
                        final long _tmpCreatedDateTime;
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        final Date _tmpUpdateDateTime;
                        final Long updateDateTimeMillis;
                        if (_cursor.isNull(_cursorIndexOfUpdateDateTime)) {
                            updateDateTimeMillis = null;
                        } else {
                            updateDateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateDateTime);
                        }
                        _tmpUpdateDateTime = dateConverter.longToDate(updateDateTimeMillis);
                        final Date _tmpDeleteDate;
                        final Long deleteDateMillis;
                        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                            deleteDateMillis = null;
                        } else {
                            deleteDateMillis = _cursor.getLong(_cursorIndexOfDeleteDate);
                        }
                        _tmpDeleteDate = dateConverter.longToDate(deleteDateMillis);
                        final String _tmpTypeNote;
                        _tmpTypeNote = _cursor.getString(_cursorIndexOfTypeNote);
                        final String _tmpTypeCellNote;
                        _tmpTypeCellNote = _cursor.getString(_cursorIndexOfTypeCellNote);
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final boolean _tmpIsHoliday;
                        final int holidayFlag;
                        holidayFlag = _cursor.getInt(_cursorIndexOfIsHoliday);
                        _tmpIsHoliday = holidayFlag != 0;
                        final String _tmpTimeFilter;
                        _tmpTimeFilter = _cursor.getString(_cursorIndexOfTimeFilter);
                        final List<CheckList> _tmpCheckList;
                        final String checkListText;
                        checkListText = _cursor.getString(_cursorIndexOfCheckList);
                        _tmpCheckList = checkListConverter.parseCheckLists(checkListText);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final String _tmpDateFilter;
                        _tmpDateFilter = _cursor.getString(_cursorIndexOfDateFilter);
                        final String _tmpDateTime;
                        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        final String _tmpFontName;
                        _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        final String _tmpNoteId;
                        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final int _tmpSpacingLine;
                        _tmpSpacingLine = _cursor.getInt(_cursorIndexOfSpacingLine);
                        final int _tmpTypeFont;
                        _tmpTypeFont = _cursor.getInt(_cursorIndexOfTypeFont);
                        _item = new Note(_tmpId, _tmpIsEdit, _tmpTitle, _tmpPassCode, _tmpBgColor, _tmpCategory, _tmpListItem, _tmpImage, _tmpImageFromServer, _tmpAudio, _tmpMess, _tmpAudioFromServer, _tmpAlarm, _tmpRepeatType, _tmpCuongDate, _tmpCreatedDateTime, _tmpUpdateDateTime, _tmpDeleteDate, _tmpTypeNote, _tmpTypeCellNote, _tmpWidgetId, _tmpIsHoliday, _tmpTimeFilter, _tmpCheckList, _tmpContent, _tmpDateFilter, _tmpDateTime, _tmpFontName, _tmpNoteId, _tmpSpacingLine, _tmpTypeFont);
                        // Notes are added in cursor order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // Read-only like getNote: no transaction is opened, and the list is delivered only after
        // every row has been mapped.
        return CoroutinesRoom.execute(database, false, _callable, continuation);
    }

    /**
     * Runs one adapter call on the given Note inside its own transaction. The affected-row count
     * is discarded and Unit is returned, so a Note matching no row completes normally.
     */
    @Override
    public Object deleteNote(final Note note, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Even for a single statement, the explicit transaction means a throw from handle
                // leaves the table unchanged.
                database.beginTransaction();
                try {
                    updateAdapter.handle(note);
                    // Set only after handle returns; if it is skipped, endTransaction rolls back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns only rows whose deleteDate is set; notes with a NULL deleteDate are left out of this
     * list.
     */
    @Override
    public Object getAllNotes(final Continuation<? super List<Note>> continuation) {
        // IS NOT NULL is the only filter, and without ORDER BY the row order is whatever SQLite
        // yields.
        final String _sql = "SELECT * FROM NOTE WHERE deleteDate IS NOT NULL";
        // The query takes zero arguments, yet the pooled object must still be released in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Note>> _callable = new Callable<List<Note>>() {
            @Override
            public List<Note> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passCode");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfListItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listItem");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFromServer");
                    final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
                    final int _cursorIndexOfMess = CursorUtil.getColumnIndexOrThrow(_cursor, "mess");
                    final int _cursorIndexOfAudioFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFromServer");
                    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
                    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
                    final int _cursorIndexOfCuongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cuongDate");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
                    final int _cursorIndexOfTypeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNote");
                    final int _cursorIndexOfTypeCellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCellNote");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfTimeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFilter");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFilter");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfSpacingLine = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingLine");
                    final int _cursorIndexOfTypeFont = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFont");
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    // An empty table, or one where no row has a deleteDate, gives an empty list.
                    while (_cursor.moveToNext()) {
                        final Note _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsEdit;
                        final int editFlag;
                        editFlag = _cursor.getInt(_cursorIndexOfIsEdit);
                        _tmpIsEdit = editFlag != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPassCode;
                        _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
                        final String _tmpBgColor;
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        final List<String> _tmpCategory;
                        final String categoryText;
                        categoryText = _cursor.getString(_cursorIndexOfCategory);
                        _tmpCategory = stringListConverter.splitList(categoryText);
                        final List<CheckList> _tmpListItem;
                        final String listItemText;
                        listItemText = _cursor.getString(_cursorIndexOfListItem);
                        _tmpListItem = checkListConverter.parseCheckLists(listItemText);
                        final List<String> _tmpImage;
                        final String imageText;
                        imageText = _cursor.getString(_cursorIndexOfImage);
                        _tmpImage = stringListConverter.splitList(imageText);
                        final List<String> _tmpImageFromServer;
                        final String imageFromServerText;
                        imageFromServerText = _cursor.getString(_cursorIndexOfImageFromServer);
                        _tmpImageFromServer = stringListConverter.splitList(imageFromServerText);
                        final List<String> _tmpAudio;
                        final String audioText;
                        audioText = _cursor.getString(_cursorIndexOfAudio);
                        _tmpAudio = stringListConverter.splitList(audioText);
                        final String _tmpMess;
                        _tmpMess = _cursor.getString(_cursorIndexOfMess);
                        final List<String> _tmpAudioFromServer;
                        final String audioFromServerText;
                        audioFromServerText = _cursor.getString(_cursorIndexOfAudioFromServer);
                        _tmpAudioFromServer = stringListConverter.splitList(audioFromServerText);
                        final Date _tmpAlarm;
                        final Long alarmMillis;
                        if (_cursor.isNull(_cursorIndexOfAlarm)) {
                            alarmMillis = null;
                        } else {
                            alarmMillis = _cursor.getLong(_cursorIndexOfAlarm);
                        }
                        _tmpAlarm = dateConverter.longToDate(alarmMillis);
                        final int _tmpRepeatType;
                        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                        final Date _tmpCuongDate;
                        final Long cuongDateMillis;
                        if (_cursor.isNull(_cursorIndexOfCuongDate)) {
                            cuongDateMillis = null;
                        } else {
                            cuongDateMillis = _cursor.getLong(_cursorIndexOfCuongDate);
                        }
                        _tmpCuongDate = dateConverter.longToDate(cuongDateMillis);
                        final long _tmpCreatedDateTime;
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        final Date _tmpUpdateDateTime;
                        final Long updateDateTimeMillis;
                        if (_cursor.isNull(_cursorIndexOfUpdateDateTime)) {
                            updateDateTimeMillis = null;
                        } else {
                            updateDateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateDateTime);
                        }
                        _tmpUpdateDateTime = dateConverter.longToDate(updateDateTimeMillis);
                        final Date _tmpDeleteDate;
                        final Long deleteDateMillis;
                        // The WHERE clause guarantees deleteDate is not NULL in this query, so
                        // this branch is never taken and the value always comes from getLong.
                        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                            deleteDateMillis = null;
                        } else {
                            deleteDateMillis = _cursor.getLong(_cursorIndexOfDeleteDate);
                        }
                        _tmpDeleteDate = dateConverter.longToDate(deleteDateMillis);
                        final String _tmpTypeNote;
                        _tmpTypeNote = _cursor.getString(_cursorIndexOfTypeNote);
                        final String _tmpTypeCellNote;
                        _tmpTypeCellNote = _cursor.getString(_cursorIndexOfTypeCellNote);
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final boolean _tmpIsHoliday;
                        final int holidayFlag;
                        holidayFlag = _cursor.getInt(_cursorIndexOfIsHoliday);
                        _tmpIsHoliday = holidayFlag != 0;
                        final String _tmpTimeFilter;
                        _tmpTimeFilter = _cursor.getString(_cursorIndexOfTimeFilter);
                        final List<CheckList> _tmpCheckList;
                        final String checkListText;
                        checkListText = _cursor.getString(_cursorIndexOfCheckList);
                        _tmpCheckList = checkListConverter.parseCheckLists(checkListText);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final String _tmpDateFilter;
                        _tmpDateFilter = _cursor.getString(_cursorIndexOfDateFilter);
                        final String _tmpDateTime;
                        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        final String _tmpFontName;
                        _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        final String _tmpNoteId;
                        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final int _tmpSpacingLine;
                        _tmpSpacingLine = _cursor.getInt(_cursorIndexOfSpacingLine);
                        final int _tmpTypeFont;
                        _tmpTypeFont = _cursor.getInt(_cursorIndexOfTypeFont);
                        _item = new Note(_tmpId, _tmpIsEdit, _tmpTitle, _tmpPassCode, _tmpBgColor, _tmpCategory, _tmpListItem, _tmpImage, _tmpImageFromServer, _tmpAudio, _tmpMess, _tmpAudioFromServer, _tmpAlarm, _tmpRepeatType, _tmpCuongDate, _tmpCreatedDateTime, _tmpUpdateDateTime, _tmpDeleteDate, _tmpTypeNote, _tmpTypeCellNote, _tmpWidgetId, _tmpIsHoliday, _tmpTimeFilter, _tmpCheckList, _tmpContent, _tmpDateFilter, _tmpDateTime, _tmpFontName, _tmpNoteId, _tmpSpacingLine, _tmpTypeFont);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // Read-only like the other queries, so no transaction is opened.
        return CoroutinesRoom.execute(database, false, _callable, continuation);
    }

    /**
     * Inserts one Note and returns the rowid SQLite assigned, boxed as a Long. With an id of 0
     * that is the generated key; otherwise it equals the given id when id is an INTEGER PRIMARY
     * KEY.
     */
    @Override
    public Object insertNote(final Note note, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Opened before the statement is acquired, so the insert runs inside it and is
                // rolled back if anything later throws.
                database.beginTransaction();
                try {
                    // Local reference to the shared adapter, used for acquire, bind and both
                    // release calls.
                    final BindableInsertionAdapter<Note> adapter = insertionAdapter;
                    // The statement is borrowed from the adapter and must go back through release
                    // on every path. The catch below covers a throw, and the call after the try
                    // covers success.
                    final SupportSQLiteStatement statement = adapter.acquire();
                    final long _result;
                    try {
                        // Fills all 31 positions from the Note; the id's 0-to-NULL step happens in
                        // the SQL.
                        adapter.bind(statement, note);
                        // executeInsert returns the new row's rowid; an OR ABORT conflict throws
                        // instead and sends control to the catch.
                        _result = statement.executeInsert();
                    } catch (Throwable throwable) {
                        adapter.release(statement);
                        throw throwable;
                    }
                    // hands the shared statement back to the adapter
                    adapter.release(statement);
                    // Marked successful only after the statement is released, so endTransaction
                    // commits the new row.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits when success was marked; otherwise the insert is rolled back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Finds a note by its widgetId column rather than its id column, delivering null when none
     * matches.
     */
    @Override
    public Object getNoteById(final int widgetId, final Continuation<? super Note> continuation) {
        // If several notes share one widgetId, which comes first is not guaranteed, since the SQL
        // has no ORDER BY.
        final String _sql = "SELECT * FROM NOTE WHERE widgetId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int widgetId is widened to long for binding.
        _statement.bindLong(_argIndex, widgetId);
        final Callable<Note> _callable = new Callable<Note>() {
            @Override
            public Note call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passCode");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfListItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listItem");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFromServer");
                    final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
                    final int _cursorIndexOfMess = CursorUtil.getColumnIndexOrThrow(_cursor, "mess");
                    final int _cursorIndexOfAudioFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFromServer");
                    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
                    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
                    final int _cursorIndexOfCuongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cuongDate");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
                    final int _cursorIndexOfTypeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNote");
                    final int _cursorIndexOfTypeCellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCellNote");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfTimeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFilter");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFilter");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfSpacingLine = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingLine");
                    final int _cursorIndexOfTypeFont = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFont");
                    final Note _result;
                    // Only the first matching row becomes the result.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsEdit;
                        final int editFlag;
                        editFlag = _cursor.getInt(_cursorIndexOfIsEdit);
                        _tmpIsEdit = editFlag != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPassCode;
                        _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
                        final String _tmpBgColor;
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        final List<String> _tmpCategory;
                        final String categoryText;
                        categoryText = _cursor.getString(_cursorIndexOfCategory);
                        _tmpCategory = stringListConverter.splitList(categoryText);
                        final List<CheckList> _tmpListItem;
                        final String listItemText;
                        listItemText = _cursor.getString(_cursorIndexOfListItem);
                        _tmpListItem = checkListConverter.parseCheckLists(listItemText);
                        final List<String> _tmpImage;
                        final String imageText;
                        imageText = _cursor.getString(_cursorIndexOfImage);
                        _tmpImage = stringListConverter.splitList(imageText);
                        final List<String> _tmpImageFromServer;
                        final String imageFromServerText;
                        imageFromServerText = _cursor.getString(_cursorIndexOfImageFromServer);
                        _tmpImageFromServer = stringListConverter.splitList(imageFromServerText);
                        final List<String> _tmpAudio;
                        final String audioText;
                        audioText = _cursor.getString(_cursorIndexOfAudio);
                        _tmpAudio = stringListConverter.splitList(audioText);
                        final String _tmpMess;
                        _tmpMess = _cursor.getString(_cursorIndexOfMess);
                        final List<String> _tmpAudioFromServer;
                        final String audioFromServerText;
                        audioFromServerText = _cursor.getString(_cursorIndexOfAudioFromServer);
                        _tmpAudioFromServer = stringListConverter.splitList(audioFromServerText);
                        final Date _tmpAlarm;
                        final Long alarmMillis;
                        if (_cursor.isNull(_cursorIndexOfAlarm)) {
                            alarmMillis = null;
                        } else {
                            alarmMillis = _cursor.getLong(_cursorIndexOfAlarm);
                        }
                        _tmpAlarm = dateConverter.longToDate(alarmMillis);
                        final int _tmpRepeatType;
                        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                        final Date _tmpCuongDate;
                        final Long cuongDateMillis;
                        if (_cursor.isNull(_cursorIndexOfCuongDate)) {
                            cuongDateMillis = null;
                        } else {
                            cuongDateMillis = _cursor.getLong(_cursorIndexOfCuongDate);
                        }
                        _tmpCuongDate = dateConverter.longToDate(cuongDateMillis);
                        final long _tmpCreatedDateTime;
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        final Date _tmpUpdateDateTime;
                        final Long updateDateTimeMillis;
                        if (_cursor.isNull(_cursorIndexOfUpdateDateTime)) {
                            updateDateTimeMillis = null;
                        } else {
                            updateDateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateDateTime);
                        }
                        _tmpUpdateDateTime = dateConverter.longToDate(updateDateTimeMillis);
                        final Date _tmpDeleteDate;
                        final Long deleteDateMillis;
                        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                            deleteDateMillis = null;
                        } else {
                            deleteDateMillis = _cursor.getLong(_cursorIndexOfDeleteDate);
                        }
                        _tmpDeleteDate = dateConverter.longToDate(deleteDateMillis);
                        final String _tmpTypeNote;
                        _tmpTypeNote = _cursor.getString(_cursorIndexOfTypeNote);
                        final String _tmpTypeCellNote;
                        _tmpTypeCellNote = _cursor.getString(_cursorIndexOfTypeCellNote);
                        final int _tmpWidgetId;
                        // For any row returned here, this value equals the widgetId that was
                        // searched for.
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final boolean _tmpIsHoliday;
                        final int holidayFlag;
                        holidayFlag = _cursor.getInt(_cursorIndexOfIsHoliday);
                        _tmpIsHoliday = holidayFlag != 0;
                        final String _tmpTimeFilter;
                        _tmpTimeFilter = _cursor.getString(_cursorIndexOfTimeFilter);
                        final List<CheckList> _tmpCheckList;
                        final String checkListText;
                        checkListText = _cursor.getString(_cursorIndexOfCheckList);
                        _tmpCheckList = checkListConverter.parseCheckLists(checkListText);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final String _tmpDateFilter;
                        _tmpDateFilter = _cursor.getString(_cursorIndexOfDateFilter);
                        final String _tmpDateTime;
                        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        final String _tmpFontName;
                        _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        final String _tmpNoteId;
                        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final int _tmpSpacingLine;
                        _tmpSpacingLine = _cursor.getInt(_cursorIndexOfSpacingLine);
                        final int _tmpTypeFont;
                        _tmpTypeFont = _cursor.getInt(_cursorIndexOfTypeFont);
                        _result = new Note(_tmpId, _tmpIsEdit, _tmpTitle, _tmpPassCode, _tmpBgColor, _tmpCategory, _tmpListItem, _tmpImage, _tmpImageFromServer, _tmpAudio, _tmpMess, _tmpAudioFromServer, _tmpAlarm, _tmpRepeatType, _tmpCuongDate, _tmpCreatedDateTime, _tmpUpdateDateTime, _tmpDeleteDate, _tmpTypeNote, _tmpTypeCellNote, _tmpWidgetId, _tmpIsHoliday, _tmpTimeFilter, _tmpCheckList, _tmpContent, _tmpDateFilter, _tmpDateTime, _tmpFontName, _tmpNoteId, _tmpSpacingLine, _tmpTypeFont);
                    } else {
                        // null when no note has that widgetId.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // The Note reflects the row at query time; later changes to the table do not reach it.
        return CoroutinesRoom.execute(database, false, _callable, continuation);
    }

    /**
     * Reads every row of the table once, with no filter, into a list. The result is a one-time
     * copy, not an observable stream.
     */
    @Override
    public Object getNotesSnapshot(final Continuation<? super List<Note>> continuation) {
        // No WHERE clause, so rows with and without a deleteDate both appear, unlike getAllNotes,
        // which keeps only the former.
        final String _sql = "SELECT * FROM NOTE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<Note>> _callable = new Callable<List<Note>>() {
            @Override
            public List<Note> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "passCode");
                    final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bgColor");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfListItem = CursorUtil.getColumnIndexOrThrow(_cursor, "listItem");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFromServer");
                    final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
                    final int _cursorIndexOfMess = CursorUtil.getColumnIndexOrThrow(_cursor, "mess");
                    final int _cursorIndexOfAudioFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFromServer");
                    final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "alarm");
                    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
                    final int _cursorIndexOfCuongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cuongDate");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfUpdateDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDateTime");
                    final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
                    final int _cursorIndexOfTypeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeNote");
                    final int _cursorIndexOfTypeCellNote = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCellNote");
                    final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfTimeFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFilter");
                    final int _cursorIndexOfCheckList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkList");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfDateFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFilter");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfFontName = CursorUtil.getColumnIndexOrThrow(_cursor, "fontName");
                    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
                    final int _cursorIndexOfSpacingLine = CursorUtil.getColumnIndexOrThrow(_cursor, "spacingLine");
                    final int _cursorIndexOfTypeFont = CursorUtil.getColumnIndexOrThrow(_cursor, "typeFont");
                    // Every row becomes a Note held in memory at once, so the list grows with the
                    // table.
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    // An empty table yields an empty list, never null.
                    while (_cursor.moveToNext()) {
                        final Note _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsEdit;
                        final int editFlag;
                        editFlag = _cursor.getInt(_cursorIndexOfIsEdit);
                        _tmpIsEdit = editFlag != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpPassCode;
                        _tmpPassCode = _cursor.getString(_cursorIndexOfPassCode);
                        final String _tmpBgColor;
                        _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
                        final List<String> _tmpCategory;
                        final String categoryText;
                        categoryText = _cursor.getString(_cursorIndexOfCategory);
                        _tmpCategory = stringListConverter.splitList(categoryText);
                        final List<CheckList> _tmpListItem;
                        final String listItemText;
                        listItemText = _cursor.getString(_cursorIndexOfListItem);
                        _tmpListItem = checkListConverter.parseCheckLists(listItemText);
                        final List<String> _tmpImage;
                        final String imageText;
                        imageText = _cursor.getString(_cursorIndexOfImage);
                        _tmpImage = stringListConverter.splitList(imageText);
                        final List<String> _tmpImageFromServer;
                        final String imageFromServerText;
                        imageFromServerText = _cursor.getString(_cursorIndexOfImageFromServer);
                        _tmpImageFromServer = stringListConverter.splitList(imageFromServerText);
                        final List<String> _tmpAudio;
                        final String audioText;
                        audioText = _cursor.getString(_cursorIndexOfAudio);
                        _tmpAudio = stringListConverter.splitList(audioText);
                        final String _tmpMess;
                        _tmpMess = _cursor.getString(_cursorIndexOfMess);
                        final List<String> _tmpAudioFromServer;
                        final String audioFromServerText;
                        audioFromServerText = _cursor.getString(_cursorIndexOfAudioFromServer);
                        _tmpAudioFromServer = stringListConverter.splitList(audioFromServerText);
                        final Date _tmpAlarm;
                        final Long alarmMillis;
                        if (_cursor.isNull(_cursorIndexOfAlarm)) {
                            alarmMillis = null;
                        } else {
                            alarmMillis = _cursor.getLong(_cursorIndexOfAlarm);
                        }
                        _tmpAlarm = dateConverter.longToDate(alarmMillis);
                        final int _tmpRepeatType;
                        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
                        final Date _tmpCuongDate;
                        final Long cuongDateMillis;
                        if (_cursor.isNull(_cursorIndexOfCuongDate)) {
                            cuongDateMillis = null;
                        } else {
                            cuongDateMillis = _cursor.getLong(_cursorIndexOfCuongDate);
                        }
                        _tmpCuongDate = dateConverter.longToDate(cuongDateMillis);
                        final long _tmpCreatedDateTime;
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        final Date _tmpUpdateDateTime;
                        final Long updateDateTimeMillis;
                        if (_cursor.isNull(_cursorIndexOfUpdateDateTime)) {
                            updateDateTimeMillis = null;
                        } else {
                            updateDateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateDateTime);
                        }
                        _tmpUpdateDateTime = dateConverter.longToDate(updateDateTimeMillis);
                        final Date _tmpDeleteDate;
                        final Long deleteDateMillis;
                        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                            deleteDateMillis = null;
                        } else {
                            deleteDateMillis = _cursor.getLong(_cursorIndexOfDeleteDate);
                        }
                        _tmpDeleteDate = dateConverter.longToDate(deleteDateMillis);
                        final String _tmpTypeNote;
                        _tmpTypeNote = _cursor.getString(_cursorIndexOfTypeNote);
                        final String _tmpTypeCellNote;
                        _tmpTypeCellNote = _cursor.getString(_cursorIndexOfTypeCellNote);
                        final int _tmpWidgetId;
                        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                        final boolean _tmpIsHoliday;
                        final int holidayFlag;
                        holidayFlag = _cursor.getInt(_cursorIndexOfIsHoliday);
                        _tmpIsHoliday = holidayFlag != 0;
                        final String _tmpTimeFilter;
                        _tmpTimeFilter = _cursor.getString(_cursorIndexOfTimeFilter);
                        final List<CheckList> _tmpCheckList;
                        final String checkListText;
                        checkListText = _cursor.getString(_cursorIndexOfCheckList);
                        _tmpCheckList = checkListConverter.parseCheckLists(checkListText);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final String _tmpDateFilter;
                        _tmpDateFilter = _cursor.getString(_cursorIndexOfDateFilter);
                        final String _tmpDateTime;
                        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                        final String _tmpFontName;
                        _tmpFontName = _cursor.getString(_cursorIndexOfFontName);
                        final String _tmpNoteId;
                        _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                        final int _tmpSpacingLine;
                        _tmpSpacingLine = _cursor.getInt(_cursorIndexOfSpacingLine);
                        final int _tmpTypeFont;
                        _tmpTypeFont = _cursor.getInt(_cursorIndexOfTypeFont);
                        // Same 31-argument construction as the other read paths; all five must
                        // change together when a column is added.
                        _item = new Note(_tmpId, _tmpIsEdit, _tmpTitle, _tmpPassCode, _tmpBgColor, _tmpCategory, _tmpListItem, _tmpImage, _tmpImageFromServer, _tmpAudio, _tmpMess, _tmpAudioFromServer, _tmpAlarm, _tmpRepeatType, _tmpCuongDate, _tmpCreatedDateTime, _tmpUpdateDateTime, _tmpDeleteDate, _tmpTypeNote, _tmpTypeCellNote, _tmpWidgetId, _tmpIsHoliday, _tmpTimeFilter, _tmpCheckList, _tmpContent, _tmpDateFilter, _tmpDateTime, _tmpFontName, _tmpNoteId, _tmpSpacingLine, _tmpTypeFont);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed before the query object is released, on both the normal and the
                    // throwing path.
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // The list reaches the caller through the continuation once the query dispatcher has
        // finished the callable.
        return CoroutinesRoom.execute(database, false, _callable, continuation);
    }
}
