/*
 * One search term; DbController keeps it in the HISTORY table's NAME column.
 */
package com.normevex.chsi.bean;

/** A search history entry. */
public class History {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
