// media3 stand-in
package bandwidth;

public final class BandwidthListenerEntry {
  public final Object listener;
  public boolean released;

  public BandwidthListenerEntry(Object listener) {
    this.listener = listener;
  }
}
