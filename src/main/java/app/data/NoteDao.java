package app.data;

import com.priberio.note.model.Note;

import f0.k;
import f0.m.d;

import java.util.List;

/**
 * Note queries run as suspending calls; each method takes the continuation as its last argument.
 */
public interface NoteDao {

    Object insertNote(Note note, d<? super Long> cont);

    Object insertNotes(List<Note> note, d<? super k> cont);

    Object updateNotes(List<Note> note, d<? super k> cont);

    Object getNoteById(int id, d<? super Note> cont);

    //region Get Notes
    Object getNotesBetween(long startDate, long endDate, d<? super List<Note>> cont);

    /**
     * getNotesSnapshot and getAllNotes both return the full note list in one call.
     */
    Object getNotesSnapshot(d<? super List<Note>> cont);

    Object getAllNotes(d<? super List<Note>> cont);
    //endregion

    Object getNote(int id, long localId, d<? super Note> cont);

    Object deleteNote(Note note, d<? super k> cont);
}
