package app.clicks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalravia.R;
import com.jalravia.TwoPlayersActivity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scores one two-player tap for the player who made it: a right answer is a point, kept in
 * corrects for player one and in incorrects for player two.
 */
public final class AnswerClickListener implements View.OnClickListener {
    private static final int[] BUTTONS = {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton,
            R.id.firstButton2, R.id.secondButton2, R.id.thirdButton2, R.id.fourthButton2};

    public final TwoPlayersActivity activity;
    public final Button button;
    public final boolean firstPlayer;

    public AnswerClickListener(TwoPlayersActivity activity, Button button, boolean firstPlayer) {
        this.activity = activity;
        this.button = button;
        this.firstPlayer = firstPlayer;
    }

    public final void onClick(View view) {
        TwoPlayersActivity twoPlayersActivity = this.activity;
        // Throws NullPointerException if the listener was built without an activity, before any
        // button is locked.
        Intrinsics.checkNotNullParameter(twoPlayersActivity, "this$0");
        // The first tap locks all eight answers, so the other player cannot answer this question.
        for (int id : BUTTONS) {
            twoPlayersActivity.findViewById(id).setClickable(false);
        }
        // The tapped button's text must equal the string form of result exactly for the tap to
        // score.
        String answer = String.valueOf(twoPlayersActivity.result);
        if (Intrinsics.areEqual(this.button.getText(), answer)) {
            if (this.firstPlayer) {
                twoPlayersActivity.corrects++;
            } else {
                twoPlayersActivity.incorrects++;
            }
            this.button.setBackgroundColor(ContextCompat.getColor(twoPlayersActivity, R.color.success));
        } else {
            this.button.setBackgroundColor(ContextCompat.getColor(twoPlayersActivity, R.color.error));
        }
        ((TextView) twoPlayersActivity.findViewById(R.id.last)).setText(answer);
        ((TextView) twoPlayersActivity.findViewById(R.id.last2)).setText(answer);
        // Both players get a second to read the answer before the next move.
        twoPlayersActivity.handler.postDelayed(twoPlayersActivity::nextMove, 1000);
    }
}
