/*
 * Drives the one-player round under Robolectric. Each test builds MathsActivity from the LEVEL and
 * SECTION extras the level screen sends, and taps answer buttons found through Screens. It then
 * advances the main looper's clock past the 200 ms delay after a right answer or the 1000 ms delay
 * after a wrong one. Tests that check stored answers call awaitInserts before reading the toolbar,
 * the profile or the answer_record table. The play helper runs all fifteen questions and returns
 * the intent that opens the results.
 */
package com.jalravia;

import static com.jalravia.Screens.BUTTONS;
import static com.jalravia.Screens.awaitInserts;
import static com.jalravia.Screens.button;
import static com.jalravia.Screens.color;
import static com.jalravia.Screens.idle;
import static com.jalravia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import model.AnswerRecord;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import repository.ResultRepository;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerRoundTest {

    /** The view-model factory keeps the first Application it is given; each test has its own. */
    @Before
    public void forgetTheLastTestsApplication() throws Exception {
        // Setting the static field to null, with a null receiver, makes the next request build a
        // new factory around this test's Application. Without it, view models would get a previous
        // test's Application.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A round as the level screen starts it. */
    private static MathsActivity round(Section section, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathsActivity.class)
                .putExtra("LEVEL", level).putExtra("SECTION", section.name());
        return Robolectric.buildActivity(MathsActivity.class, intent).setup().get();
    }

    private static Button answer(MathsActivity round, boolean right) {
        return button(round, round.answer, right, BUTTONS);
    }

    private static void waitMs(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Plays the fifteen questions, the first `wrong` of them wrong, checking the counter on the way. */
    private static Intent play(MathsActivity round, int wrong) {
        // Runs the tasks already posted, among them the ad load that arrives after onCreate, so
        // the interstitial is present before the first tap.
        idle();
        assertNotNull("the interstitial stand-in has loaded", round.getInterstitialAd());
        for (int question = 1; question <= 15; question++) {
            assertEquals(question + "/15", text(round, R.id.movements));
            answer(round, question > wrong).performClick();
            // One second covers both the 200 ms wait after a right answer and the 1000 ms wait
            // after a wrong one.
            waitMs(1000);
        }
        Intent results = shadowOf(round).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(15 - wrong, results.getIntExtra("CORRECTS", -1));
        assertEquals(wrong, results.getIntExtra("INCORRECTS", -1));
        assertTrue(round.isFinishing());
        return results;
    }

    @Test
    public void everySectionAndLevelAsksAQuestionWhoseAnswerIsOnAButton() {
        for (Section section : Section.values()) {
            for (int level = 1; level <= 7; level++) {
                MathsActivity round = round(section, level);
                assertEquals("1/15", text(round, R.id.movements));
                // Compares the stored answer with the one worked out from the shown numbers and
                // operator; the message names the section and level that failed.
                assertEquals(section + " " + level, Screens.worked(round), round.answer);
                // Called only for its assertion, which fails if no button shows the answer;
                // nothing is tapped.
                answer(round, true);
            }
        }
    }

    @Test
    public void aRightTapCountsAndMovesOnAfter200Ms() {
        MathsActivity round = round(Section.multiplication, 3);
        Button right = answer(round, true);
        right.performClick();
        assertEquals(1, round.corrects);
        assertEquals(round.getColor(R.color.success), color(right));
        // At 199 ms the move to the next question has not run; one more millisecond makes it due.
        waitMs(199);
        assertEquals("1/15", text(round, R.id.movements));
        waitMs(1);
        assertEquals("2/15", text(round, R.id.movements));
    }

    @Test
    public void aWrongTapShowsTheAnswerAndMovesOnAfterASecond() {
        MathsActivity round = round(Section.subtraction, 4);
        int answer = round.answer;
        Button wrong = answer(round, false);
        wrong.performClick();
        assertEquals(1, round.incorrects);
        assertEquals(round.getColor(R.color.error), color(wrong));
        assertEquals(String.valueOf(answer), text(round, R.id.last));
        waitMs(999);
        assertEquals("1/15", text(round, R.id.movements));
        waitMs(1);
        assertEquals("2/15", text(round, R.id.movements));
        assertEquals("?", text(round, R.id.last));
    }

    @Test
    public void aSecondTapOnTheSameQuestionIsNotScored() {
        MathsActivity round = round(Section.addition, 1);
        Button right = answer(round, true);
        Button wrong = answer(round, false);
        // Screens.tap sends touch events, which a button ignores once the first answer has made it
        // unclickable. It only runs tasks that are due now, so the 200 ms move to the next
        // question never runs between these taps.
        Screens.tap(right);
        Screens.tap(wrong);
        Screens.tap(right);
        assertEquals(1, round.corrects);
        assertEquals(0, round.incorrects);
    }

    @Test
    public void eachAnswerStoresADatedRecordAndTheToolbarFollowsTheStoredPoints() throws Exception {
        MathsActivity round = round(Section.division, 2);
        answer(round, true).performClick();
        awaitInserts();
        // The toolbar shows the sum of the stored scores; a right division answer at level 2
        // stores 5.
        assertEquals("5 points", text(round, R.id.txtToolbar));
        waitMs(200);
        answer(round, false).performClick();
        awaitInserts();
        // The wrong answer stored -7, so the total becomes 5 + (-7) = -2.
        assertEquals("-2 points", text(round, R.id.txtToolbar));

        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        try (Cursor rows = round.vm.repository.dao.getReadableDatabase()
                .rawQuery("SELECT score, date, level, section FROM answer_record ORDER BY id", null)) {
            // Rows come back in insert order by id, exactly two of them, each with the round's
            // level and section name.
            for (int score : new int[] {5, -7}) {
                assertTrue(rows.moveToNext());
                assertEquals(score, rows.getInt(0));
                assertEquals(today, rows.getString(1));
                assertEquals(2, rows.getInt(2));
                assertEquals("division", rows.getString(3));
            }
            assertFalse(rows.moveToNext());
        }
    }

    @Test
    public void withAnOddRightCountTheResultsOpenWithoutTheInterstitial() {
        MathsActivity round = round(Section.random, 5);
        // No wrong answers gives fifteen right, an odd count, so the results open without the ad
        // and the activity still holds it.
        play(round, 0);
        assertNotNull("not shown", round.getInterstitialAd());
    }

    @Test
    public void withAnEvenRightCountTheResultsOpenOnceTheInterstitialIsDismissed() {
        MathsActivity round = round(Section.square, 6);
        // One wrong answer leaves fourteen right, an even count. The ad is shown and dismissed
        // within the last second's wait, then the results open and the activity no longer holds an
        // ad.
        play(round, 1);
        assertNull("shown and dismissed", round.getInterstitialAd());
    }

    @Test
    public void theProfileShowsTheStoredTotalsAndFollowsNewAnswers() throws Exception {
        MathsActivity round = round(Section.addition, 1);
        answer(round, true).performClick();
        waitMs(200);
        answer(round, false).performClick();
        awaitInserts();

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        idle();
        assertEquals("-2 points", text(profile, R.id.points));
        assertEquals("Corrects: 1", text(profile, R.id.corrects));
        assertEquals("Incorrects: 1", text(profile, R.id.incorrects));
        // A record inserted straight through the repository, not from a round, must still reach
        // the open profile.
        new ResultRepository.InsertTask(profile.vm.repository.dao).execute(new AnswerRecord(-8, "12/12/2026", 3, "square"));
        awaitInserts();
        // -2 + (-8) = -10. The negative score counts as one more incorrect, while corrects stays
        // at 1.
        assertEquals("-10 points", text(profile, R.id.points));
        assertEquals("Corrects: 1", text(profile, R.id.corrects));
        assertEquals("Incorrects: 2", text(profile, R.id.incorrects));
    }
}
