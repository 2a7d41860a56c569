package com.syrerix.videobilibiliplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailedBean implements Parcelable {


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

    // 原地倒序后返回同一个列表
    public List<DetailedEntity> getListByTimeDesc() {
        // Throws ClassCastException if setList stored a list that is not an ArrayList. The stored
        // list itself is reversed, so a second call restores the original order.
        List<DetailedEntity> list1 = (ArrayList<DetailedEntity>) list;
        Collections.reverse(list1);
        return list1;
    }

    public void setList(List<DetailedEntity> list) {
        this.list = list;
    }

    public List<DetailedEntity> list = new ArrayList<>();//详情记录

    public DetailedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DetailedBean(Parcel in) {
        // Fills the field's initial ArrayList, which exists before this body runs; the read order
        // must match writeToParcel.
        in.readList(this.list, DetailedEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(list);
    }
}
