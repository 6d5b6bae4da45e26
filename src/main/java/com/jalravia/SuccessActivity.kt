/*
 * Shows the counts passed in through the launching intent, choosing two-player or single-player
 * wording, then wires the repeat and home images to click listeners and loads a banner ad.
 */
package com.jalravia

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import ui.ListenerHost

import app.clicks.SuccessNextListener
import app.clicks.SuccessHomeListener

class SuccessActivity : ListenerHost() {
    companion object{
        /**
         * Shown as the count when the intent lacks a CORRECTS or INCORRECTS extra.
         */
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
        // Only the presence of the MULTIPLAYER key matters; its value is never read.
        val isMultiplayer = intent.hasExtra("MULTIPLAYER")
        if(isMultiplayer) {
            // In this mode the CORRECTS and INCORRECTS extras fill the first- and second-player
            // strings.
            findCachedView<TextView>(R.id.correctsTxt)!!.text = getString(R.string.first_player, intent.getIntExtra("CORRECTS", DEFAULT_VALUE))
            findCachedView<TextView>(R.id.incorrectsTxt)!!.text = getString(R.string.second_player, intent.getIntExtra("INCORRECTS", DEFAULT_VALUE))
        }
        else{
            findCachedView<TextView>(R.id.correctsTxt)!!.text = getString(R.string.corrects, intent.getIntExtra("CORRECTS", DEFAULT_VALUE))
            findCachedView<TextView>(R.id.incorrectsTxt)!!.text = getString(R.string.incorrects, intent.getIntExtra("INCORRECTS", DEFAULT_VALUE))
        }
        // The repeat listener receives the same multiplayer flag read above.
        findCachedView<ImageView>(R.id.repeat)!!.setOnClickListener(SuccessNextListener(isMultiplayer, this))
        findCachedView<ImageView>(R.id.home)!!.setOnClickListener(SuccessHomeListener(this))
        val adRequest = AdRequest.Builder().build()
        findCachedView<AdView>(R.id.adView)!!.loadAd(adRequest)
    }
}
