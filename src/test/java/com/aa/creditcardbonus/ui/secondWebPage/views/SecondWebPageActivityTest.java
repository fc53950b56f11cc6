/*
 * Runs SecondWebPageActivity against StubSite's review page, with AsyncTask work held in a paused
 * executor. It checks the heading, the three parsed cards with their sections and image, and the
 * tap into the detail screen. It also checks the load-error heading when the page cannot be
 * reached.
 */
package com.aa.creditcardbonus.ui.secondWebPage.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.Screens;
import com.aa.creditcardbonus.ui.creditCardDetail.views.CreditCardDetailActivity;
import com.aa.creditcardbonus.ui.main.adapters.CreditCardAdapter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.models.Section;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubsite.StubSite;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondWebPageActivityTest {
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        StubSite.start();
        // Set before any activity is built, since loadReviewPage reads review.url when the load
        // begins and otherwise falls back to its built-in address.
        System.setProperty("review.url", StubSite.REVIEW_URL);
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void tearDown() {
        // Clearing review.url keeps one test's address, including the unreachable one, out of
        // other tests.
        System.clearProperty("review.url");
    }

    @Test
    public void showsTheReviewedCardsOfThePage() {
        SecondWebPageActivity activity = Robolectric.buildActivity(SecondWebPageActivity.class).setup().get();
        // setup() has started the presenter but the held fetch has not run yet, so the spinner
        // shows.
        assertEquals(View.VISIBLE, activity.spinKitView.getVisibility());
        background.runAll();
        // runAll performs the fetch and parse; idling the main looper then delivers the result to
        // the view.
        shadowOf(Looper.getMainLooper()).idle();
        List<CreditCard> cards = ((CreditCardAdapter) activity.creditCardRv.getAdapter()).getCards();

        assertEquals(View.GONE, activity.spinKitView.getVisibility());
        assertEquals("Credit Card Reviews", activity.titleTv.getText().toString());
        List<String> names = new ArrayList<>();
        for (CreditCard card : cards) {
            names.add(card.getName());
        }
        assertEquals(Arrays.asList("Cash Plus Card", "Travel Points Card", "Starter Card"), names);
        List<List<String>> sections = new ArrayList<>();
        for (Section section : cards.get(0).getSections()) {
            sections.add(section.getItems());
        }
        // The first review card is read into five sections; the first holds two values and the
        // rest one each.
        assertEquals(Arrays.asList(Arrays.asList("4.5", "star-4-5"), Arrays.asList("712"),
                Arrays.asList("$5,200"), Arrays.asList("$68,000"), Arrays.asList("41")), sections);
        assertEquals(StubSite.BASE + "img/teal.png", cards.get(0).getImageUrl());
    }

    @Test
    public void tapOnAReviewRowOpensThatCard() {
        SecondWebPageActivity activity = Screens.launchAndLoad(SecondWebPageActivity.class, background);

        // Row 2 is the third card, Starter Card. All five sections arriving through the intent
        // shows that the parcel keeps them.
        Screens.rows(activity.creditCardRv).get(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditCardDetailActivity.class.getName(), started.getComponent().getClassName());
        CreditCard card = started.getParcelableExtra("credit-card");
        assertEquals("Starter Card", card.getName());
        assertEquals(5, card.getSections().size());
    }

    @Test
    public void unreachableSiteShowsTheLoadErrorAndNoProgress() {
        // Port 1 on localhost refuses the connection, so the load fails.
        System.setProperty("review.url", "http://localhost:1/reviews.html");

        SecondWebPageActivity activity = Screens.launchAndLoad(SecondWebPageActivity.class, background);

        // A failed load leaves the heading on the load_error string, an empty adapter and the
        // spinner hidden.
        assertEquals(activity.getString(R.string.load_error), activity.titleTv.getText().toString());
        assertEquals(0, activity.creditCardRv.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.spinKitView.getVisibility());
    }
}
