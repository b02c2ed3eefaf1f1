/*
 * Holds a single int count, set by the constructor and never changed afterwards.
 */
package com.belnolio.laoshan.bean;

public class VipMsgCount {
    private int count;

    public VipMsgCount(int count) {
        this.count = count;
    }
}
