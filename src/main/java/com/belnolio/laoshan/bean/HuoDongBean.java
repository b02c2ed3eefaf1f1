/*
 * Activity list response in which each entry holds id, type, name, logo URL, start-time string and
 * detail URL. Entries are Parcelable, so a single activity can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor form a pair whose field order must stay identical.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HuoDongBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Parcelable {

        private int activityId;
        /**
         * Boxed, so it can be null; writeValue/readValue carry that null through a parcel, which
         * writeInt/readInt could not.
         */
        private Integer activityType;
        private String name;
        private String logoUrl;
        private String timeBeginString;
        private String activityDetailUrl;

        public int getActivityId() {
            return activityId;
        }

        public Integer getActivityType() {
            return activityType;
        }

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getTimeBeginString() {
            return timeBeginString;
        }

        public String getActivityDetailUrl() {
            return activityDetailUrl;
        }

        /**
         * Reads in exactly the order writeToParcel writes: int id, boxed type, then name, logoUrl,
         * timeBeginString, activityDetailUrl. Reordering one side without the other puts every
         * later value into the wrong field. Example: a null activityType is written by writeValue
         * as a null marker, and readValue returns null here.
         */
        protected ResultBean(Parcel in) {
            activityId = in.readInt();
            activityType = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            logoUrl = in.readString();
            timeBeginString = in.readString();
            activityDetailUrl = in.readString();
        }

        /**
         * The static CREATOR is what Android's Parcel machinery uses to rebuild entries. newArray
         * only allocates an array of the given size, every element null.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because nothing written to the parcel is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(activityId);
            dest.writeValue(activityType);
            dest.writeString(name);
            dest.writeString(logoUrl);
            dest.writeString(timeBeginString);
            dest.writeString(activityDetailUrl);
        }
    }
}
