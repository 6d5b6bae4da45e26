/*
 * Shows the level buttons for the section and player mode that the main screen passed in, and
 * turns a chosen level into a round. Level 5 calls startLevel directly and the others go through
 * listeners. startLevel reads the SECTION and ONE_PLAYER extras to choose MathsActivity with a
 * Section name or TwoPlayersActivity with a Mode name. A rewarded ad load starts in onCreate, and
 * rewardedAd stays null until that load succeeds.
 */
package com.jalravia

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.clicks.LevelSixClickListener
import app.clicks.OnePlayerClickListener
import app.clicks.OptionClickListener
import app.clicks.RewardDialogClickListener
import app.clicks.SecondOptionClickListener
import app.clicks.TwoPlayersClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ui.ListenerHost

class ChooseLevelActivity : ListenerHost() {

    // Level 7 asks for this ad first once it has loaded.
    @JvmField
    var rewardedAd: RewardedAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_level)
        findViewById<View>(R.id.level1).setOnClickListener(OptionClickListener(this, 0))
        findViewById<View>(R.id.level2).setOnClickListener(SecondOptionClickListener(this, 0))
        findViewById<View>(R.id.level3).setOnClickListener(OnePlayerClickListener(this, 0))
        findViewById<View>(R.id.level4).setOnClickListener(TwoPlayersClickListener(this, 0))
        findViewById<View>(R.id.level5).setOnClickListener { startLevel(5) }
        findViewById<View>(R.id.level6).setOnClickListener(LevelSixClickListener(this))
        findViewById<View>(R.id.level7).setOnClickListener(RewardDialogClickListener(this))
        // The load finishes later and only success is handled, so a failed load leaves rewardedAd
        // null for good.
        RewardedAd.load(this, getString(R.string.rewarded_level_seven), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    this@ChooseLevelActivity.rewardedAd = rewardedAd
                }
            })
    }

    /** Starts the round of the chosen section at [level], for one player or for two. */
    fun startLevel(level: Int) {
        // SECTION is 1-based, and a missing extra counts as 1, which gives index 0. Example:
        // squareRoot sends 5, which gives index 4, that is Section.squareRoot or Mode.SQUARE_ROOT.
        // A value outside 1 to 7 makes entries[] throw.
        val position = intent.getIntExtra("SECTION", 1) - 1
        // ONE_PLAYER defaults to true, so an intent without it starts a one-player round.
        val round = if (intent.getBooleanExtra("ONE_PLAYER", true)) {
            Intent(this, MathsActivity::class.java).putExtra("SECTION", Section.entries[position].name)
        } else {
            Intent(this, TwoPlayersActivity::class.java).putExtra("SECTION", Mode.entries[position].name)
        }
        // LEVEL is added to either intent, next to the SECTION string set above.
        startActivity(round.putExtra("LEVEL", level))
    }
}
