package com.jalravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What the screen tests share: reading the screens, tapping them and waiting for stored answers. */
final class Screens {
    /**
     * The first player's buttons. Index i here and in BUTTONS2 must show the same answer.
     */
    static final int[] BUTTONS = {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton};
    static final int[] BUTTONS2 = {R.id.firstButton2, R.id.secondButton2, R.id.thirdButton2, R.id.fourthButton2};

    private Screens() {
    }

    static void idle() {
        // This runs only the tasks already due and does not move the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int color(View view) {
        // This throws ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The answer worked out from the numbers and the operator that the question shows. */
    static int worked(Activity round) {
        int first = Integer.parseInt(text(round, R.id.first));
        int second = Integer.parseInt(text(round, R.id.second));
        switch (text(round, R.id.operator)) {
            case "+": return first + second;
            case "-": return first - second;
            case "x": return first * second;
            // "%" is the shown sign for division. An exact division is required, so the integer
            // quotient is the answer.
            case "%":
                assertEquals("an even division", 0, first % second);
                return first / second;
            // The power question squares the first number and ignores the second.
            case "^": return first * first;
            default:
                // Any other operator is taken as a root of the second number. Rounding keeps a
                // sqrt such as 6.9999… from truncating to 6.
                int root = (int) Math.round(Math.sqrt(second));
                assertEquals("a square under the root", second, root * root);
                return root;
        }
    }

    /** The first of the buttons that shows the answer, or that does not. */
    static Button button(Activity round, int answer, boolean right, int[] ids) {
        for (int id : ids) {
            Button button = round.findViewById(id);
            // The comparison against right picks a matching button or a non-matching one with the
            // same loop.
            if (button.getText().toString().equals(String.valueOf(answer)) == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer on the buttons");
    }

    /** A finger's tap: unlike performClick, it does nothing on a view that is not clickable. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A click needs both DOWN and UP, inside the view at (1, 1).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Waits for the insert tasks queued so far, then delivers the totals they posted. */
    static void awaitInserts() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks in order, so this latch opens only after every insert
        // queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The totals are posted to the main looper and are delivered only by this idle.
        idle();
    }
}
