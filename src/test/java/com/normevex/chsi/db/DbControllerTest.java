/*
 * Checks the database controller against the Robolectric application's own database. It covers
 * inserting, replacing, deleting and updating shelf records, the order of the shelf and reading
 * lists, and the search history being stored newest first and then cleared.
 */
package com.normevex.chsi.db;

import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.bean.History;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {
    private DbController db;

    @Before
    public void setUp() {
        // The controller is fetched as a shared instance. The first assertion expects no book "1"
        // at the start of the test.
        db = DbController.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Every book built here counts as read, and starts with chapter position -1 and an empty
     * chapter name. Only the shelf flag differs between books.
     */
    private static BookShelf book(String id, boolean added) {
        BookShelf book = new BookShelf();
        book.setBookId(id);
        book.setBookName("书" + id);
        book.setIsReader(true);
        book.setIsAddShelf(added);
        book.setCurChapterPos(-1);
        book.setChapterName("");
        return book;
    }

    private static List<String> ids(List<BookShelf> books) {
        List<String> ids = new ArrayList<>();
        for (BookShelf book : books) {
            ids.add(book.getBookId());
        }
        return ids;
    }

    @Test
    public void shelfAndReadingRecord() {
        assertNull(db.searchById("1"));
        db.insertOrRepalce(book("1", true));
        db.insertOrRepalce(book("2", false));
        assertEquals(Arrays.asList("1"), ids(db.searchByAdd(true)));
        // The reading list returns the most recent insert first, so "2" comes before "1" even
        // though only "1" is on the shelf.
        assertEquals(Arrays.asList("2", "1"), ids(db.searchByReader(true)));

        // ReadActivity deletes and re-inserts a copy: the book comes first in the record
        BookShelf one = db.searchById("1");
        db.delete(one.getBookId());
        db.insert(one);
        assertEquals(Arrays.asList("1", "2"), ids(db.searchByReader(true)));

        // PageFactory and AddShelfDialog pass the id as int
        db.update(2, "第二章", 3, 1);
        db.updateShelfStatus(2, true);
        BookShelf two = db.searchById("2");
        assertEquals("第二章", two.getChapterName());
        assertEquals(3, two.getCurPage());
        assertEquals(1, two.getCurChapterPos());
        assertTrue(two.getIsAddShelf());

        // a replace keeps one row per book
        db.insertOrRepalce(book("1", true));
        // Both books are now on the shelf after updateShelfStatus. The replace of "1" adds no
        // second row and keeps the order of the shelf list.
        assertEquals(Arrays.asList("1", "2"), ids(db.searchByAdd(true)));
        // The replace writes the new object's fields, so the chapter position is the -1 from
        // book().
        assertEquals(-1, db.searchById("1").getCurChapterPos());
    }

    @Test
    public void historyNewestFirstAndCleared() {
        // The second name holds an apostrophe and double quotes, to check it is stored and read
        // back exactly.
        for (String name : new String[]{"斗罗", "it's \"x\""}) {
            History history = new History();
            history.setName(name);
            db.insert(history);
        }
        List<History> all = db.searAllHistory();
        assertEquals(2, all.size());
        // History comes back newest first, so the second insert is at index 0.
        assertEquals("it's \"x\"", all.get(0).getName());
        assertEquals("斗罗", all.get(1).getName());
        db.deleteAllHistory();
        assertTrue(db.searAllHistory().isEmpty());
    }
}
