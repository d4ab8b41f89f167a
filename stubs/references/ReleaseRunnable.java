// media3 stand-in
package references;

import analytics.PlayerAnalytics;

public final class ReleaseRunnable implements Runnable {
  public final PlayerAnalytics analytics;

  public ReleaseRunnable(int id, PlayerAnalytics analytics) {
    this.analytics = analytics;
  }

  @Override
  public void run() {
    analytics.release();
  }
}
