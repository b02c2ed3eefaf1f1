/*
 * Data holder for a response whose result nests groups, each group's lines and each line's points.
 * There are only getters, so the values come from whoever fills the fields. PointListBean is the
 * only Parcelable level, so point lists can travel in an Intent or Bundle while the outer levels
 * cannot.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityLineBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String groupName;
        private int groupId;
        private List<GroupLineEntityListBean> groupLineEntityList;

        public String getGroupName() {
            return groupName;
        }

        public int getGroupId() {
            return groupId;
        }

        public List<GroupLineEntityListBean> getGroupLineEntityList() {
            return groupLineEntityList;
        }

        public static class GroupLineEntityListBean {

            private List<PointListBean> pointList;

            public List<PointListBean> getPointList() {
                return pointList;
            }

            /**
             * Parcels as lat, lon, name. writeToParcel and the Parcel constructor must keep this
             * same order, or the fields are read into the wrong places.
             */
            public static class PointListBean implements Parcelable {

                private double lat;
                private double lon;
                private String name;

                public double getLat() {
                    return lat;
                }

                public double getLon() {
                    return lon;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Reads in the same order that writeToParcel writes.
                 */
                protected PointListBean(Parcel in) {
                    lat = in.readDouble();
                    lon = in.readDouble();
                    name = in.readString();
                }

                /**
                 * Android uses this CREATOR to rebuild points and point arrays from a Parcel.
                 */
                public static final Creator<PointListBean> CREATOR = new Creator<PointListBean>() {
                    @Override
                    public PointListBean createFromParcel(Parcel in) {
                        return new PointListBean(in);
                    }

                    @Override
                    public PointListBean[] newArray(int size) {
                        return new PointListBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // 0 means the parcel carries no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeDouble(lat);
                    dest.writeDouble(lon);
                    dest.writeString(name);
                }
            }
        }
    }
}
