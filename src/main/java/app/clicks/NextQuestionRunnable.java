/*
 * Runnable that AnswerButtonListener posts to MathsActivity's handler; when it runs it calls
 * nextQuestion, so the delay chosen when posting sets the pause.
 */
package app.clicks;

import com.jalravia.MathsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NextQuestionRunnable implements Runnable {
    public final MathsActivity activity;

    public final void run() {
        MathsActivity mathsActivity = this.activity;
        Intrinsics.checkNotNullParameter(mathsActivity, "this$0");
        mathsActivity.nextQuestion();
    }

    public NextQuestionRunnable(MathsActivity mathsActivity) {
        this.activity = mathsActivity;
    }
}
