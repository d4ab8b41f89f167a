// media3 stand-in
package playercore;

public interface PlayerListener {
  void onPlayerError(Exception error);
}
