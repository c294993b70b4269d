/*
 * An immutable Parcelable holding two URL strings, an access string and a list of integers. It is
 * built only from a Parcel through CREATOR. writeToParcel writes the fields in the same order that
 * the constructor reads them.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppLinkLgResultBean implements Parcelable {

    private final String coverImageUrl;
    private final String h5Url;
    private final String lgHasAccess;
    private final ArrayList<Integer> sourceIds;

    /**
     * Reads the fields in the order writeToParcel writes them: the three strings, then the list.
     * Reordering either side alone would put values into the wrong fields.
     */
    protected AppLinkLgResultBean(Parcel in) {
        coverImageUrl = in.readString();
        h5Url = in.readString();
        lgHasAccess = in.readString();
        // The Integer class loader is passed so that the boxed list elements can be rebuilt.
        sourceIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<AppLinkLgResultBean> CREATOR = new Creator<AppLinkLgResultBean>() {
        @Override
        public AppLinkLgResultBean createFromParcel(Parcel in) {
            return new AppLinkLgResultBean(in);
        }

        @Override
        public AppLinkLgResultBean[] newArray(int size) {
            return new AppLinkLgResultBean[size];
        }
    };

    /**
     * The string getters turn null into "", so callers never see null. sourceIds has no getter.
     */
    public String getCoverImageUrl() {
        return coverImageUrl == null ? "" : coverImageUrl;
    }

    public String getH5Url() {
        return h5Url == null ? "" : h5Url;
    }

    public String getLgHasAccess() {
        return lgHasAccess == null ? "" : lgHasAccess;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(coverImageUrl);
        parcel.writeString(h5Url);
        parcel.writeString(lgHasAccess);
        parcel.writeList(sourceIds);
    }
}
