/*
 * Supplies a factory that builds a PlayerViewModel from an Activity. Both constructor arguments
 * are ignored, so every call returns an equivalent constructor reference.
 */
package factories;

import android.app.Activity;
import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import playback.PlayerViewModel;

public final class ViewModelFactoryProducer implements Function0 {
  public ViewModelFactoryProducer(int id, AnimePlayerFragment fragment) {
  }

  @Override
  public Object invoke() {
    return (Function1<Activity, PlayerViewModel>) PlayerViewModel::new;
  }
}
