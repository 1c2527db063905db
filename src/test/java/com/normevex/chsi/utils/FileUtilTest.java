/*
 * Robolectric tests of FileUtil's chapter cache and of saveUserIcon. Book and chapter names
 * holding slashes, colons, "..", spaces and question marks must round-trip their text and stay
 * inside filesDir/book, as one folder per book with one file per chapter. saveUserIcon must copy
 * an existing file to another path and give a missing path back unchanged.
 */
package com.normevex.chsi.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void chapterCacheKeepsTextUnderTheBookWithUnsafeNames() {
        String book = "书/名:1";
        String key = "12_第一章 ../a?b";
        // Blank lines and a trailing newline are included to check that the text comes back byte
        // for byte.
        String text = "第一行\n\n第二行\n";
        assertFalse(FileUtil.isCacheChapter(book, key));
        FileUtil.createCacheChapter(book, key, text);
        assertTrue(FileUtil.isCacheChapter(book, key));
        assertEquals(text, FileUtil.getPointChapterContent(book, key));
        // "书名:1" differs from the stored book only by the slash, so the two names must not map to
        // the same folder.
        assertFalse(FileUtil.isCacheChapter("书名:1", key));

        // A book and a chapter both named ".." must still get their own folder and file under the
        // cache root, not a path above it.
        FileUtil.createCacheChapter("..", "..", "x");
        assertEquals("x", FileUtil.getPointChapterContent("..", ".."));
        // each book is one folder of the cache, each chapter one file in it
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book");
        // Two books were cached, "书/名:1" and "..", so the root holds exactly two folders, each
        // with one file.
        assertEquals(2, root.listFiles().length);
        for (File bookDir : root.listFiles()) {
            assertEquals(1, bookDir.listFiles().length);
            assertTrue(bookDir.listFiles()[0].isFile());
        }
    }

    @Test
    public void saveUserIconCopiesOrAnswersTheSource() throws Exception {
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        byte[] data = {1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(data);
        }
        String copy = FileUtil.saveUserIcon(src.getAbsolutePath());
        assertNotEquals(src.getAbsolutePath(), copy);
        assertArrayEquals(data, java.nio.file.Files.readAllBytes(new File(copy).toPath()));
        // A path with no file behind it is returned as given, not copied.
        assertEquals("/missing.jpg", FileUtil.saveUserIcon("/missing.jpg"));
    }
}
