/*
 * Holds one page of text as a list of lines, together with a position value and a flag marking the
 * page as an ad slot. The lines start as an empty list until setLines replaces it.
 */
package com.normevex.chsi.widget.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页的内容：行、在章节中的位置，或广告页占位
 */
public class TxtPage {
    private int position;
    private List<String> lines = new ArrayList<>();
    private boolean isAd;

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }
}
