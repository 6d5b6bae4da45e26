/*
 * Exercises the two-player round and the results screen under Robolectric. Round tests build
 * TwoPlayersActivity from LEVEL and SECTION extras. They tap buttons on player one's half
 * (BUTTONS) or player two's (BUTTONS2) and advance the main looper one second per move. The
 * corrects field holds player one's points and incorrects holds player two's. Other tests build
 * SuccessActivity from hand-made intents to check its two layouts and where its repeat and home
 * buttons lead.
 */
package com.jalravia;

import static com.jalravia.Screens.BUTTONS;
import static com.jalravia.Screens.BUTTONS2;
import static com.jalravia.Screens.button;
import static com.jalravia.Screens.color;
import static com.jalravia.Screens.idle;
import static com.jalravia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayersRoundTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Takes the intent as given, so a test can leave out extras such as SECTION.
     */
    private static TwoPlayersActivity round(Intent intent) {
        return Robolectric.buildActivity(TwoPlayersActivity.class, intent).setup().get();
    }

    private static TwoPlayersActivity round(Mode mode, int level) {
        return round(intent(TwoPlayersActivity.class).putExtra("LEVEL", level).putExtra("SECTION", mode.name()));
    }

    private static SuccessActivity results(Intent intent) {
        return Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
    }

    /**
     * One second is enough for a right tap's move to the next question, as the player-one test
     * shows.
     */
    private static void nextMove() {
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void everyModeAndLevelShowsBothPlayersTheSameQuestionAndAnswers() {
        for (Mode mode : Mode.values()) {
            for (int level = 1; level <= 7; level++) {
                TwoPlayersActivity round = round(mode, level);
                // Unlike the one-player round, the counter starts at 0/5 and counts finished
                // moves.
                assertEquals("0/5", text(round, R.id.movements));
                assertEquals("0/5", text(round, R.id.movements2));
                assertEquals(text(round, R.id.first), text(round, R.id.first2));
                assertEquals(text(round, R.id.second), text(round, R.id.second2));
                // Both halves must list the same labels in the same order.
                for (int i = 0; i < 4; i++) {
                    assertEquals(text(round, BUTTONS[i]), text(round, BUTTONS2[i]));
                }
                // Only the first half's operator is read; the result must match the question
                // worked out from its numbers.
                assertEquals(mode + " " + level, Screens.worked(round), round.result);
                // Fails if no button on player one's half shows the result; nothing is tapped.
                button(round, round.result, true, BUTTONS);
            }
        }
    }

    @Test
    public void aRightTapByPlayerOneLocksEveryAnswerAndScoresForPlayerOne() {
        TwoPlayersActivity round = round(Mode.MULTIPLICATION, 2);
        Button right = button(round, round.result, true, BUTTONS);
        right.performClick();
        assertEquals(1, round.corrects);
        assertEquals(0, round.incorrects);
        assertEquals(round.getColor(R.color.success), color(right));
        // After one right answer every button on both halves is unclickable, so neither player can
        // score again on this question.
        for (int id : BUTTONS) {
            assertFalse(round.findViewById(id).isClickable());
        }
        for (int id : BUTTONS2) {
            assertFalse(round.findViewById(id).isClickable());
        }
        assertEquals(String.valueOf(round.result), text(round, R.id.last));
        assertEquals(String.valueOf(round.result), text(round, R.id.last2));
        nextMove();
        assertEquals("1/5", text(round, R.id.movements));
        // The next question makes player two's buttons clickable again.
        assertTrue(round.findViewById(R.id.firstButton2).isClickable());
    }

    @Test
    public void aRightTapByPlayerTwoScoresForPlayerTwo() {
        TwoPlayersActivity round = round(Mode.DIVISION, 3);
        button(round, round.result, true, BUTTONS2).performClick();
        assertEquals(0, round.corrects);
        // A point for player two is kept in incorrects, not corrects.
        assertEquals(1, round.incorrects);
    }

    @Test
    public void aWrongTapScoresNothingAndShowsTheAnswer() {
        TwoPlayersActivity round = round(Mode.POWER, 4);
        Button wrong = button(round, round.result, false, BUTTONS2);
        wrong.performClick();
        // A wrong tap adds to neither player's count and still shows the answer on the tapper's
        // half.
        assertEquals(0, round.corrects + round.incorrects);
        assertEquals(round.getColor(R.color.error), color(wrong));
        assertEquals(String.valueOf(round.result), text(round, R.id.last2));
    }

    @Test
    public void afterFiveMovesTheResultsShowBothPlayersScores() {
        TwoPlayersActivity round = round(Mode.ALL, 5);
        // Delivers the interstitial load posted at start-up before the moves begin.
        idle();
        for (int move = 0; move < 5; move++) {
            // Moves 0 to 2 are won by player one and moves 3 and 4 by player two, giving the 3 to
            // 2 result checked on the results screen.
            button(round, round.result, true, move < 3 ? BUTTONS : BUTTONS2).performClick();
            nextMove();
        }
        assertEquals("5/5", text(round, R.id.movements));
        Intent intent = shadowOf(round).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("MULTIPLAYER", false));
        SuccessActivity results = results(intent);
        // With MULTIPLAYER set, the results screen uses its corrects and incorrects fields for the
        // two players' scores.
        assertEquals("Player 1: 3", text(results, R.id.correctsTxt));
        assertEquals("Player 2: 2", text(results, R.id.incorrectsTxt));
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheResults() {
        TwoPlayersActivity round = round(Mode.ADDITION, 1);
        // Lets the ad loaded at start-up arrive first, so it does not take the place of the ad set
        // below.
        idle();
        round.setInterstitialAd(new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                // Reports the failure at once, without the shown and dismissed calls, through the
                // callback the round registered on the ad.
                getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        for (int move = 0; move < 5; move++) {
            button(round, round.result, true, BUTTONS).performClick();
            nextMove();
        }
        // The results still open, from the failure callback alone.
        Intent intent = shadowOf(round).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aOnePlayerResultShowsCorrectsAndIncorrects() {
        // Without MULTIPLAYER the same fields carry labelled corrects and incorrects.
        SuccessActivity results = results(intent(SuccessActivity.class).putExtra("CORRECTS", 12).putExtra("INCORRECTS", 3));
        assertEquals("Corrects: 12", text(results, R.id.correctsTxt));
        assertEquals("Incorrects: 3", text(results, R.id.incorrectsTxt));
    }

    @Test
    public void repeatStartsTheSameLevelAndSectionInTheSameKindOfRound() {
        // The two-player intent sets MULTIPLAYER and a Mode name; the one-player intent leaves
        // MULTIPLAYER out.
        Intent two = intent(SuccessActivity.class).putExtra("MULTIPLAYER", true).putExtra("LEVEL", 3).putExtra("SECTION", "POWER");
        Intent one = intent(SuccessActivity.class).putExtra("LEVEL", 6).putExtra("SECTION", "squareRoot");
        for (Intent given : new Intent[] {two, one}) {
            SuccessActivity results = results(given);
            results.findViewById(R.id.repeat).performClick();
            Intent again = shadowOf(results).getNextStartedActivity();
            // MULTIPLAYER alone decides which round repeats; the level and the section string are
            // passed on unchanged.
            Class<?> kind = given == two ? TwoPlayersActivity.class : MathsActivity.class;
            assertEquals(kind.getName(), again.getComponent().getClassName());
            assertEquals(given.getIntExtra("LEVEL", 0), again.getIntExtra("LEVEL", 0));
            assertEquals(given.getStringExtra("SECTION"), again.getStringExtra("SECTION"));
            assertTrue(results.isFinishing());
        }
    }

    @Test
    public void homeReturnsToTheMainScreenOnAFreshTask() {
        SuccessActivity results = results(intent(SuccessActivity.class));
        results.findViewById(R.id.home).performClick();
        Intent home = shadowOf(results).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, clearing the back stack so the main screen starts a
        // new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(results.isFinishing());
    }

    @Test
    public void aMissingSectionFallsBackToAddition() {
        // With no SECTION extra at all, the round must fall back to ADDITION and show its plus
        // sign.
        TwoPlayersActivity round = round(intent(TwoPlayersActivity.class).putExtra("LEVEL", 2));
        assertEquals(Mode.ADDITION, round.getSection());
        assertEquals("+", text(round, R.id.operator));
    }
}
