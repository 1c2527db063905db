package com.normevex.chsi.utils;

import com.normevex.chsi.ui.entity.Chapter;

import java.util.ArrayList;
import java.util.List;

/** Hands the chapter list of the opened book to the reader. */
public class ChapterUtils {
    private static List<Chapter> mChapterList = new ArrayList<>();

    public static List<Chapter> getmChapterList() {
        return mChapterList;
    }

    public static void set(List<Chapter> chapterList) {
        mChapterList = chapterList;
    }
}
