/*
 * Gson bean for one entry of the chapter list reply; ChapterListAdapter reads only its name. Field
 * names must match the JSON keys, or the field keeps its default of 0 or null.
 */
package com.normevex.chsi.ui.entity;

public class Chapter {
    private int chapter_id;
    private String chapter_name;
    private int chapter_bookid;
    private int chapter_chapterId;
    private int chapter_type;

    public int getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getChapter_bookid() {
        return chapter_bookid;
    }

    public int getChapter_chapterId() {
        return chapter_chapterId;
    }

    public int getChapter_type() {
        return chapter_type;
    }
}
