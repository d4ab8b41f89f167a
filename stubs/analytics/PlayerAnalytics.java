// media3 stand-in
package analytics;

import mediautil.HandlerWrapper;

public final class PlayerAnalytics {
  public HandlerWrapper handler;
  public boolean released;

  public void release() {
    released = true;
  }
}
