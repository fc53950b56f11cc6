/*
 * Runs MainActivity against StubSite's deals page, with AsyncTask work held in a paused executor,
 * so each test chooses when the background load runs and when its result reaches the main thread.
 * The tests check the spinner, title and six rows, how fee and bonus are read from each card's
 * lines, the tap into the detail screen, and the empty list after a failed load.
 */
package com.aa.creditcardbonus.ui.main.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.Screens;
import com.aa.creditcardbonus.ui.creditCardDetail.views.CreditCardDetailActivity;
import com.aa.creditcardbonus.ui.main.adapters.CreditCardAdapter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;

import com.bumptech.glide.FreshGlide;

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
public class MainActivityTest {
    /**
     * Holds submitted AsyncTask work until runAll; each test gets its own, since JUnit builds a
     * new instance per test.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        StubSite.start();
        System.setProperty("deals.url", StubSite.DEALS_URL);
        // Overriding the executor before any activity is built makes every AsyncTask started later
        // land in background.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's address, including the unreachable one, out of
        // later tests.
        System.clearProperty("deals.url");
    }

    private static List<CreditCard> cards(MainActivity activity) {
        return ((CreditCardAdapter) activity.creditCardRv.getAdapter()).getCards();
    }

    @Test
    public void showsTheDealsOfThePage() throws Exception {
        FreshGlide.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before runAll the page has not been fetched, so the spinner is still showing.
        assertEquals(View.VISIBLE, activity.spinKitView.getVisibility());

        background.runAll();
        // One main-looper task already gives the adapter 4 cards. The full idle that follows
        // brings it to the 6 rows asserted below, so the cards reach the list in more than one
        // step.
        shadowOf(Looper.getMainLooper()).runOneTask();
        RecyclerView.Adapter adapter = activity.creditCardRv.getAdapter();
        assertEquals(4, adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.spinKitView.getVisibility());
        assertEquals(activity.getString(R.string.app_name), activity.titleTv.getText().toString());
        List<String> rows = new ArrayList<>();
        for (View row : Screens.rows(activity.creditCardRv)) {
            rows.add(Screens.card(row));
        }
        // The Intro Rewards and Student rows show that a card with no parsed fee or bonus hides
        // that block rather than showing it empty.
        assertEquals(Arrays.asList(
                "Sapphire Travel Card | $95 | 60,000",
                "Everyday Cash Card | $0 | $200",
                "Premium Miles Card | $450 | 75,000",
                "Intro Rewards Card | - | $150",
                "Student Card | - | -",
                "Hotel Nights Card | $49 | 40,000"), rows);

        // Glide draws the row's image from the page's image address.
        View image = Screens.rows(activity.creditCardRv).get(0).findViewById(R.id.card_iv);
        // navy.png's colour, which Glide's RGB_565 decoding keeps exactly.
        int navy = Color.rgb(24, 32, 123);
        Screens.waitFor(() -> Screens.draw(image).getPixel(image.getWidth() / 2, image.getHeight() / 2) == navy);
    }

    @Test
    public void readsEachCardByTheRulesOfTheDealsPage() {
        // launchAndLoad runs the held fetch and idles the main looper, so the adapter holds every
        // parsed card before the checks.
        List<CreditCard> cards = cards(Screens.launchAndLoad(MainActivity.class, background));

        CreditCard sapphire = cards.get(0);
        assertEquals(StubSite.BASE + "img/navy.png", sapphire.getImageUrl());
        assertEquals(Arrays.asList("60,000 bonus points after you spend $4,000 in the first 3 months",
                "10,000 more points after a purchase by an authorized user", "2x points on travel and dining"),
                sapphire.getSections().get(0).getItems());
        assertEquals(Arrays.asList("$95 annual fee, waived the first year"), sapphire.getSections().get(1).getItems());
        // The first number before the comma is the fee; a later "after ... purchase" line keeps
        // the first bonus.
        assertEquals("$95", sapphire.getAnnualFee());
        assertEquals("60,000", sapphire.getSignupBonus());
        // "No annual fee": no digits and a "no" make a free card; "after ... purchases" is a bonus.
        assertEquals("$0", cards.get(1).getAnnualFee());
        assertEquals("$200", cards.get(1).getSignupBonus());
        // "not waived" is a fee line without "annual".
        assertEquals("$450", cards.get(2).getAnnualFee());
        // "Waived the first year, then $99": only the text before the comma counts, and it has
        // no number and no "no".
        assertNull(cards.get(3).getAnnualFee());
        // Lines with neither rule leave both unset.
        assertNull(cards.get(4).getAnnualFee());
        assertNull(cards.get(4).getSignupBonus());
    }

    @Test
    public void tapOnARowOpensThatCard() {
        MainActivity activity = Screens.launchAndLoad(MainActivity.class, background);

        // Row 1 is the second card, Everyday Cash Card. Its $0 fee shows that the parcel carried
        // the parsed fields, not only the name.
        Screens.rows(activity.creditCardRv).get(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreditCardDetailActivity.class.getName(), started.getComponent().getClassName());
        CreditCard card = started.getParcelableExtra("credit-card");
        assertEquals("Everyday Cash Card", card.getName());
        assertEquals("$0", card.getAnnualFee());
    }

    @Test
    public void unreachableSiteLeavesAnEmptyListAndNoLoading() {
        // Nothing listens on port 1 of localhost, so the connection fails and the load ends
        // without cards.
        System.setProperty("deals.url", "http://localhost:1/hot-deals.html");

        MainActivity activity = Screens.launchAndLoad(MainActivity.class, background);

        assertEquals(0, activity.creditCardRv.getAdapter().getItemCount());
        // The spinner must be hidden on failure too, not only after a successful parse.
        assertEquals(View.GONE, activity.spinKitView.getVisibility());
    }
}
