/*
 * Callback that moves the fragment's view model to the following episode. The int argument is
 * ignored.
 */
package listeners;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import playback.PlayerViewModel;

public final class FragmentCallback implements Function0 {
  public final AnimePlayerFragment fragment;

  public FragmentCallback(int id, AnimePlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    PlayerViewModel viewModel = fragment.getViewModel();
    // With 3 URLs, pressing next on episode 2 calls play(3), which play rejects, so the last
    // episode keeps playing.
    viewModel.play(viewModel.episode + 1);
    return Unit.INSTANCE;
  }
}
