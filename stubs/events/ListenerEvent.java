// media3 stand-in
package events;

import java.util.concurrent.TimeoutException;
import playercore.PlayerListener;

public final class ListenerEvent {
  public ListenerEvent(int id) {
  }

  public void invoke(PlayerListener listener) {
    listener.onPlayerError(new TimeoutException("Player release timed out"));
  }
}
