/*
 * Declares a Room database whose abstract methods each hand out one of three DAO interfaces.
 */
package com.priberio.note.db;

import androidx.room.RoomDatabase;

import app.data.NoteDao;
import app.data.TabMenuDao;
import app.data.UserDao;

public abstract class NoteDataBase extends RoomDatabase {

    public abstract NoteDao getNoteDao();

    public abstract UserDao getUserDao();

    public abstract TabMenuDao getTabMenuDao();

}
