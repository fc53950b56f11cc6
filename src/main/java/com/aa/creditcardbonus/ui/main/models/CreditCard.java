/*
 * Holds one card's display data (name, image URL, annual fee, signup bonus, details text and a
 * list of titled Sections) and lets it be passed between Android components as a Parcelable.
 * Fields are filled through setters. The Parcel constructor and writeToParcel must read and write
 * the same fields in the same order.
 */
package com.aa.creditcardbonus.ui.main.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreditCard implements Parcelable {

    private String name;
    private String imageUrl;
    private String annualFee;
    private String signupBonus;
    private String details;
    private List<Section> sections;

    public CreditCard() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, imageUrl, sections, annualFee,
     * signupBonus, details. Reordering only one side would shift every later value into the wrong
     * field.
     */
    protected CreditCard(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        // Rebuilds the list through Section.CREATOR, which pairs with writeTypedList on the write
        // side.
        sections = in.createTypedArrayList(Section.CREATOR);
        annualFee = in.readString();
        signupBonus = in.readString();
        details = in.readString();
    }

    public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setAnnualFee(String annualFee) {
        this.annualFee = annualFee;
    }

    public String getAnnualFee() {
        return annualFee;
    }

    public void setSignupBonus(String signupBonus) {
        this.signupBonus = signupBonus;
    }

    public String getSignupBonus() {
        return signupBonus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeTypedList(sections);
        dest.writeString(annualFee);
        dest.writeString(signupBonus);
        dest.writeString(details);
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
