/*
 * Caches chapter text as UTF-8 files under files/book/<book>/<chapter> in app-private storage, and
 * copies a picked user image into the cache folder. Both name parts pass through safeName, so each
 * becomes a single path segment. Reads, writes and the image copy share one copy loop and close
 * their streams through IOUtils. I/O errors are printed rather than thrown: callers get "" or the
 * source path, and a failed write simply leaves no file.
 */
package com.normevex.chsi.utils;

import com.normevex.chsi.ad.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * The chapter cache: one folder per book name, one file per chapter key ("id_name").
 */
public class FileUtil {
    private static final String BOOK_DIR = "book";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** A name usable as one file name: path and reserved characters become '_'. */
    static String safeName(String name) {
        // Example: "a/b:c" becomes "a_b_c"; control characters are replaced too, and
        // String.valueOf turns null into "null".
        String safe = String.valueOf(name).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
        // A name made only of dots, such as "..", becomes "_.." so it never names the current or
        // parent folder.
        return safe.matches("\\.*") ? "_" + safe : safe;
    }

    private static File getChapterFile(String bookName, String chapterKey) {
        File bookDir = new File(new File(App.getContext().getFilesDir(), BOOK_DIR), safeName(bookName));
        return new File(bookDir, safeName(chapterKey));
    }

    public static boolean isCacheChapter(String bookName, String chapterKey) {
        // isFile is false both for a missing file and for a folder of that name.
        return getChapterFile(bookName, chapterKey).isFile();
    }

    /** The cached text, or "" when it can't be read. */
    public static String getPointChapterContent(String bookName, String chapterKey) {
        InputStream in = null;
        try {
            in = new FileInputStream(getChapterFile(bookName, chapterKey));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // The whole file is read into memory and decoded as UTF-8, matching how
            // createCacheChapter encodes it.
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            IOUtils.close(in);
        }
    }

    public static void createCacheChapter(String bookName, String chapterKey, String content) {
        File file = getChapterFile(bookName, chapterKey);
        // The book folder must exist first, or FileOutputStream fails.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Overwrites any earlier file for this chapter; null content is stored as the text
            // "null".
            out.write(String.valueOf(content).getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(out);
        }
    }

    /** Deletes every cached chapter of every book. */
    public static void clearChapterCache() {
        delete(new File(App.getContext().getFilesDir(), BOOK_DIR));
    }

    /**
     * Deletes children depth-first because File.delete removes only empty folders; listFiles is
     * null for plain files, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Copies the picked image into the app's cache; answers the copy's path, or srcPath if that fails. */
    public static String saveUserIcon(String srcPath) {
        // The millisecond timestamp gives each saved icon its own file name.
        File dest = new File(FileConstant.getCacheDir("icon"), "user_icon_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(dest);
            copy(in, out);
            return dest.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return String.valueOf(srcPath);
        } finally {
            IOUtils.close(in);
            IOUtils.close(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks, writing only the bytes read in each pass.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
