/*
 * Builds an ExoPlayer in onCreate, attaches it to the layout's PlayerView and sets it to play as
 * soon as it is ready.
 */
package com.garleria.android.cast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garleria.android.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class OfflinePlayerActivity : AppCompatActivity() {
    var playerView: PlayerView? = null
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_player)
        playerView = findViewById<PlayerView>(R.id.player_view)
        player = SimpleExoPlayer.Builder(this)
            .build()
        playerView?.setPlayer(player)
        player?.playWhenReady = true
    }

    override fun onDestroy() {
        // The view is detached before the player is released, so it never holds a released player;
        // nulling the field drops the last reference.
        playerView?.setPlayer(null)
        player?.release()
        player = null
        super.onDestroy()
    }
}
