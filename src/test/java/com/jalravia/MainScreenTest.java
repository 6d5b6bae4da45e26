/*
 * Drives the main screen and the level screen under Robolectric and follows intents through
 * shadowOf(...).getNextStartedActivity instead of starting activities. It covers the mode toggle
 * and its analytics events, the section positions sent to ChooseLevelActivity, the rounds that
 * level buttons start with a Section or Mode name, level 7 with and without a loaded rewarded ad,
 * the rate dialog when no store app exists, and the profile button. Several steps call idle before
 * asserting on work that finishes later.
 */
package com.jalravia;

import static com.jalravia.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final int[] SECTIONS = {R.id.addition, R.id.subtraction, R.id.division, R.id.square,
            R.id.squareRoot, R.id.multiplication, R.id.random};
    private static final int[] LEVELS = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6};

    private static MainActivity main() {
        // setup runs create, start and resume, so every listener and the ad initialisation are in
        // place before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(); // delivers the ad stand-in's initialisation to AdInitListener, which throws on a null status
        return main;
    }

    /** The level screen as the main screen opens it for a section; not resumed, so no ad has loaded. */
    private static ChooseLevelActivity levels(boolean twoPlayers, int section) {
        MainActivity main = main();
        // Only the two-player toggle needs a click, because the screen starts in one-player mode.
        if (twoPlayers) {
            main.findViewById(R.id.two_players).performClick();
        }
        main.findViewById(section).performClick();
        // The level screen gets the intent the main screen queued, so it sees the same SECTION and
        // ONE_PLAYER extras.
        return Robolectric.buildActivity(ChooseLevelActivity.class, shadowOf(main).getNextStartedActivity()).create().get();
    }

    /**
     * Buttons are compared by solid fill colour. The cast fails if a background is not a
     * GradientDrawable.
     */
    private static int fill(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /**
     * Here SECTION is the enum name as a string, unlike the int SECTION on the intent for the
     * level screen.
     */
    private static void assertRound(Class<?> round, int level, String section, Intent intent) {
        assertEquals(round.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getIntExtra("LEVEL", 0));
        assertEquals(section, intent.getStringExtra("SECTION"));
    }

    /**
     * Lets the rewarded ad load complete, then expects level 7 to open a dialog titled see_cat
     * instead of starting a round.
     */
    private static AlertDialog askForLevelSeven(ChooseLevelActivity levels) {
        idle();
        assertNotNull("the stand-in delivered a rewarded ad", levels.rewardedAd);
        levels.findViewById(R.id.level7).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(levels.getString(R.string.see_cat),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void startsInOnePlayerModeAndTheModeViewsSelectOneAndLogIt() {
        MainActivity main = main();
        // The grey fill marks the selected mode, and the plain fill the other one.
        int grey = fill(main.getDrawable(R.drawable.rounded_button_grey));
        int normal = fill(main.getDrawable(R.drawable.rounded_button));
        View one = main.findViewById(R.id.one_player);
        View two = main.findViewById(R.id.two_players);
        assertTrue(main.onePlayerSelected);
        assertEquals(grey, fill(one.getBackground()));

        two.performClick();
        assertFalse(main.onePlayerSelected);
        assertEquals(grey, fill(two.getBackground()));
        assertEquals(normal, fill(one.getBackground()));
        one.performClick();
        assertTrue(main.onePlayerSelected);
        assertEquals(grey, fill(one.getBackground()));
        assertEquals(normal, fill(two.getBackground()));
        // The list holds exactly two events in click order, so the starting one-player state logs
        // nothing.
        List<String> events = ShadowLog.getLogsForTag("AnalyticsTracker").stream().map(log -> log.msg)
                .collect(Collectors.toList());
        assertEquals(Arrays.asList("TWO_PLAYERS", "ONE_PLAYERS"), events);
    }

    @Test
    public void eachSectionOpensTheLevelScreenForItsPositionKeepingTheMode() {
        MainActivity main = main();
        main.findViewById(R.id.two_players).performClick();
        // Example: position 3 clicks R.id.division and expects SECTION 3, which the level screen
        // maps to index 2, that is Section.division or Mode.DIVISION.
        for (int position = 1; position <= 7; position++) {
            main.findViewById(SECTIONS[position - 1]).performClick();
            // Each click queues one intent, and getNextStartedActivity removes it, so every pass
            // reads its own intent.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ChooseLevelActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(position, intent.getIntExtra("SECTION", 0));
            // The two-player choice made before the loop holds for every section.
            assertFalse(intent.getBooleanExtra("ONE_PLAYER", true));
        }
    }

    @Test
    public void levelsOneToSixStartTheOnePlayerRoundWithTheSectionsName() {
        // squareRoot is position 5, and Section.squareRoot has the name "squareRoot".
        ChooseLevelActivity levels = levels(false, R.id.squareRoot);
        // Level 5 calls startLevel directly and the rest go through listeners. All are expected to
        // produce the same intent shape.
        for (int level = 1; level <= 6; level++) {
            levels.findViewById(LEVELS[level - 1]).performClick();
            assertRound(MathsActivity.class, level, "squareRoot", shadowOf(levels).getNextStartedActivity());
        }
    }

    @Test
    public void aTwoPlayerSectionCarriesItsModeToTheRound() {
        ChooseLevelActivity levels = levels(true, R.id.subtraction);
        levels.findViewById(R.id.level5).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        // Two-player rounds get the upper-case Mode name instead of the Section name.
        assertRound(TwoPlayersActivity.class, 5, "SUBTRACTION", intent);
        // setup runs the round's onCreate, which reads SECTION back as Mode.SUBTRACTION, and the
        // operator view then shows "-".
        TwoPlayersActivity round = Robolectric.buildActivity(TwoPlayersActivity.class, intent).setup().get();
        assertEquals(Mode.SUBTRACTION, round.getSection());
        assertEquals("-", Screens.text(round, R.id.operator));
    }

    @Test
    public void levelSevenStartsAtOnceBeforeAnAdHasLoaded() {
        // Nothing has run idle here, so rewardedAd is still null and level 7 starts the round at
        // once.
        ChooseLevelActivity levels = levels(false, R.id.division);
        levels.findViewById(R.id.level7).performClick();
        assertRound(MathsActivity.class, 7, "division", shadowOf(levels).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withALoadedAdLevelSevenAsksFirstAndTheRewardStartsIt() {
        ChooseLevelActivity levels = levels(false, R.id.division);
        AlertDialog dialog = askForLevelSeven(levels);
        // The reward arrives later, so idle runs before the dialog and the started round are
        // checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertRound(MathsActivity.class, 7, "division", shadowOf(levels).getNextStartedActivity());
    }

    @Test
    public void theLevelSevenDialogsNoOnlyClosesIt() {
        ChooseLevelActivity levels = levels(false, R.id.division);
        AlertDialog dialog = askForLevelSeven(levels);
        // The negative button only dismisses the dialog and queues no round.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(levels).getNextStartedActivity());
    }

    @Test
    public void theRateDialogStaysOpenWithoutAStoreAppAndCancelClosesIt() {
        MainActivity main = main();
        // As on a device: an intent that no app handles fails to start.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no store app the start fails, so the dialog is expected to stay open and no
        // activity is queued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Cancel is the builder's negative button, so it closes the dialog normally.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theProfileViewOpensTheProfile() {
        MainActivity main = main();
        main.findViewById(R.id.profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
