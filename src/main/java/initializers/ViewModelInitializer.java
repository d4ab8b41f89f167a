/*
 * Creates the view model on demand from two suppliers: the owner supplier yields the Activity, and
 * the factory supplier yields the function that builds the model from it.
 */
package initializers;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer implements Function0 {
  public final Function0 owner;
  public final Function0 factory;

  public ViewModelInitializer(AnimePlayerFragment fragment, Function0 owner, Function0 factory, int id) {
    this.owner = owner;
    this.factory = factory;
  }

  @Override
  public Object invoke() {
    // Each call runs both suppliers and the factory again, and nothing here caches the result.
    return ((Function1) factory.invoke()).invoke(owner.invoke());
  }
}
