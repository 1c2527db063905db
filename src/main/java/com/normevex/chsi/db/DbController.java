/*
 * Keeps the shelf and the search history in a local SQLite database through one SQLiteOpenHelper,
 * owned by a process-wide singleton. Book rows are written from BookShelf through toValues and
 * read back by queryShelf, which takes columns by their position in SHELF_COLUMNS and sorts by _id
 * descending, so the newest rows come first. BOOK_ID is UNIQUE: insert returns -1 for a book
 * already stored, while insertOrRepalce deletes the old row and adds a new one with a higher _id.
 * The update methods change columns in place and leave a row's position alone.
 */
package com.normevex.chsi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.bean.History;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf (books opened or added, one row per book id) and the search history. Lists come
 * newest first; re-inserting a book moves it to the front.
 */
public class DbController {
    private static final String DB_NAME = "chsi.db";
    private static final String SHELF = "BOOK_SHELF";
    private static final String HISTORY = "HISTORY";
    /**
     * Order matters: queryShelf reads each column by its index in this array, so inserting or
     * reordering a name shifts every getter after it.
     */
    private static final String[] SHELF_COLUMNS = {"_id", "BOOK_ID", "BOOK_NAME", "ICON", "IS_UPDATE",
            "IS_READER", "IS_ADD_SHELF", "CUR_PAGE", "CUR_CHAPTER_POS", "CHAPTER_NAME"};

    private static DbController mDbController;

    private final Context context;
    private final SQLiteOpenHelper mHelper;

    private DbController(Context context) {
        this.context = context;
        // Version 1 with an empty onUpgrade, so raising the version number alone changes no
        // tables.
        mHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The UNIQUE on BOOK_ID makes insertOrRepalce replace the row instead of adding a
                // second one, and makes a plain insert of a repeat fail.
                db.execSQL("CREATE TABLE " + SHELF + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " BOOK_ID TEXT UNIQUE, BOOK_NAME TEXT, ICON TEXT, IS_UPDATE INTEGER,"
                        + " IS_READER INTEGER, IS_ADD_SHELF INTEGER, CUR_PAGE INTEGER,"
                        + " CUR_CHAPTER_POS INTEGER, CHAPTER_NAME TEXT)");
                db.execSQL("CREATE TABLE " + HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One instance per application context. */
    public static synchronized DbController getInstance(Context context) {
        // Keying on the application context lets every caller share one helper. The replace branch
        // runs only when a different application context arrives, and it closes the old helper
        // first.
        Context app = context.getApplicationContext();
        if (mDbController == null || mDbController.context != app) {
            if (mDbController != null) {
                mDbController.mHelper.close();
            }
            mDbController = new DbController(app);
        }
        return mDbController;
    }

    private ContentValues toValues(BookShelf book) {
        ContentValues values = new ContentValues();
        values.put("BOOK_ID", book.getBookId());
        values.put("BOOK_NAME", book.getBookName());
        values.put("ICON", book.getIcon());
        values.put("IS_UPDATE", book.getIsUpdate());
        // Booleans are stored as 1/0, which searchByAdd and searchByReader match with the strings
        // "1" and "0".
        values.put("IS_READER", book.getIsReader() ? 1 : 0);
        values.put("IS_ADD_SHELF", book.getIsAddShelf() ? 1 : 0);
        values.put("CUR_PAGE", book.getCurPage());
        values.put("CUR_CHAPTER_POS", book.getCurChapterPos());
        values.put("CHAPTER_NAME", book.getChapterName());
        return values;
    }

    private List<BookShelf> queryShelf(String selection, String... args) {
        List<BookShelf> list = new ArrayList<>();
        // Sorting by _id descending puts the row inserted or replaced last at index 0.
        Cursor c = mHelper.getReadableDatabase().query(SHELF, SHELF_COLUMNS, selection, args,
                null, null, "_id DESC");
        // The finally block closes the cursor even if a column read throws.
        try {
            while (c.moveToNext()) {
                BookShelf book = new BookShelf();
                book.setId(c.getLong(0));
                book.setBookId(c.getString(1));
                book.setBookName(c.getString(2));
                book.setIcon(c.getString(3));
                book.setIsUpdate(c.getInt(4));
                book.setIsReader(c.getInt(5) != 0);
                book.setIsAddShelf(c.getInt(6) != 0);
                book.setCurPage(c.getInt(7));
                book.setCurChapterPos(c.getInt(8));
                book.setChapterName(c.getString(9));
                list.add(book);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void insert(BookShelf book) {
        // The returned row id becomes the book's id. On a BOOK_ID conflict, insert returns -1
        // instead of throwing.
        book.setId(mHelper.getWritableDatabase().insert(SHELF, null, toValues(book)));
    }

    /** Replaces the row of the same book id, which moves the book to the front. */
    public void insertOrRepalce(BookShelf book) {
        // CONFLICT_REPLACE deletes the stored row with this BOOK_ID and inserts a fresh one with a
        // new _id, so every column comes from this book and none from the old row.
        book.setId(mHelper.getWritableDatabase().insertWithOnConflict(SHELF, null, toValues(book),
                SQLiteDatabase.CONFLICT_REPLACE));
    }

    public void delete(String bookId) {
        mHelper.getWritableDatabase().delete(SHELF, "BOOK_ID = ?", new String[]{bookId});
    }

    /** The book's row, or null. */
    public BookShelf searchById(String bookId) {
        // BOOK_ID is unique, so at most one row matches.
        List<BookShelf> list = queryShelf("BOOK_ID = ?", bookId);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<BookShelf> searchByAdd(boolean isAddShelf) {
        return queryShelf("IS_ADD_SHELF = ?", isAddShelf ? "1" : "0");
    }

    public List<BookShelf> searchByReader(boolean isReader) {
        return queryShelf("IS_READER = ?", isReader ? "1" : "0");
    }

    /** Keeps where reading stopped. */
    public void update(int bookId, String chapterName, int curPage, int curChapterPos) {
        ContentValues values = new ContentValues();
        values.put("CHAPTER_NAME", chapterName);
        values.put("CUR_PAGE", curPage);
        values.put("CUR_CHAPTER_POS", curChapterPos);
        // The int id is turned into text to match BOOK_ID; for example 42 matches a stored "42"
        // but not "042". The row keeps its _id and so its place in the order.
        mHelper.getWritableDatabase().update(SHELF, values, "BOOK_ID = ?", new String[]{String.valueOf(bookId)});
    }

    public void updateShelfStatus(int bookId, boolean isAddShelf) {
        ContentValues values = new ContentValues();
        values.put("IS_ADD_SHELF", isAddShelf ? 1 : 0);
        // Only the flag changes; the row keeps its _id and therefore its place in the newest-first
        // order.
        mHelper.getWritableDatabase().update(SHELF, values, "BOOK_ID = ?", new String[]{String.valueOf(bookId)});
    }

    public void insert(History history) {
        ContentValues values = new ContentValues();
        values.put("NAME", history.getName());
        // NAME has no uniqueness, so the same term searched twice is stored twice.
        mHelper.getWritableDatabase().insert(HISTORY, null, values);
    }

    /** All entries, newest first. */
    public List<History> searAllHistory() {
        List<History> list = new ArrayList<>();
        Cursor c = mHelper.getReadableDatabase().query(HISTORY, new String[]{"NAME"}, null, null,
                null, null, "_id DESC");
        try {
            while (c.moveToNext()) {
                History history = new History();
                history.setName(c.getString(0));
                list.add(history);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteAllHistory() {
        // A null where clause deletes every history row.
        mHelper.getWritableDatabase().delete(HISTORY, null, null);
    }
}
