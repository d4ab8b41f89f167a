/*
 * Supplies the view model's owner by returning fragment.G() on each call. The int argument is
 * ignored.
 */
package playback;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerProducer implements Function0 {
  public final AnimePlayerFragment fragment;

  public ViewModelOwnerProducer(int id, AnimePlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return fragment.G();
  }
}
