/*
 * Forwards a player error's message text to the view model's playerEvent flow. tryEmit does not
 * suspend. The flow has no replay, so a message emitted while no collector is active is lost.
 */
package playback;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import playercore.PlayerListener;

public final class PlayerEventListener implements PlayerListener {
  public final AnimePlayerFragment fragment;

  public PlayerEventListener(AnimePlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPlayerError(Exception error) {
    fragment.getViewModel().playerEvent.tryEmit(error.getMessage());
  }
}
