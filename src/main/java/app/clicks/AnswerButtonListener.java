/*
 * Handles a tap on one of the four answer buttons of MathsActivity. It locks all four buttons,
 * compares the tapped button's text with the activity's current answer, updates the correct or
 * incorrect counter, colours the button and schedules NextQuestionRunnable on the activity's
 * handler. Each tap also stores an AnswerRecord through the view model's repository with an
 * InsertTask. The activity's vm and section fields must therefore be set before any answer is
 * tapped.
 */
package app.clicks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalravia.MathsActivity;
import com.jalravia.R;
import com.jalravia.Section;

import androidx.core.content.ContextCompat;
import model.AnswerRecord;
import viewmodel.ProgressViewModel;
import repository.ResultRepository;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AnswerButtonListener implements View.OnClickListener {
    public final MathsActivity activity;
    public final Button button;

    public AnswerButtonListener(MathsActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    public final void onClick(View view) {
        MathsActivity mathsActivity = this.activity;
        Intrinsics.checkNotNullParameter(mathsActivity, "this$0");
        // After these checks, all four answer buttons are made unclickable, so a second tap cannot
        // score the same question again while the delayed next question is pending.
        Intrinsics.checkNotNullParameter(button, "$button");
        ((Button) mathsActivity._$_findCachedViewById(R.id.firstButton)).setClickable(false);
        ((Button) mathsActivity._$_findCachedViewById(R.id.secondButton)).setClickable(false);
        ((Button) mathsActivity._$_findCachedViewById(R.id.thirdButton)).setClickable(false);
        ((Button) mathsActivity._$_findCachedViewById(R.id.fourthButton)).setClickable(false);
        // The match is by text: the int answer is turned into its decimal string, so a button
        // showing "12" matches answer 12.
        if (Intrinsics.areEqual(button.getText(), String.valueOf(mathsActivity.answer))) {
            mathsActivity.corrects++;
            button.setBackgroundColor(ContextCompat.getColor(mathsActivity, R.color.success));
            // A correct answer moves on after 200 ms; a wrong one waits 1000 ms so the revealed
            // answer can be read.
            mathsActivity.handler.postDelayed(new NextQuestionRunnable(mathsActivity), 200);
            ProgressViewModel progressViewModel = mathsActivity.vm;
            if (progressViewModel != null) {
                // The reward grows with the level: at level 2 a correct answer stores a score of
                // 5.
                int score = mathsActivity.level + 3;
                // The date is stored as month/day/year text, formatted in the device's default
                // locale.
                String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
                int level = mathsActivity.level;
                Section section = mathsActivity.section;
                if (section == null) {
                    // A null section means it was never set; this throws before any record is
                    // written.
                    Intrinsics.throwUninitializedPropertyAccessException("section");
                    throw null;
                }
                String sectionName = section.name();
                AnswerRecord answerRecord = new AnswerRecord(score, date, level, sectionName);
                ResultRepository repository = progressViewModel.repository;
                // The record goes to InsertTask with the repository's DAO; the return skips the
                // wrong-answer branch below.
                new ResultRepository.InsertTask(repository.dao).execute(answerRecord);
                return;
            } else {
                // A null vm throws only after the button is coloured and the next question is
                // scheduled, so the round still advances but nothing is recorded.
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
        }
        // Reached only when the text did not match: the counter, the error colour and the 'last'
        // view showing the right answer are set before the one-second wait.
        mathsActivity.incorrects++;
        button.setBackgroundColor(ContextCompat.getColor(mathsActivity, R.color.error));
        ((TextView) mathsActivity._$_findCachedViewById(R.id.last)).setText(String.valueOf(mathsActivity.answer));
        mathsActivity.handler.postDelayed(new NextQuestionRunnable(mathsActivity), 1000);
        ProgressViewModel progressViewModel2 = mathsActivity.vm;
        if (progressViewModel2 != null) {
            // The penalty grows with the level: at level 2 a wrong answer stores -5 - 2 = -7.
            int score = -5 - mathsActivity.level;
            String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
            int level = mathsActivity.level;
            Section section = mathsActivity.section;
            if (section == null) {
                Intrinsics.throwUninitializedPropertyAccessException("section");
                throw null;
            }
            String sectionName = section.name();
            AnswerRecord answerRecord = new AnswerRecord(score, date, level, sectionName);
            ResultRepository repository = progressViewModel2.repository;
            new ResultRepository.InsertTask(repository.dao).execute(answerRecord);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
    }
}
