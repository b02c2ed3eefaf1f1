/*
 * Holds only an int result; ForgetPassActivity treats 1 as success.
 */
package com.belnolio.laoshan.bean;

public class BaseBean {

    private int result;

    public int getResult() {
        return result;
    }
}
