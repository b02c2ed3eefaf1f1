/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.belnolio.laoshan;

public final class Manifest {

    public static final class permission {

        // 极光自定义权限
        public static final String JPUSH_MESSAGE = "com.belnolio.laoshan.permission.JPUSH_MESSAGE";

    }

}
