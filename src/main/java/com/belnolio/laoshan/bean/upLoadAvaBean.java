/*
 * Response whose result is a single string, returned unchanged by getResult.
 */
package com.belnolio.laoshan.bean;

public class upLoadAvaBean {

    private String result;

    public String getResult() {
        return result;
    }
}
