/*
 * One activity group for a map legend: name, group id and color number. It is Parcelable so it can
 * be passed between components. Only the three-argument constructor sets the color; the
 * two-argument one leaves it at 0.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动分组：名称、id 和地图上路线的颜色编号(1-9)
 */
public class LegendBean implements Parcelable {

    private String groupName;
    private int groupId;
    private int color;

    public LegendBean(String groupName, int groupId, int color) {
        this.groupName = groupName;
        this.groupId = groupId;
        this.color = color;
    }

    /**
     * color keeps its default 0 here, and that 0 is also what gets written to and restored from a
     * parcel.
     */
    public LegendBean(String groupName, int groupId) {
        this.groupName = groupName;
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getColor() {
        return color;
    }

    /**
     * Reads groupName, groupId, then color, the same order writeToParcel writes them; changing the
     * order on only one side swaps the two ints.
     */
    protected LegendBean(Parcel in) {
        groupName = in.readString();
        groupId = in.readInt();
        color = in.readInt();
    }

    public static final Creator<LegendBean> CREATOR = new Creator<LegendBean>() {
        @Override
        public LegendBean createFromParcel(Parcel in) {
            return new LegendBean(in);
        }

        @Override
        public LegendBean[] newArray(int size) {
            return new LegendBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeInt(groupId);
        dest.writeInt(color);
    }
}
