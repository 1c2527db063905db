/*
 * Marker item placed among list rows; BookReadRecordAdapter draws it as an ad slot.
 */
package com.normevex.chsi.entity;

/**
 * 列表中的广告行：1 小图，2 大图
 */
public class AdType {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
