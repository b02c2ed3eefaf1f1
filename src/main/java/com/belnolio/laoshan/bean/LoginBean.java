/*
 * Login response that wraps one result object; nothing here assigns it.
 */
package com.belnolio.laoshan.bean;

public class LoginBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }
}
