/*
 * Holds a text answer, a list of image strings and a subject id, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the three fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The string getters and
 * setters map null to an empty string, but the list setter stores whatever it is given.
 */
package com.alraren.ruizhidian.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @ClassName AnswerPictureTextEvent
 * Description:提问结果图文回答
 */
public class AnswerPictureTextEvent implements Parcelable {

    private String text;
    private ArrayList<String> imageList;
    private String subjectId;

    public AnswerPictureTextEvent() {
    }

    public ArrayList<String> getImageList() {
        // When the list is null, a new empty list is returned but not stored, so items added to it
        // are lost.
        return imageList == null ? new ArrayList<>() : imageList;
    }

    public String getSubjectId() {
        return subjectId == null ? "" : subjectId;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId == null ? "" : subjectId;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor; swapping them would
        // mix up the text and the subject id.
        dest.writeString(this.text);
        dest.writeStringList(this.imageList);
        dest.writeString(this.subjectId);
    }

    protected AnswerPictureTextEvent(Parcel in) {
        this.text = in.readString();
        this.imageList = in.createStringArrayList();
        this.subjectId = in.readString();
    }

    public static final Parcelable.Creator<AnswerPictureTextEvent> CREATOR = new Parcelable.Creator<AnswerPictureTextEvent>() {
        @Override
        public AnswerPictureTextEvent createFromParcel(Parcel source) {
            return new AnswerPictureTextEvent(source);
        }

        @Override
        public AnswerPictureTextEvent[] newArray(int size) {
            return new AnswerPictureTextEvent[size];
        }
    };
}
