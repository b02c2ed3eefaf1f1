/*
 * Stand-in for HiPermission (me.weyye.hipermission), which no registry serves. It checks which of
 * the permissions are not granted. A multiple check lists the missing ones (name and icon, tinted
 * with filterColor) in an AlertDialog (theme: style, title, msg, window animations: animStyle) and
 * requests them on OK; cancelling reports onClose. A single check requests at once. The Activity's
 * onRequestPermissionsResult can't be hooked from outside, so the answers are read when the
 * activity resumes after the system prompt: onGuarantee per granted, onDeny per denied
 * (position = index among the requested ones), then onFinish for a multiple check.
 */
package me.weyye.hipermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;
    private final Activity mActivity;
    private String mTitle;
    private String mMsg;
    private List<PermissionItem> mItems = new ArrayList<>();
    private int mAnimStyle;
    private int mFilterColor;
    private int mStyle;

    private HiPermission(Activity activity) {
        mActivity = activity;
    }

    public static HiPermission create(Context context) {
        return new HiPermission((Activity) context);
    }

    public HiPermission title(String title) {
        mTitle = title;
        return this;
    }

    public HiPermission msg(String msg) {
        mMsg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        mItems = items;
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        mAnimStyle = animStyle;
        return this;
    }

    public HiPermission filterColor(int color) {
        mFilterColor = color;
        return this;
    }

    public HiPermission style(int style) {
        mStyle = style;
        return this;
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        if (granted(permission)) {
            callback.onGuarantee(permission, 0);
        } else {
            request(new String[]{permission}, callback, false);
        }
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, mStyle);
        Context ctx = builder.getContext();
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(48, 24, 48, 0);
        if (mMsg != null) {
            TextView msg = new TextView(ctx);
            msg.setText(mMsg);
            list.addView(msg);
        }
        for (PermissionItem item : mItems) {
            if (granted(item.permission)) {
                continue;
            }
            missing.add(item.permission);
            TextView row = new TextView(ctx);
            row.setText(item.name);
            row.setPadding(0, 16, 0, 16);
            row.setCompoundDrawablePadding(24);
            Drawable icon = item.icon != 0 ? ContextCompat.getDrawable(ctx, item.icon) : null;
            if (icon != null && mFilterColor != 0) {
                icon = icon.mutate();
                icon.setColorFilter(mFilterColor, PorterDuff.Mode.SRC_IN);
            }
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            list.addView(row);
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        AlertDialog dialog = builder
                .setTitle(mTitle)
                .setView(list)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        request(missing.toArray(new String[0]), callback, true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onClose();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        callback.onClose();
                    }
                })
                .create();
        if (mAnimStyle != 0) {
            dialog.getWindow().setWindowAnimations(mAnimStyle);
        }
        dialog.show();
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(final String[] permissions, final PermissionCallback callback, final boolean multi) {
        final Application app = mActivity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != mActivity) {
                    return;
                }
                app.unregisterActivityLifecycleCallbacks(this);
                for (int i = 0; i < permissions.length; i++) {
                    if (granted(permissions[i])) {
                        callback.onGuarantee(permissions[i], i);
                    } else {
                        callback.onDeny(permissions[i], i);
                    }
                }
                if (multi) {
                    callback.onFinish();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == mActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
    }
}
