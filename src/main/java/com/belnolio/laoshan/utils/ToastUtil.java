/*
 * Short toasts on the application context.
 */
package com.belnolio.laoshan.utils;

import android.widget.Toast;

import com.belnolio.laoshan.base.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
