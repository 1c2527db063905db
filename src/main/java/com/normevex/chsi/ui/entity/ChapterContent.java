/*
 * Holds one chapter's text, parsed by Gson from the msg member of the chapterContent reply.
 */
package com.normevex.chsi.ui.entity;

public class ChapterContent {
    private String content_content;

    public String getContent_content() {
        return content_content;
    }
}
