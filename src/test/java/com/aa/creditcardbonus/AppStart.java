/*
 * One test drives the whole run. It starts the local server and picks the page addresses. Then,
 * for each launcher activity, it waits for the load, saves the screen, prints the rows and can tap
 * one. showDetail and save reuse Screens for waiting, layout and drawing.
 */
package com.aa.creditcardbonus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aa.creditcardbonus.ui.creditCardDetail.views.CreditCardDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import stubsite.StubSite;

/**
 * The start command (mvn -B test -Dtest=AppStart): does the host's part of a phone under
 * Robolectric. It starts each launcher entry of the manifest against the stand-in site (unless
 * deals.url or review.url is given), waits for the load, prints what the screen shows and saves
 * it as target/NAME.png. With -Dtap=N it taps row N and shows the detail screen that the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubSite.start();
        // Addresses given on the command line are kept; only missing ones point at StubSite.
        if (System.getProperty("deals.url") == null) {
            System.setProperty("deals.url", StubSite.DEALS_URL);
        }
        if (System.getProperty("review.url") == null) {
            System.setProperty("review.url", StubSite.REVIEW_URL);
        }
        // Setting the package limits the query to the app's own launcher entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            // setup() takes the activity through create, start and resume, so its views exist
            // before they are looked up.
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            View progress = activity.findViewById(R.id.progress_view);
            // The load counts as done once the spinner stops being VISIBLE. Each launcher layout
            // needs a progress_view, or this lambda throws on a null view.
            Screens.waitFor(() -> progress.getVisibility() != View.VISIBLE);
            String name = activity.getClass().getSimpleName();
            save(activity, name);
            System.out.println("== " + name + ": " + ((TextView) activity.findViewById(R.id.title_tv)).getText());
            RecyclerView list = activity.findViewById(R.id.credit_card_rv);
            // Screens.rows lays the list out tall, so every card gets a row to print and tap, not
            // only those a real screen would fit.
            List<View> rows = Screens.rows(list);
            for (int n = 0; n < rows.size(); n++) {
                System.out.println("[" + n + "] " + Screens.card(rows.get(n)));
            }
            if (System.getProperty("tap") != null) {
                // tap is a zero-based row index. A number beyond the rows ends the run with an
                // IndexOutOfBoundsException, and a non-number ends it with a
                // NumberFormatException.
                rows.get(Integer.parseInt(System.getProperty("tap"))).performClick();
                // The click only records the started intent; it is replayed here to build the
                // detail screen.
                showDetail(shadowOf(activity).getNextStartedActivity(), name + "-detail");
            }
        }
    }

    private static void showDetail(Intent intent, String file) throws Exception {
        CreditCardDetailActivity detail = Robolectric.buildActivity(CreditCardDetailActivity.class, intent).setup().get();
        // The detail screen is saved only after Glide has put a drawable into the card image.
        Screens.waitFor(() -> ((ImageView) detail.findViewById(R.id.card_iv)).getDrawable() != null);
        save(detail, file);
        System.out.println("== detail: " + Screens.card(detail.findViewById(android.R.id.content)));
        for (View row : Screens.rows((RecyclerView) detail.findViewById(R.id.card_features_rv))) {
            System.out.println("  - " + ((TextView) row).getText());
        }
    }

    /** Lets Glide's images arrive, then saves a picture of the whole screen. */
    private static void save(Activity activity, String name) throws Exception {
        // A fixed 1.5 s of wall time, spent idling the main looper, gives pending images time to
        // be delivered before the drawing.
        long until = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        // FileOutputStream creates no directories, so target must already exist, as it does under
        // a Maven build.
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Screens.draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
