/*
 * Plain holder for one book row. DbController copies every field to and from the BOOK_SHELF
 * columns, so a new field here also needs a column, a put in toValues and a read in queryShelf.
 */
package com.normevex.chsi.bean;

/**
 * A book the user opened or added: bookId is the server's book id as text, isUpdate holds the
 * book's complete flag, curChapterPos/curPage where reading stopped.
 */
public class BookShelf {
    /**
     * SQLite row id, set by DbController after an insert and null until then; a failed insert
     * stores -1 here.
     */
    private Long id;
    private String bookId;
    private String bookName;
    private String icon;
    private int isUpdate;
    /**
     * Stored as 1/0 in IS_READER and matched by DbController.searchByReader.
     */
    private boolean isReader;
    /**
     * Stored as 1/0 in IS_ADD_SHELF; true means the user added the book, false that it was only
     * opened; matched by searchByAdd.
     */
    private boolean isAddShelf;
    private int curPage;
    private int curChapterPos;
    private String chapterName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean getIsReader() {
        return isReader;
    }

    public void setIsReader(boolean isReader) {
        this.isReader = isReader;
    }

    public boolean getIsAddShelf() {
        return isAddShelf;
    }

    public void setIsAddShelf(boolean isAddShelf) {
        this.isAddShelf = isAddShelf;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public void setCurChapterPos(int curChapterPos) {
        this.curChapterPos = curChapterPos;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
