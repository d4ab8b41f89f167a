// media3 stand-in
package playercore;

public final class AudioFocusHelper {
  public Object listener;
  public int state;

  public void abandonFocus() {
  }

  public void setState(int state) {
    this.state = state;
  }
}
