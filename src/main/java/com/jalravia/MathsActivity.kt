/*
 * Runs a multiple-choice arithmetic quiz of 15 questions for one section and level taken from the
 * launching intent. onCreate reads those extras and calls nextQuestion for the first question.
 * Each question fills firstNumber, secondNumber and answer through a per-section generator, then
 * places answer on one of four buttons beside nearby wrong values and attaches an
 * AnswerButtonListener to each button. On the sixteenth call nextQuestion ends the quiz:
 * openSuccess hands the totals to SuccessActivity, possibly after an interstitial ad. This file
 * never increments corrects or incorrects; it only reads them.
 */
package com.jalravia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.clicks.AnswerButtonListener
import app.clicks.InterstitialLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import ui.ListenerHost
import viewmodel.ProgressViewModel

class MathsActivity : ListenerHost() {

    /**
     * Gives access to the repository's dao, whose points query feeds the toolbar.
     */
    lateinit var vm: ProgressViewModel

    /**
     * These are the operands shown in the first and second text views. Each generator overwrites
     * both, except square, which sets only firstNumber, and square root, which sets only
     * secondNumber.
     */
    var firstNumber = 0
    var secondNumber = 0
    /**
     * The value the correct button shows, recomputed by the generator for every question.
     */
    @JvmField
    var answer = 0
    /**
     * Difficulty from the LEVEL extra. The generators have branches only for 1 to 7, so any other
     * value keeps the operands from the previous question, or 0 on the first one.
     */
    @JvmField
    var level = 0
    lateinit var section: Section
    /**
     * Counts the questions shown so far. nextQuestion raises it before anything else, so the first
     * question is number 1 and the sixteenth call ends the quiz.
     */
    var questionNumber = 0
    /**
     * corrects and incorrects are only read in this file. openSuccess forwards both, and
     * nextQuestion checks whether corrects is even before showing an ad.
     */
    @JvmField
    var corrects = 0
    @JvmField
    var incorrects = 0
    /**
     * Full-screen ad for the end of the quiz. It stays null unless set from outside this file, and
     * it is cleared after it is dismissed or fails to show so the same instance is not reused.
     */
    var interstitialAd: InterstitialAd? = null
    @JvmField
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maths)
        // A missing LEVEL extra falls back to level 1.
        level = intent.getIntExtra("LEVEL", 1)
        val st = intent.getStringExtra("SECTION")
        // SECTION must be present and must match a Section constant name exactly; otherwise the !!
        // or valueOf throws and the activity fails to start.
        section = Section.valueOf(st!!)
        vm = ViewModelProvider(this).get(ProgressViewModel::class.java)
        // The first question is built only after level and section are set, because the generators
        // read both.
        nextQuestion()
        vm.repository.dao.getPoints().observe(
            this,
            Observer {
                // A null from the points query is shown as 0.
                findViewById<TextView>(R.id.txtToolbar).text = getString(R.string.points, it ?: 0L)
            }
        )
        val adRequest = AdRequest.Builder().build()
        val adView = findViewById<AdView>(R.id.adView)
        adView.loadAd(adRequest)
        val adRequest2 = AdRequest.Builder().build()
        val interAdStr = getString(R.string.insterticial_math_game)
        // The load result goes to InterstitialLoadCallback along with this activity; nothing in
        // this file assigns a loaded ad to interstitialAd.
        InterstitialAd.load(this, interAdStr, adRequest2, InterstitialLoadCallback(this))
    }

    /**
     * Draws both operands from level-dependent ranges and adds them. For example, level 1 drawing
     * 4 and 7 gives answer 11.
     */
    private fun setupAddition() {
        when (level) {
            1 -> {
                secondNumber = (0..10).random()
                firstNumber = (0..10).random()
            }
            2 -> {
                secondNumber = (5..50).random()
                firstNumber = (5..30).random()
            }
            3 -> {
                secondNumber = (10..70).random()
                firstNumber = (13..80).random()
            }
            4 -> {
                secondNumber = (30..110).random()
                firstNumber = (32..120).random()
            }
            5 -> {
                secondNumber = (60..210).random()
                firstNumber = (56..220).random()
            }
            6 -> {
                secondNumber = (90..610).random()
                firstNumber = (120..820).random()
            }
            7 -> {
                secondNumber = (100..1100).random()
                firstNumber = (130..1205).random()
            }
        }
        findViewById<TextView>(R.id.operator).text = "+"
        answer = secondNumber + firstNumber
    }

    /**
     * Uses the same kind of level ranges as addition. For levels below 5 the larger operand is
     * moved first so the answer is never negative, while levels 5 to 7 can produce negative
     * answers.
     */
    private fun setupSubtraction() {
        when (level) {
            1 -> {
                secondNumber = (0..11).random()
                firstNumber = (0..11).random()
            }
            2 -> {
                secondNumber = (1..50).random()
                firstNumber = (1..30).random()
            }
            3 -> {
                secondNumber = (10..60).random()
                firstNumber = (13..73).random()
            }
            4 -> {
                secondNumber = (30..110).random()
                firstNumber = (32..120).random()
            }
            5 -> {
                secondNumber = (60..210).random()
                firstNumber = (56..220).random()
            }
            6 -> {
                secondNumber = (90..610).random()
                firstNumber = (120..820).random()
            }
            7 -> {
                secondNumber = (100..1100).random()
                firstNumber = (130..1205).random()
            }
        }
        // Example: level 2 draws secondNumber 40 and firstNumber 20; the swap turns this into 40 -
        // 20 with answer 20.
        if (level < 5) {
            if (secondNumber > firstNumber) {
                val tempNumber = secondNumber
                secondNumber = firstNumber
                firstNumber = tempNumber
            }
        }

        findViewById<TextView>(R.id.operator).text = "-"
        answer = firstNumber - secondNumber
    }

    /**
     * Products grow with level, from at most 36 (6 x 6) at level 1 to at most 6300 (70 x 90) at
     * level 7.
     */
    private fun setupMultiplication() {
        when (level) {
            1 -> {
                secondNumber = (1..6).random()
                firstNumber = (1..6).random()
            }
            2 -> {
                secondNumber = (2..12).random()
                firstNumber = (2..12).random()
            }
            3 -> {
                secondNumber = (3..20).random()
                firstNumber = (3..25).random()
            }
            4 -> {
                secondNumber = (4..30).random()
                firstNumber = (4..35).random()

            }
            5 -> {
                secondNumber = (5..45).random()
                firstNumber = (5..50).random()
            }
            6 -> {
                secondNumber = (6..61).random()
                firstNumber = (6..62).random()
            }
            7 -> {
                secondNumber = (7..70).random()
                firstNumber = (7..90).random()
            }
        }
        findViewById<TextView>(R.id.operator).text = "x"
        answer = secondNumber * firstNumber
    }

    /**
     * Uses the multiplication ranges, then turns the drawn pair into a division with no remainder.
     */
    private fun setupDivision() {
        when (level) {
            1 -> {
                firstNumber = (1..6).random()
                secondNumber = (1..6).random()
            }
            2 -> {
                secondNumber = (2..12).random()
                firstNumber = (2..12).random()
            }
            3 -> {
                secondNumber = (3..20).random()
                firstNumber = (3..25).random()
            }
            4 -> {
                secondNumber = (4..30).random()
                firstNumber = (4..35).random()

            }
            5 -> {
                secondNumber = (5..45).random()
                firstNumber = (5..50).random()
            }
            6 -> {
                secondNumber = (6..61).random()
                firstNumber = (6..62).random()
            }
            7 -> {
                secondNumber = (7..70).random()
                firstNumber = (7..90).random()
            }
        }
        // The dividend is built as a product so the division always comes out even
        val swapNumber = firstNumber
        // Example: secondNumber 3 and firstNumber 4 become 12 divided by 4, answer 3. Every range
        // starts at 1 or more, so the divisor is never 0.
        firstNumber = secondNumber * firstNumber
        secondNumber = swapNumber
        findViewById<TextView>(R.id.operator).text = "%"
        answer = firstNumber / secondNumber
    }

    /**
     * Advances to the next question or ends the quiz. In this file only onCreate calls it, so
     * every later question depends on callers elsewhere.
     */
    fun nextQuestion() {
        questionNumber += 1
        // The counter is written before the end check, so on the sixteenth call the view reads
        // 16/15 while the activity closes.
        findViewById<TextView>(R.id.movements).text = "$questionNumber/15"
        // Once 15 questions have been shown, the quiz ends instead of drawing another question.
        if (questionNumber == 16) {
            val intAd = interstitialAd
            // The ad is shown only when one is loaded and the number of correct answers is even,
            // including 0; otherwise the results screen opens right away.
            if (intAd != null && corrects % 2 == 0) {
                // Both dismissal and failure to show call openSuccess, so the results screen opens
                // whether the ad is closed or cannot be displayed.
                intAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        openSuccess()
                        interstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        openSuccess()
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }
                interstitialAd?.show(this)
            }
            else{
                openSuccess()
            }
        } else {
            // Resets the answer slot and re-enables clicks on all four buttons for the new
            // question.
            findViewById<TextView>(R.id.last).text = "?"
            findViewById<Button>(R.id.firstButton).isClickable = true
            findViewById<Button>(R.id.secondButton).isClickable = true
            findViewById<Button>(R.id.thirdButton).isClickable = true
            findViewById<Button>(R.id.fourthButton).isClickable = true
            when (section) {
                Section.addition -> setupAddition()
                Section.subtraction -> setupSubtraction()
                Section.division -> setupDivision()
                // Square hides the second operand view and squares firstNumber. For example, 12
                // gives answer 144.
                Section.square -> {
                    when (level) {
                        1 -> firstNumber = (1..25).random()
                        2 -> firstNumber = (5..35).random()
                        3 -> firstNumber = (10..40).random()
                        4 -> firstNumber = (15..45).random()
                        5 -> firstNumber = (22..55).random()
                        6 -> firstNumber = (32..75).random()
                        7 -> firstNumber = (40..85).random()
                    }
                    findViewById<TextView>(R.id.second).visibility = View.GONE
                    findViewById<TextView>(R.id.operator).text = "^"
                    answer = firstNumber * firstNumber
                }
                // Square root draws the root first, stores it as answer, then shows its square.
                // For example, drawing 7 shows the square root of 49.
                Section.squareRoot -> {
                    when (level) {
                        1 -> secondNumber = (1..15).random()
                        2 -> secondNumber = (2..22).random()
                        3 -> secondNumber = (3..30).random()
                        4 -> secondNumber = (4..40).random()
                        5 -> secondNumber = (5..50).random()
                        6 -> secondNumber = (6..61).random()
                        7 -> secondNumber = (7..70).random()
                    }
                    answer = secondNumber
                    secondNumber *= secondNumber
                    findViewById<TextView>(R.id.first).visibility = View.GONE
                    findViewById<TextView>(R.id.operator).text = "\u221A"
                }
                Section.multiplication -> setupMultiplication()
                // Picks one of the four arithmetic generators for each question; each generator
                // sets its own operator sign.
                Section.random -> {
                    when ((0..3).random()) {
                        0 -> setupAddition()
                        1 -> setupSubtraction()
                        2 -> setupDivision()
                        3 -> setupMultiplication()
                    }
                }
            }
            // Put the correct answer on a random button and fill the others with wrong ones
            when ((1..4).random()) {
                // Every wrong option differs from answer by at least 1 for levels 1 to 7, so none
                // repeats the correct value. Above level 2, cases 1, 3 and 4 fix one wrong option
                // at answer plus 10.
                1 -> {
                    findViewById<Button>(R.id.firstButton).text = answer.toString()
                    findViewById<Button>(R.id.secondButton).text =
                        (answer + (1..14).random()).toString()
                    findViewById<Button>(R.id.thirdButton).text =
                        (answer - (level..20).random()).toString()
                    if (level > 2) {
                        findViewById<Button>(R.id.fourthButton).text =
                            (answer + 10).toString()
                    } else {
                        findViewById<Button>(R.id.fourthButton).text =
                            (answer + (1..12).random()).toString()
                    }
                }
                2 -> {
                    findViewById<Button>(R.id.firstButton).text =
                        (answer + (level..25).random()).toString()
                    findViewById<Button>(R.id.secondButton).text = answer.toString()
                    findViewById<Button>(R.id.thirdButton).text =
                        (answer - (1..5).random()).toString()
                    findViewById<Button>(R.id.fourthButton).text =
                        (answer + (1..13).random()).toString()
                }
                3 -> {
                    findViewById<Button>(R.id.firstButton).text =
                        (answer + (1..4).random()).toString()
                    findViewById<Button>(R.id.thirdButton).text = answer.toString()
                    if (level > 2) {
                        findViewById<Button>(R.id.secondButton).text =
                            (answer + 10).toString()
                    } else {
                        findViewById<Button>(R.id.secondButton).text =
                            (answer + (1..10).random()).toString()
                    }
                    findViewById<Button>(R.id.fourthButton).text =
                        (answer - (level..20).random()).toString()
                }
                4 -> {
                    findViewById<Button>(R.id.firstButton).text =
                        (answer - (1..12).random()).toString()
                    findViewById<Button>(R.id.fourthButton).text = answer.toString()
                    findViewById<Button>(R.id.secondButton).text =
                        (answer - (1..4).random()).toString()
                    if (level > 2) {
                        findViewById<Button>(R.id.thirdButton).text =
                            (answer + 10).toString()
                    } else {
                        findViewById<Button>(R.id.thirdButton).text =
                            (answer + (1..10).random()).toString()
                    }
                }
            }
            // The operands are written after generation so the views match answer; in square and
            // square root sections the hidden view still receives a value.
            findViewById<TextView>(R.id.first).text = firstNumber.toString()
            findViewById<TextView>(R.id.second).text = secondNumber.toString()
            // Each question attaches fresh listeners and resets the button colours through
            // setupButton.
            setupButton(findViewById<Button>(R.id.firstButton))
            setupButton(findViewById<Button>(R.id.secondButton))
            setupButton(findViewById<Button>(R.id.thirdButton))
            setupButton(findViewById<Button>(R.id.fourthButton))
        }
    }

    /**
     * Restores a white background so each question starts with the same look, then binds a new
     * AnswerButtonListener that receives this activity and the button.
     */
    fun setupButton(button: Button) {

        button.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        button.setOnClickListener(AnswerButtonListener(this, button))
    }

    /**
     * The section is sent by name, the same form onCreate reads back with Section.valueOf.
     */
    fun openSuccess() {
        startActivity(
            Intent(this, SuccessActivity::class.java)
                .putExtra("CORRECTS", corrects)
                .putExtra("INCORRECTS", incorrects)
                .putExtra("LEVEL", level)
                .putExtra("SECTION", section.name)
        )
        // finish removes the quiz from the back stack, so pressing back does not return to a
        // completed quiz.
        finish()
    }
}
