/*
 * Immutable workbench entry that moves between Android components as a Parcelable. The protected
 * constructor reads four fields from a Parcel, and writeToParcel writes them back in the same
 * order. CREATOR ties the two together for the framework.
 */
package com.alraren.ruizhidian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributionBean implements Parcelable {
    private final int hasAllowAccess;
    private final String workBenchBannerUrl;
    private final String workBenchUrl;
    private final String workBenchType;

    /**
     * The read order must match writeToParcel exactly: int, banner url, url, type. Reordering
     * either side shifts every later field.
     */
    protected DistributionBean(Parcel in) {
        hasAllowAccess = in.readInt();
        workBenchBannerUrl = in.readString();
        workBenchUrl = in.readString();
        workBenchType = in.readString();
    }

    public int getHasAllowAccess() {
        return hasAllowAccess;
    }

    /**
     * Null falls back to "" here and in getWorkBenchUrl, but getWorkBenchType returns null as is.
     */
    public String getWorkBenchBannerUrl() {
        return workBenchBannerUrl == null ? "" : workBenchBannerUrl;
    }

    public String getWorkBenchType() {
        return workBenchType;
    }

    public String getWorkBenchUrl() {
        return workBenchUrl == null ? "" : workBenchUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasAllowAccess);
        dest.writeString(workBenchBannerUrl);
        dest.writeString(workBenchUrl);
        dest.writeString(workBenchType);
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    /**
     * Framework hook: createFromParcel delegates to the protected constructor, and newArray builds
     * typed arrays of the requested size.
     */
    public static final Creator<DistributionBean> CREATOR = new Creator<DistributionBean>() {
        @Override
        public DistributionBean createFromParcel(Parcel in) {
            return new DistributionBean(in);
        }

        @Override
        public DistributionBean[] newArray(int size) {
            return new DistributionBean[size];
        }
    };
}
