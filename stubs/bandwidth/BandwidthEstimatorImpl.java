// media3 stand-in
package bandwidth;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimatorImpl implements BandwidthEstimator {
  public final Dispatcher dispatcher = new Dispatcher();

  public static final class Dispatcher {
    public final CopyOnWriteArrayList<BandwidthListenerEntry> listeners = new CopyOnWriteArrayList<>();
  }
}
