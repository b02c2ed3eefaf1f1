/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry
 * serves: show(View) opens a dialog with a DatePicker in spinner (wheel) mode, which keeps the date
 * within the range set with setRangDate, starting at setDate; OK calls onTimeSelect with the picked
 * day (midnight) and the view given to show. The wheel-styling setters the callers chain (type,
 * labels, colours, sizes, decor view) have nothing to style here and only return the builder.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView {
    private final Builder mBuilder;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show(final View v) {
        final DatePicker picker = new DatePicker(mBuilder.mContext, null, 0, android.R.style.Widget_DatePicker);
        if (mBuilder.mStart != null) {
            picker.setMinDate(mBuilder.mStart.getTimeInMillis());
        }
        if (mBuilder.mEnd != null) {
            picker.setMaxDate(mBuilder.mEnd.getTimeInMillis());
        }
        Calendar date = mBuilder.mDate != null ? mBuilder.mDate : Calendar.getInstance();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(mBuilder.mContext)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBuilder.mListener.onTimeSelect(new GregorianCalendar(picker.getYear(),
                                picker.getMonth(), picker.getDayOfMonth()).getTime(), v);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private Calendar mDate;
        private Calendar mStart;
        private Calendar mEnd;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
