/*
 * Runs a five-problem arithmetic round for two players sharing one device. Every view whose id
 * ends in 2 mirrors an upright view for the player on the far side, and both sets always show the
 * same problem and choices. onCreate reads the level and mode from the launching intent, builds
 * the first problem with nextMove and starts loading the banner and interstitial ads. Each
 * nextMove call has a setup method store the operands and the expected answer in shared fields,
 * then writes that answer and three nearby wrong values to four buttons in random order. When the
 * move count reaches five, openSuccess passes the tallies, level and mode to the results screen.
 */
package com.jalravia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.clicks.AnswerClickListener
import app.clicks.InterstitialLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.random.Random
import kotlin.random.nextInt

class TwoPlayersActivity : AppCompatActivity() {

    /**
     * Operands shown to both players. Each problem overwrites them, and the division and square
     * root setups change them after drawing, so the shown values differ from the raw draws.
     */
    var first = 0
    var second = 0
    @JvmField
    var result = 0
    /**
     * Difficulty, 1 when the intent has no LEVEL extra. The setup methods handle only levels 1 to
     * 7; for any other value their when blocks leave first and second as they were.
     */
    var level = 0
    /**
     * Operation mode, fixed for the life of the activity because only onCreate assigns it.
     */
    lateinit var section: Mode
    /**
     * Tallies of right and wrong answers. Within this class only openSuccess reads them, and it
     * passes them on to the results screen.
     */
    @JvmField
    var corrects = 0
    @JvmField
    var incorrects = 0
    /**
     * Set back to null once the ad is dismissed or fails to show; nextMove shows it only if it is
     * non-null when the round ends.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at -1 so that the first nextMove call from onCreate brings it to 0 and the counter
     * reads 0/5.
     */
    var movements = -1
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    @JvmField
    val handler = Handler()

    /**
     * Called for all eight buttons on every move. It resets the background to white and installs a
     * new listener holding the button and its owner: true for the upright set, false for the
     * flipped set.
     */
    fun setupButton(button: Button, firstPlayer: Boolean) {
        button.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        button.setOnClickListener(AnswerClickListener(this, button, firstPlayer))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_two_players)

        level = intent.getIntExtra("LEVEL", 1)
        // A missing SECTION extra makes the !! throw, and an unknown name makes valueOf throw;
        // either way the catch falls back to ADDITION.
        section = try {
            val section = intent.getStringExtra("SECTION")

            Mode.valueOf(section!!)
        } catch (e: Exception) {
            Mode.ADDITION
        }

        // Scaling both axes by -1 turns these views 180 degrees, so the player across the device
        // reads them upright. The views without the 2 suffix are left unchanged.
        findViewById<Button>(R.id.firstButton2).scaleX = -1f
        findViewById<Button>(R.id.firstButton2).scaleY = -1f

        findViewById<Button>(R.id.secondButton2).scaleX = -1f
        findViewById<Button>(R.id.secondButton2).scaleY = -1f

        findViewById<Button>(R.id.thirdButton2).scaleX = -1f
        findViewById<Button>(R.id.thirdButton2).scaleY = -1f

        findViewById<Button>(R.id.fourthButton2).scaleX = -1f
        findViewById<Button>(R.id.fourthButton2).scaleY = -1f

        findViewById<TextView>(R.id.first2).scaleX = -1f
        findViewById<TextView>(R.id.first2).scaleY = -1f

        findViewById<TextView>(R.id.second2).scaleX = -1f
        findViewById<TextView>(R.id.second2).scaleY = -1f

        findViewById<TextView>(R.id.last2).scaleX = -1f
        findViewById<TextView>(R.id.last2).scaleY = -1f

        findViewById<TextView>(R.id.txtToolbar).scaleX = -1f
        findViewById<TextView>(R.id.txtToolbar).scaleY = -1f

        findViewById<TextView>(R.id.movements2).scaleX = -1f
        findViewById<TextView>(R.id.movements2).scaleY = -1f

        // The first problem is built before any ad request is made, so the quiz does not wait on
        // the network.
        nextMove()

        var adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)

        adRequest = AdRequest.Builder().build()
        // The interstitial is only requested here. nextMove shows it at the end of the round if
        // interstitialAd is set by then.
        InterstitialAd.load(this, getString(R.string.insterticial_two_players), adRequest, InterstitialLoadCallback(this))
    }

    /**
     * Draws two values for the level and rebuilds the operands from them. At level 1, drawing
     * first 4 and second 3 gives first 12, second 4 and result 3, shown as 12 % 4.
     */
    fun setupDivision() {
        when (level) {
            1 -> {
                first = Random.nextInt(1..6)
                second = Random.nextInt(1..6)
            }

            2 -> {
                second = Random.nextInt(2..12)
                first = Random.nextInt(2..12)
            }

            3 -> {
                second = Random.nextInt(3..20)
                first = Random.nextInt(3..25)
            }

            4 -> {
                second = Random.nextInt(4..30)
                first = Random.nextInt(4..35)
            }

            5 -> {
                second = Random.nextInt(5..45)
                first = Random.nextInt(5..50)
            }

            6 -> {
                second = Random.nextInt(6..61)
                first = Random.nextInt(6..62)
            }

            7 -> {
                second = Random.nextInt(7..70)
                first = Random.nextInt(7..90)
            }
        }

        // the dividend is built as a product so the quotient is always a whole number
        val div1 = first
        first = second * div1
        second = div1
        findViewById<TextView>(R.id.operator).text = "%"
        // Exact because first is a multiple of second. For levels 1 to 7 second is at least 1, so
        // this never divides by zero.
        result = first / second
    }

    /**
     * Advances the round by one move, then either ends the round or lays out a new problem for
     * both players.
     */
    fun nextMove() {
        movements++
        findViewById<TextView>(R.id.movements).text = "$movements/5"
        findViewById<TextView>(R.id.movements2).text = "$movements/5"

        // After five moves the round ends. If an interstitial has loaded, the results screen opens
        // once it is dismissed or fails to show; otherwise the results screen opens at once.
        if (movements == 5) {
            if (interstitialAd != null) {
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        openSuccess()
                        interstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        openSuccess()
                    }

                    override fun onAdShowedFullScreenContent() {}
                }
                interstitialAd?.show(this)
            } else {
                openSuccess()
            }

            return
        }
        // Clears the answer slot and makes every button clickable again for the new problem.
        findViewById<TextView>(R.id.last).text = "?"
        findViewById<TextView>(R.id.last2).text = "?"

        findViewById<Button>(R.id.firstButton).isClickable = true
        findViewById<Button>(R.id.secondButton).isClickable = true
        findViewById<Button>(R.id.thirdButton).isClickable = true
        findViewById<Button>(R.id.fourthButton).isClickable = true

        findViewById<Button>(R.id.firstButton2).isClickable = true
        findViewById<Button>(R.id.secondButton2).isClickable = true
        findViewById<Button>(R.id.thirdButton2).isClickable = true
        findViewById<Button>(R.id.fourthButton2).isClickable = true

        when (section) {
            //check add
            Mode.ADDITION -> setupAddition()
            //check subtraction
            Mode.SUBTRACTION -> setupSubtraction()
            //check division
            Mode.DIVISION -> setupDivision()
            //check potence
            Mode.POWER -> {
                // Power mode draws only the base and squares it. Its upright second view is
                // hidden, and because the mode never changes, that view never needs to be shown
                // again.
                when (level) {
                    1 -> first = Random.nextInt(1..25)
                    2 -> first = Random.nextInt(5..35)
                    3 -> first = Random.nextInt(10..40)
                    4 -> first = Random.nextInt(15..45)
                    5 -> first = Random.nextInt(22..55)
                    6 -> first = Random.nextInt(32..75)
                    7 -> first = Random.nextInt(40..85)
                }

                findViewById<TextView>(R.id.second).visibility = View.GONE
                findViewById<TextView>(R.id.operator).text = "^"
                result = first * first
            }

            //check square root
            Mode.SQUARE_ROOT -> {
                // Draws the answer first and shows its square; for example, 7 becomes √49 with
                // result 7.
                when (level) {
                    1 -> second = Random.nextInt(1..15)
                    2 -> second = Random.nextInt(2..22)
                    3 -> second = Random.nextInt(3..30)
                    4 -> second = Random.nextInt(4..40)
                    5 -> second = Random.nextInt(5..50)
                    6 -> second = Random.nextInt(6..61)
                    7 -> second = Random.nextInt(7..70)
                }

                result = second

                second *= second
                findViewById<TextView>(R.id.first).visibility = View.GONE
                findViewById<TextView>(R.id.operator).text = "\u221A"
            }

            //check multiplication
            Mode.MULTIPLICATION -> setupMultiplication()
            // all
            Mode.ALL -> when (Random.nextInt(0..3)) {
                // nextInt over a closed range includes both ends, so each of these four operations
                // can come up. Power and square root are never picked in this mode.
                0 -> setupAddition()
                1 -> setupSubtraction()
                2 -> setupDivision()
                3 -> setupMultiplication()
            }
        }

        // Chooses which slot holds the correct answer. The other three get result shifted by small
        // random amounts, and from level 3 up one of them is always result + 10.
        when (Random.nextInt(1..4)) {
            1 -> {
                findViewById<Button>(R.id.firstButton).text = result.toString()
                findViewById<Button>(R.id.secondButton).text =
                    (result + Random.nextInt(1..14)).toString()
                // The lower bound of this range is the level, so wrong answers below the result
                // move further away at higher levels.
                findViewById<Button>(R.id.thirdButton).text =
                    (result - Random.nextInt(level..20)).toString()

                if (level > 2)
                    findViewById<Button>(R.id.fourthButton).text = (result + 10).toString()
                else
                    findViewById<Button>(R.id.fourthButton).text =
                        (result + Random.nextInt(1..12)).toString()
            }

            2 -> {
                findViewById<Button>(R.id.firstButton).text =
                    (result + Random.nextInt(level..25)).toString()
                findViewById<Button>(R.id.secondButton).text = result.toString()
                findViewById<Button>(R.id.thirdButton).text =
                    (result - Random.nextInt(1..5)).toString()
                findViewById<Button>(R.id.fourthButton).text =
                    (result + Random.nextInt(1..13)).toString()
            }

            3 -> {
                findViewById<Button>(R.id.firstButton).text =
                    (result + Random.nextInt(1..4)).toString()
                findViewById<Button>(R.id.thirdButton).text = result.toString()

                if (level > 2)
                    findViewById<Button>(R.id.secondButton).text = (result + 10).toString()
                else
                    findViewById<Button>(R.id.secondButton).text =
                        (result + Random.nextInt(1..10)).toString()

                findViewById<Button>(R.id.fourthButton).text =
                    (result - Random.nextInt(level..20)).toString()
            }

            4 -> {
                findViewById<Button>(R.id.firstButton).text =
                    (result - Random.nextInt(1..12)).toString()
                findViewById<Button>(R.id.fourthButton).text = result.toString()
                findViewById<Button>(R.id.secondButton).text =
                    (result - Random.nextInt(1..4)).toString()

                if (level > 2)
                    findViewById<Button>(R.id.thirdButton).text = (result + 10).toString()
                else
                    findViewById<Button>(R.id.thirdButton).text =
                        (result + Random.nextInt(1..10)).toString()
            }
        }

        // Operands are written to both the upright and the flipped views.
        findViewById<TextView>(R.id.first2).text = first.toString()
        findViewById<TextView>(R.id.first).text = first.toString()

        findViewById<TextView>(R.id.second2).text = second.toString()
        findViewById<TextView>(R.id.second).text = second.toString()

        // The flipped buttons copy the upright buttons' text slot by slot, so both players see the
        // same choices in the same positions.
        findViewById<Button>(R.id.firstButton2).text =
            findViewById<Button>(R.id.firstButton).text

        findViewById<Button>(R.id.secondButton2).text =
            findViewById<Button>(R.id.secondButton).text

        findViewById<Button>(R.id.thirdButton2).text =
            findViewById<Button>(R.id.thirdButton).text

        findViewById<Button>(R.id.fourthButton2).text =
            findViewById<Button>(R.id.fourthButton).text

        setupButton(findViewById(R.id.firstButton), true)
        setupButton(findViewById(R.id.secondButton), true)
        setupButton(findViewById(R.id.thirdButton), true)
        setupButton(findViewById(R.id.fourthButton), true)

        setupButton(findViewById(R.id.firstButton2), false)
        setupButton(findViewById(R.id.secondButton2), false)
        setupButton(findViewById(R.id.thirdButton2), false)
        setupButton(findViewById(R.id.fourthButton2), false)
    }

    /**
     * Sends the tallies, level, mode name and a MULTIPLAYER flag to the results screen. It then
     * finishes this activity, so going back does not return to the ended round.
     */
    fun openSuccess() {
        startActivity(
            Intent(this, SuccessActivity::class.java)
                .putExtra("CORRECTS", corrects)
                .putExtra("INCORRECTS", incorrects)
                .putExtra("LEVEL", level)
                .putExtra("SECTION", section.name)
                .putExtra("MULTIPLAYER", true)
        )

        finish()
    }

    /**
     * Draws two operands from ranges that depend on the level. For levels 1 to 4 they are swapped
     * when needed so the answer is not negative; for example, at level 3, second 50 and first 20
     * become 50 - 20 = 30.
     */
    fun setupSubtraction() {
        when (level) {
            1 -> {
                second = Random.nextInt(0..11)
                first = Random.nextInt(0..11)
            }

            2 -> {
                second = Random.nextInt(1..50)
                first = Random.nextInt(1..30)
            }

            3 -> {
                second = Random.nextInt(10..60)
                first = Random.nextInt(13..73)
            }

            4 -> {
                second = Random.nextInt(30..110)
                first = Random.nextInt(32..120)
            }

            5 -> {
                second = Random.nextInt(60..210)
                first = Random.nextInt(56..220)
            }

            6 -> {
                second = Random.nextInt(90..610)
                first = Random.nextInt(120..820)
            }

            7 -> {
                second = Random.nextInt(100..1100)
                first = Random.nextInt(130..1205)
            }
        }

        // From level 5 up there is no swap, so second can exceed first and the answer can be
        // negative.
        if (level < 5)
            if (second > first) {
                val temp = first
                first = second
                second = temp
            }

        findViewById<TextView>(R.id.operator).text = "-"
        result = first - second
    }

    /**
     * Uses the same ranges as setupDivision, but the product is the answer rather than the
     * dividend; for example, level 2 with 7 and 9 gives 63.
     */
    fun setupMultiplication() {
        when (level) {
            1 -> {
                second = Random.nextInt(1..6)
                first = Random.nextInt(1..6)
            }

            2 -> {
                second = Random.nextInt(2..12)
                first = Random.nextInt(2..12)
            }

            3 -> {
                second = Random.nextInt(3..20)
                first = Random.nextInt(3..25)
            }

            4 -> {
                second = Random.nextInt(4..30)
                first = Random.nextInt(4..35)
            }

            5 -> {
                second = Random.nextInt(5..45)
                first = Random.nextInt(5..50)
            }

            6 -> {
                second = Random.nextInt(6..61)
                first = Random.nextInt(6..62)
            }

            7 -> {
                second = Random.nextInt(7..70)
                first = Random.nextInt(7..90)
            }
        }

        findViewById<TextView>(R.id.operator).text = "x"
        result = second * first
    }

    /**
     * Draws both addends from ranges that widen with the level. Level 1 includes 0, so 0 + 0 = 0
     * can come up.
     */
    fun setupAddition() {
        when (level) {
            1 -> {
                second = Random.nextInt(0..10)
                first = Random.nextInt(0..10)
            }

            2 -> {
                second = Random.nextInt(5..50)
                first = Random.nextInt(5..30)
            }

            3 -> {
                second = Random.nextInt(10..70)
                first = Random.nextInt(13..80)
            }

            4 -> {
                second = Random.nextInt(30..110)
                first = Random.nextInt(32..120)
            }

            5 -> {
                second = Random.nextInt(60..210)
                first = Random.nextInt(56..220)
            }

            6 -> {
                second = Random.nextInt(90..610)
                first = Random.nextInt(120..820)
            }

            7 -> {
                second = Random.nextInt(100..1100)
                first = Random.nextInt(130..1205)
            }
        }

        findViewById<TextView>(R.id.operator).text = "+"
        result = second + first
    }
}
