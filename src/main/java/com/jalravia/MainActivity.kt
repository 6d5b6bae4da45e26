/*
 * Main screen with the player-mode toggles, the seven section buttons, the profile button and a
 * rate dialog. Every section button opens ChooseLevelActivity with the section's 1-based position
 * and the current onePlayerSelected. The toggles change that flag, so the mode must be chosen
 * before the section. The ads SDK is initialised once in onCreate.
 */
package com.jalravia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.clicks.AdInitListener
import app.clicks.CancelDialogListener
import app.clicks.MainLevelFourClickListener
import app.clicks.MainLevelOneClickListener
import app.clicks.MainLevelThreeClickListener
import app.clicks.OnePlayerClickListener
import app.clicks.OpenMarketListener
import app.clicks.OptionClickListener
import app.clicks.SecondOptionClickListener
import app.clicks.TwoPlayersClickListener
import com.google.android.gms.ads.MobileAds
import ui.ListenerHost

class MainActivity : ListenerHost() {

    /**
     * True for one player. It is copied into the intent at the moment a section is picked, so a
     * later toggle does not reach a level screen that is already open.
     */
    @JvmField
    var onePlayerSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this, AdInitListener())
        findViewById<View>(R.id.one_player).setOnClickListener(OnePlayerClickListener(this, 1))
        findViewById<View>(R.id.two_players).setOnClickListener(TwoPlayersClickListener(this, 1))
        findViewById<View>(R.id.addition).setOnClickListener(MainLevelOneClickListener(this))
        // Subtraction is position 2, which ChooseLevelActivity maps to Section.subtraction or
        // Mode.SUBTRACTION.
        findViewById<View>(R.id.subtraction).setOnClickListener { startLevel(2) }
        findViewById<View>(R.id.division).setOnClickListener(MainLevelThreeClickListener(this))
        findViewById<View>(R.id.square).setOnClickListener(MainLevelFourClickListener(this))
        // Square root is position 5.
        findViewById<View>(R.id.squareRoot).setOnClickListener { startLevel(5) }
        findViewById<View>(R.id.multiplication).setOnClickListener(OptionClickListener(this, 1))
        findViewById<View>(R.id.random).setOnClickListener(SecondOptionClickListener(this, 1))
        findViewById<View>(R.id.profile).setOnClickListener { startActivity(Intent(this, ProfileActivity::class.java)) }
        findViewById<View>(R.id.rate).setOnClickListener {
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.rate)
                .setMessage(R.string.rate_desc)
                .setPositiveButton(R.string.rate, null)
                .setNegativeButton(android.R.string.cancel, CancelDialogListener())
                .show()
            // Set on the button itself, which does not dismiss the dialog: the listener dismisses it
            // once the store has opened.
            val market = OpenMarketListener(this)
            // getButton returns the button only after show() has run, so the listener is attached
            // after the dialog is shown. When no store app can open, the dialog is expected to
            // stay open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                market.onClick(dialog, AlertDialog.BUTTON_POSITIVE)
            }
        }
    }

    /** Opens the level screen for a section, given as its position 1 to 7 in [Section] and [Mode]. */
    fun startLevel(section: Int) {
        // The position runs from 1 to 7, and ChooseLevelActivity subtracts one from it to index
        // Section or Mode. ONE_PLAYER is read there to choose which round activity starts.
        startActivity(
            Intent(this, ChooseLevelActivity::class.java)
                .putExtra("SECTION", section)
                .putExtra("ONE_PLAYER", onePlayerSelected)
        )
    }
}
