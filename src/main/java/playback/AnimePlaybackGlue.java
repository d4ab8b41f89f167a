/*
 * Maps remote media keys to three callbacks: next episode, previous episode and the playlist
 * chooser. It is a View.OnKeyListener, so it can be attached to the fragment's view. Title, host
 * and the two flags are plain public fields with no logic in this class.
 */
package playback;

import adapter.PlayerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import androidx.leanback.app.m_2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class AnimePlaybackGlue implements View.OnKeyListener {
  public String title;
  public m_2 host;
  public boolean seekEnabled;
  public boolean autoPlay;
  public final Function0 next;
  public final Function0 previous;
  public final Function0 playList;

  /**
   * Only the three callbacks are kept; the context, scope, activity and adapter are ignored.
   */
  public AnimePlaybackGlue(Context context, CoroutineScope scope, Activity activity, PlayerAdapter adapter, Function0 next, Function0 previous, Function0 playList) {
    this.next = next;
    this.previous = previous;
    this.playList = playList;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    // MENU opens the playlist. Any other key leaves action null, and the listener returns false
    // for it.
    Function0 action = keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ? next
        : keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS ? previous
        : keyCode == KeyEvent.KEYCODE_MENU ? playList : null;
    // Only ACTION_DOWN runs the callback, so a press that sends a down event and then an up event
    // acts once.
    if (action != null && event.getAction() == KeyEvent.ACTION_DOWN)
      action.invoke();
    // Returns true for both the down and up events of the three keys, which marks them consumed
    // for the framework.
    return action != null;
  }
}
