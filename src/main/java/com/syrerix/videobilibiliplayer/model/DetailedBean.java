/*
 * Wraps a list of DetailedEntity records so they can be passed between Android components as a
 * Parcelable. writeToParcel writes the list, and the Parcel constructor reads it back. Any field
 * added later must be written and read in the same order in both.
 */
package com.syrerix.videobilibiliplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailedBean implements Parcelable {


    /**
     * Android rebuilds instances from a Parcel through this field. It hands each parcel to the
     * protected constructor.
     */
    public static final Creator<DetailedBean> CREATOR = new Creator<DetailedBean>() {
        @Override
        public DetailedBean createFromParcel(Parcel in) {
            return new DetailedBean(in);
        }

        @Override
        public DetailedBean[] newArray(int size) {
            return new DetailedBean[size];
        }
    };

    public static Creator<DetailedBean> getCREATOR() {
        return CREATOR;
    }

    public List<DetailedEntity> getList() {
        return list;
    }

    // 返回倒序后的新列表，原列表顺序不变
    public List<DetailedEntity> getListByTimeDesc() {
        // Reverses a copy of the stored list, so the stored order is kept and every call returns
        // the records newest first.
        List<DetailedEntity> list1 = new ArrayList<>(list);
        Collections.reverse(list1);
        return list1;
    }

    public void setList(List<DetailedEntity> list) {
        this.list = list;
    }

    /**
     * Starts as an empty list, so getList returns null only if setList was given null.
     */
    public List<DetailedEntity> list = new ArrayList<>();//详情记录

    public DetailedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DetailedBean(Parcel in) {
        // Fills the list created by the field initialiser, which runs before this body. Elements
        // come back in the order writeToParcel wrote them.
        in.readList(this.list, DetailedEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(list);
    }
}
