/*
 * Plays asset sounds, giving each call its own MediaPlayer that is kept in listPlayers until it
 * completes or destroy runs. Callers pass isStopPrevious to cut every sound still playing, and
 * isLoop for background music. A looping player never completes, so only destroy frees it.
 */
package vumt.app.hocchu.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays sounds from the assets, each with its own MediaPlayer, and releases them.
 */
public class SoundManager {
	private Context context;
	private List<MediaPlayer> listPlayers = new ArrayList<MediaPlayer>();

	public SoundManager(Context context) {
		this.context = context;
	}

	public void playSound(String assetPath, boolean isLoop, boolean isStopPrevious) {
		if (isStopPrevious) {
			// Stops and releases every player that is still listed, so only the new sound plays.
			destroy();
		}
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The player has read the descriptor's range by now, so the asset file can be closed.
			afd.close();
			player.setLooping(isLoop);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// A finished player takes itself out of the list before it is released, so
					// destroy never stops an already released player.
					listPlayers.remove(mp);
					mp.release();
				}
			});
			player.prepare();
			player.start();
			// A player is listed only after it has started; on IOException it is released instead
			// and never listed.
			listPlayers.add(player);
		} catch (IOException e) {
			player.release();
			UCLog.e("SoundManager", assetPath + ": " + e.getMessage());
		}
	}

	/**
	 * Must be called when the owner goes away, since looping players otherwise keep playing.
	 */
	public void destroy() {
		for (MediaPlayer player : listPlayers) {
			player.stop();
			player.release();
		}
		// Clearing the list lets playSound start again with an empty list.
		listPlayers.clear();
	}
}
