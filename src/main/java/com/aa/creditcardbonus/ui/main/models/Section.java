/*
 * A titled list of strings used as one labelled block of a CreditCard, passable in a Parcel. The
 * Parcel constructor reads title and then items, the same order writeToParcel writes them.
 */
package com.aa.creditcardbonus.ui.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Section implements Parcelable {

    private String title;
    private List<String> items;

    protected Section(Parcel in) {
        title = in.readString();
        // createStringArrayList is the read-side partner of writeStringList below.
        items = in.createStringArrayList();
    }

    public Section(String title, List<String> items) {
        this.title = title;
        this.items = items;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    public List<String> getItems() {
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Must stay after title so it lines up with the Parcel constructor.
        dest.writeStringList(items);
    }
}
