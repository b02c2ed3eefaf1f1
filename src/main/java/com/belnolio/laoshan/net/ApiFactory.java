/*
 * Lazily builds one Retrofit-backed laoShanApi proxy on the first request, then returns that same
 * instance, guarded by a shared lock.
 */
package com.belnolio.laoshan.net;

public class ApiFactory {

    protected static final Object monitor = new Object();
    static laoShanApi sLaoShanApiSingleton = null;

    public static laoShanApi getSmartParkApiSingleton() {
        synchronized (monitor) {
            if (sLaoShanApiSingleton == null) {
                sLaoShanApiSingleton = (new ApiRetrofit()).getLaoShanApiService();
            }
            return sLaoShanApiSingleton;
        }
    }
}
