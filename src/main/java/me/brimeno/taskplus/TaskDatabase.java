/*
 * Wraps one SQLite file, taskplus.db, at schema version 1; its tasks table is created the first
 * time the file is opened. Callers add a task with a target and a note. They can later attach a
 * rating and comments by row id, list all rows in id order, or count the rows for one target. Each
 * method opens the readable or writable database on demand. Callers create an instance, call its
 * methods and close it, as TasksFragment and the tests do with try-with-resources.
 */
package me.brimeno.taskplus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * The app's SQLite store of tasks: one tasks table of id, target, note, rating and comments.
 */
public class TaskDatabase extends SQLiteOpenHelper implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Created on the first added reference; clearing empties it but keeps the list.
     */
    ArrayList refList;

    // Registers this Java peer and its overridden methods with the managed runtime
    static {
        __md_methods = "n_onCreate:(Landroid/database/sqlite/SQLiteDatabase;)V:GetOnCreate_Landroid_database_sqlite_SQLiteDatabase_Handler\nn_onUpgrade:(Landroid/database/sqlite/SQLiteDatabase;II)V:GetOnUpgrade_Landroid_database_sqlite_SQLiteDatabase_IIHandler\n";
        mono.android.Runtime.register("me.brimeno.taskplus.TaskDatabase, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                TaskDatabase.class, __md_methods);
    }

    public TaskDatabase(Context context) throws Throwable {
        // Version 1 is what SQLiteOpenHelper compares with the file's stored version to decide
        // between onCreate and onUpgrade; a null factory uses the default cursor.
        super(context, "taskplus.db", null, 1);
        if (getClass() == TaskDatabase.class) {
            // Passes the context on, so the managed side is built with the same constructor
            // argument.
            TypeManager.Activate("me.brimeno.taskplus.TaskDatabase, me.brimeno.taskplus, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "Android.Content.Context, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065",
                    this, new Object[]{context});
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        n_onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        n_onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    /** Every stored task in the order added, each row as column name to value. */
    public List<ContentValues> getTasks() {
        List<ContentValues> tasks = new ArrayList<>();
        // Null columns select every column. Ordering by id gives insertion order, because
        // AUTOINCREMENT ids only grow. The cursor is closed even if copying a row throws.
        try (Cursor cursor = getReadableDatabase().query("tasks", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ContentValues task = new ContentValues();
                // Copies every column by name. A rating never set stays null, so
                // getAsFloat("rating") returns null, as TaskFeedbackActivityTest checks.
                DatabaseUtils.cursorRowToContentValues(cursor, task);
                tasks.add(task);
            }
        }
        return tasks;
    }

    public int countTasks(String target) {
        // The target is a bound argument, so it is matched exactly; after adding Tappers, Tappers
        // and Cables, countTasks("Tappers") returns 2.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "tasks", "target = ?", new String[]{target});
    }

    public void addTask(String target, String note) {
        ContentValues values = new ContentValues();
        values.put("target", target);
        values.put("note", note);
        // insertOrThrow raises SQLException rather than returning -1, for example when target or
        // note is null, since both columns are NOT NULL.
        getWritableDatabase().insertOrThrow("tasks", null, values);
    }

    public void setFeedback(long id, float rating, String comments) {
        ContentValues values = new ContentValues();
        values.put("rating", rating);
        values.put("comments", comments);
        // An id that matches no row updates nothing and raises nothing; setFeedback(2, 4, "fine")
        // fills the second task added to a new table.
        getWritableDatabase().update("tasks", values, "id = ?", new String[]{String.valueOf(id)});
    }

    private void n_onCreate(SQLiteDatabase db) {
        // rating and comments are nullable and stay null until setFeedback fills them.
        db.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY AUTOINCREMENT, target TEXT NOT NULL, note TEXT NOT NULL, rating REAL, comments TEXT)");
    }

    private void n_onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema, so there is nothing to upgrade from.
    }
}
