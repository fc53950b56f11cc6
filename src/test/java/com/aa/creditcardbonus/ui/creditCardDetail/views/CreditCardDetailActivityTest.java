/*
 * Opens CreditCardDetailActivity directly with a hand-built card in its intent. It checks the
 * feature list, the fee and bonus blocks, and the image that Glide draws.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.aa.creditcardbonus.Screens;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.models.Section;

import com.bumptech.glide.FreshGlide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubsite.StubSite;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditCardDetailActivityTest {

    /**
     * Two sections of two items each, so the feature list must join them in order to give a, b, c,
     * d.
     */
    private static CreditCard card(String fee, String bonus) {
        CreditCard card = new CreditCard();
        card.setName("Test Card");
        card.setImageUrl(StubSite.BASE + "img/navy.png");
        card.setSections(Arrays.asList(new Section("Rewards", Arrays.asList("a", "b")),
                new Section("Fees", Arrays.asList("c", "d"))));
        card.setAnnualFee(fee);
        card.setSignupBonus(bonus);
        return card;
    }

    private static CreditCardDetailActivity open(CreditCard card) {
        // credit-card is the same extra name the list screens use when a row is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditCardDetailActivity.class)
                .putExtra("credit-card", card);
        return Robolectric.buildActivity(CreditCardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCardWithEveryFeatureFeeAndBonus() {
        CreditCardDetailActivity activity = open(card("$95", "60,000"));

        List<String> features = new ArrayList<>();
        for (View row : Screens.rows(activity.cardFeaturesRv)) {
            features.add(((TextView) row).getText().toString());
        }
        assertEquals(Arrays.asList("a", "b", "c", "d"), features);
        assertEquals("Test Card | $95 | 60,000", Screens.card(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void cardWithoutFeeOrBonusLeavesBothRowsGone() {
        // Both a null and an empty string count as no value; each hides its whole block.
        CreditCardDetailActivity activity = open(card(null, ""));

        assertEquals(View.GONE, activity.annualFeeLayout.getVisibility());
        assertEquals(View.GONE, activity.signupBonusLayout.getVisibility());
    }

    @Test
    public void glideDrawsTheCardImage() throws Exception {
        // The server must run and Glide must start fresh, since the image is fetched from
        // StubSite's navy.png over HTTP.
        StubSite.start();
        FreshGlide.start();
        CreditCardDetailActivity activity = open(card(null, null));
        // navy.png's colour, which Glide's RGB_565 decoding keeps exactly.
        int navy = Color.rgb(24, 32, 123);

        // Width is checked first because a view not yet laid out would give a zero-size bitmap,
        // which createBitmap rejects. The centre pixel turns navy only once the image is drawn.
        Screens.waitFor(() -> activity.cardIv.getWidth() > 0
                && Screens.draw(activity.cardIv).getPixel(activity.cardIv.getWidth() / 2, activity.cardIv.getHeight() / 2) == navy);
    }
}
