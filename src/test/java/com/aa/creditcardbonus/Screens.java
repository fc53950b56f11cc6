package com.aa.creditcardbonus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start command do as the host: run the app's background work, lay out
 * its lists and read or draw what a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    /** Launches an activity, runs its held AsyncTask, then delivers the result on the main thread. */
    public static <T extends Activity> T launchAndLoad(Class<T> type, PausedExecutorService background) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // The held task must finish on the background executor first; only then can idling the
        // main looper deliver its onPostExecute.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper in short steps, as time passes on a phone, until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition gets 20 seconds of real time.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // Advancing the paused looper by 20 ms lets messages posted with a delay come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen");
            }
            // A real sleep gives threads outside the looper, such as Glide's, time to post their
            // results.
            Thread.sleep(20);
        }
    }

    /** Lays the list out tall enough for every row and returns the rows in adapter order. */
    public static List<View> rows(RecyclerView list) {
        // A RecyclerView creates rows only for the space it has. A height of 10000 px gives every
        // row of these lists a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** A card as a row or the detail screen shows it: "name | fee | bonus", "-" for a hidden block. */
    public static String card(View root) {
        return ((TextView) root.findViewById(R.id.card_name_tv)).getText()
                + " | " + shown(root, R.id.amount_tv, R.id.annual_fee_layout)
                + " | " + shown(root, R.id.signup_bonus_tv, R.id.signup_bonus_layout);
    }

    private static String shown(View row, int textId, int blockId) {
        View block = row.findViewById(blockId);
        // Visibility decides, not the text, so a hidden block with leftover text still reads as
        // "-".
        return block.getVisibility() == View.VISIBLE
                ? ((TextView) row.findViewById(textId)).getText().toString() : "-";
    }

    /** Draws a view as the screen would and returns it as a picture. */
    public static Bitmap draw(View view) {
        // The view must be laid out first, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
