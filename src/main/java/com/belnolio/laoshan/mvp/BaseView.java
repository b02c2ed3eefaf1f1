/*
 * Callbacks a view implements to show errors and to show or hide a loading indicator, each taking
 * a message.
 */
package com.belnolio.laoshan.mvp;

public interface BaseView {
    //服务器错误
    void showError(String msg);

    //加载动画
    void showLoading(String msg);

    //加载消失
    void hideLoading(String msg);

}
