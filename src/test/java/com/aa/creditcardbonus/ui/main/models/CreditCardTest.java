/*
 * Writes a fully set CreditCard to a Parcel and reads it back through CREATOR. It then checks
 * every value and a byte-for-byte match of the two marshalled forms.
 */
package com.aa.creditcardbonus.ui.main.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    /**
     * Returns a fresh parcel's bytes and recycles it, so the two calls compared below share no
     * state.
     */
    private static byte[] marshall(CreditCard card) {
        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void parcelKeepsEveryFieldAndSection() {
        CreditCard card = new CreditCard();
        card.setName("Test Card");
        card.setImageUrl("http://localhost/img.png");
        card.setDetails("http://localhost/card");
        card.setAnnualFee("$95");
        card.setSignupBonus("60,000");
        card.setSections(Arrays.asList(new Section("Rewards", Arrays.asList("a", "b")),
                new Section("Fees", Arrays.asList("c"))));

        Parcel parcel = Parcel.obtain();
        card.writeToParcel(parcel, 0);
        // Reading starts at the current position, which after writing sits at the end. Without
        // rewinding to 0, createFromParcel would not read what the card wrote.
        parcel.setDataPosition(0);
        CreditCard read = CreditCard.CREATOR.createFromParcel(parcel);

        assertEquals("Test Card", read.getName());
        assertEquals("http://localhost/img.png", read.getImageUrl());
        assertEquals("$95", read.getAnnualFee());
        assertEquals("60,000", read.getSignupBonus());
        assertEquals(Arrays.asList("a", "b"), read.getSections().get(0).getItems());
        assertEquals(Arrays.asList("c"), read.getSections().get(1).getItems());
        // Written again, the copy gives the same bytes: details and section titles came back too.
        assertArrayEquals(marshall(card), marshall(read));
    }
}
