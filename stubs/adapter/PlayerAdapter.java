// media3 stand-in
package adapter;

import android.content.Context;
import playercore.PlayerImpl;

public final class PlayerAdapter {
  public PlayerAdapter(Context context, PlayerImpl player) {
  }
}
