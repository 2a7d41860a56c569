/*
 * Carries a list of VideoModel.DataBean and a status string, and can be passed as a Parcelable.
 * writeToParcel writes the list and then the status, and the Parcel constructor reads them back in
 * that same order. A new field must therefore go at the same position in both.
 */
package com.syrerix.videobilibiliplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoBean implements Parcelable {
    public List<VideoModel.DataBean> list;
    public String status;


    public VideoBean() {
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public List<VideoModel.DataBean> getList() {
        return list;
    }

    public void setList(List<VideoModel.DataBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(list);
        parcel.writeString(status);


    }

    protected VideoBean(Parcel in) {
        // A new list is needed because readList fills an existing list, and the no-argument
        // constructor leaves list null.
        this.list = new ArrayList<>();
        // Uses the DataBean class loader so that each element can be recreated from the parcel.
        in.readList(this.list, VideoModel.DataBean.class.getClassLoader());
        this.status = in.readString();

    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "list=" + list +
                ", status='" + status + '\'' +
                '}';
    }
}
