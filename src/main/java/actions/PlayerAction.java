/*
 * Callback that moves the fragment's view model to the previous episode. The id and player
 * arguments are ignored.
 */
package actions;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import playback.PlayerViewModel;
import playercore.PlayerImpl;

public final class PlayerAction implements Function0 {
  public final AnimePlayerFragment fragment;

  public PlayerAction(AnimePlayerFragment fragment, int id, PlayerImpl player) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    PlayerViewModel viewModel = fragment.getViewModel();
    // On episode 0 this asks for episode -1, which play rejects, so previous does nothing on the
    // first episode.
    viewModel.play(viewModel.episode - 1);
    return Unit.INSTANCE;
  }
}
