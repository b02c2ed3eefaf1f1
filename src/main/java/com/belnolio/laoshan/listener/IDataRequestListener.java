/*
 * Callback contract that receives a successful request's result as an untyped Object.
 */
package com.belnolio.laoshan.listener;

public interface IDataRequestListener {
    //当数据请求成功,调用该方法
    void loadSuccess(Object object);

}
