/*
 * Base Gson bean whose fields are filled by JSON key name, so the snake_case names must match the
 * server's keys exactly. The MsgBean classes of the list replies extend it to share these getters,
 * and Serializable lets a book be stored in a Bundle or Intent extra.
 */
package com.normevex.chsi.ui.entity;

import java.io.Serializable;

/** The book fields the server's book lists share (book_complete 0 = serialising, 1 = finished). */
public class Book implements Serializable {
    private int book_id;
    private String book_name;
    private String book_author;
    private String book_cover;
    private String book_brief;
    private int book_complete;
    private int book_type;

    public int getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_author() {
        return book_author;
    }

    public String getBook_cover() {
        return book_cover;
    }

    public String getBook_brief() {
        return book_brief;
    }

    public int getBook_complete() {
        return book_complete;
    }

    public int getBook_type() {
        return book_type;
    }
}
