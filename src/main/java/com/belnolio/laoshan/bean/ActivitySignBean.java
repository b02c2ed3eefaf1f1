/*
 * Carries activity id, activity type, group id, sex and member id as one Parcelable, so it can be
 * passed between Android components. The Parcel constructor and writeToParcel must use the same
 * field order.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivitySignBean implements Parcelable {


    /**
     * activityId : 1
     * activityType : 1
     * groupId : 1
     * sex : 2
     * vipId : 123
     */

    private int activityId;
    private int activityType;
    private int groupId;
    private String sex;
    private int vipId;


    /**
     * Reads activityId, groupId, sex, vipId and then activityType, which matches the order
     * writeToParcel writes them rather than the declaration order. Reordering either side shifts
     * every later value.
     */
    protected ActivitySignBean(Parcel in) {
        activityId = in.readInt();
        groupId = in.readInt();
        sex = in.readString();
        vipId = in.readInt();
        activityType = in.readInt();
    }

    public ActivitySignBean(int activityId, int activityType, int groupId, String sex, int vipId) {
        this.activityId = activityId;
        this.activityType = activityType;
        this.groupId = groupId;
        this.sex = sex;
        this.vipId = vipId;
    }

    /**
     * Leaves activityType and groupId at 0 and sex null. Parcel.writeString accepts null, so such
     * an instance still parcels.
     */
    public ActivitySignBean(int activityId, int vipId) {
        this.activityId = activityId;
        this.vipId = vipId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeInt(groupId);
        dest.writeString(sex);
        dest.writeInt(vipId);
        dest.writeInt(activityType);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ActivitySignBean> CREATOR = new Creator<ActivitySignBean>() {
        @Override
        public ActivitySignBean createFromParcel(Parcel in) {
            return new ActivitySignBean(in);
        }

        @Override
        public ActivitySignBean[] newArray(int size) {
            return new ActivitySignBean[size];
        }
    };

    public int getActivityType() {
        return activityType;
    }
}
