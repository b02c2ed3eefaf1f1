/*
 * Image record with width w, height h and url as public fields that are read and written directly.
 * toString prints all three.
 */
package com.belnolio.laoshan.bean;

public class PhotoInfo {

    /**
     * w : 864
     * h : 1152
     */

    public int h;
    public String url;
    public int w;

    @Override
    public String toString() {
        return "PhotoInfo{" +
                "h=" + h +
                ", url='" + url + '\'' +
                ", w=" + w +
                '}';
    }
}
