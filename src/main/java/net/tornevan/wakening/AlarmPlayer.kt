/*
 * Plays alarm audio endlessly by chaining MediaPlayer instances: construction starts the bridge
 * sound, or the loop if there is none, and each finished player is released and replaced by a
 * prepared loop player queued with setNextMediaPlayer. Volume is held in vol and applied to both
 * current and next player, and fadeOut lowers it step by step on the main thread until it reaches
 * zero and playback stops.
 */
package net.tornevan.wakening

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper

class AlarmPlayer(val context: Context, var loopUri: Uri,
                  var bridgeUri: Uri = Uri.EMPTY, var vol: Float = 1f) {
    private val handler = Handler(Looper.getMainLooper())
    private var currentPlayer: MediaPlayer
    private lateinit var nextPlayer: MediaPlayer
    var fadeTime: Float

    /**
     * prepare() is synchronous, so creating a player blocks until its data source is ready.
     */
    private fun createPlayer(sound: Uri): MediaPlayer {
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
        return MediaPlayer().apply {
            setDataSource(context, sound)
            setAudioAttributes(audioAttributes)
            setVolume(vol, vol)
            prepare()
        }
    }

    private fun createNextMediaPlayer() {
        nextPlayer = createPlayer(loopUri)
        currentPlayer.setNextMediaPlayer(nextPlayer)
        currentPlayer.setOnCompletionListener { player ->
            player.release()
            currentPlayer = nextPlayer
            createNextMediaPlayer()
        }
    }

    fun isPlaying(): Boolean {
        return currentPlayer.isPlaying
    }

    fun setVolume(volume: Float) {
        vol = volume
        currentPlayer.setVolume(vol, vol)
        nextPlayer.setVolume(vol, vol)
    }

    fun start() {
        currentPlayer.start()
    }

    fun stop() {
        if (currentPlayer.isPlaying) {
            currentPlayer.stop()
        }
    }

    fun fadeOut(time: Float) {
        fadeTime = time
        decreaseVolume.run()
    }

    fun pause() {
        currentPlayer.pause()
    }

    fun release() {
        currentPlayer.release()
        nextPlayer.release()
    }

    fun reset() {
        currentPlayer.reset()
    }

    /**
     * Each 100 ms step lowers volume by 0.1/fadeTime, so from volume 1 a fadeTime of 5 takes 50
     * steps, about 5 seconds.
     */
    private val decreaseVolume = object : Runnable {
        override fun run() {
            setVolume(vol - 0.1f/fadeTime)
            if (vol > 0) {
                handler.postDelayed(this, 100)
            } else {
                stop()
            }
        }
    }

    init { // Checks bridge sound
        currentPlayer = createPlayer(if (bridgeUri == Uri.EMPTY) loopUri else bridgeUri)
        currentPlayer.start()
        createNextMediaPlayer()
        fadeTime = 1f
    }
}
