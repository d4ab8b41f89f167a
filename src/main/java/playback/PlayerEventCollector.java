/*
 * Coroutine body that collects the view model's playerEvent flow and shows each message as a long
 * Toast, using the context from fragment.H(). Collecting a SharedFlow never completes normally, so
 * this body runs until its coroutine is cancelled.
 */
package playback;

import android.widget.Toast;
import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlayerEventCollector implements Function2 {
  public final AnimePlayerFragment fragment;

  public PlayerEventCollector(AnimePlayerFragment fragment, Continuation continuation) {
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    // Messages arrive as Strings from PlayerEventListener, which is why the cast to String works.
    return fragment.getViewModel().playerEvent.collect((message, c) -> {
      Toast.makeText(fragment.H(), (String) message, Toast.LENGTH_LONG).show();
      return Unit.INSTANCE;
    }, (Continuation) continuation);
  }
}
