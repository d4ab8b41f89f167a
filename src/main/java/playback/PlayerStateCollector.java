/*
 * Coroutine body that turns each playerState value into a player reload. Every emitted position
 * prepares the current episode's URL and then seeks to that position. The view model's play and
 * reloadPlayer are the emitters, so both episode changes and resumes pass through here.
 */
package playback;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import playercore.PlayerImpl;

public final class PlayerStateCollector implements Function2 {
  public final AnimePlayerFragment fragment;

  public PlayerStateCollector(AnimePlayerFragment fragment, Continuation continuation) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    PlayerViewModel viewModel = fragment.getViewModel();
    return viewModel.playerState.collect((position, c) -> {
      PlayerImpl player = fragment.player;
      // With no player yet, the value is skipped. playerState replays its latest value, so a
      // collector that starts later still receives it.
      if (player != null) {
        // episode is read when the value arrives, not when it was emitted.
        player.prepare(viewModel.playInfo.urls[viewModel.episode]);
        // The seek comes after prepare so it applies to the new media. play emits 0, and
        // reloadPlayer emits the saved playPosition.
        player.seekTo((Long) position);
      }
      return Unit.INSTANCE;
    }, (Continuation) continuation);
  }
}
