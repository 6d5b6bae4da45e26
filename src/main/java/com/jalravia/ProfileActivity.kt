/*
 * Shows the player's profile. It creates the progress view model, binds the dao's points, reward
 * and incorrect-answer queries to observers that each receive this activity, and loads a banner
 * ad.
 */
package com.jalravia

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.clicks.IncorrectCountObserver
import app.clicks.RewardCountObserver
import ui.ListenerHost
import viewmodel.ProgressViewModel

class ProfileActivity : ListenerHost() {

    lateinit var vm: ProgressViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        vm = ViewModelProvider(this).get(ProgressViewModel::class.java)

        // These observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        vm.repository.dao.getPoints().observe(this, PointsObserver(this))
        vm.repository.dao.getRewards().observe(this, RewardCountObserver(this))
        vm.repository.dao.getIncorrects().observe(this, IncorrectCountObserver(this))
        val adRequest = AdRequest.Builder().build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
    }

}
