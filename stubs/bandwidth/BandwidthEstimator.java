// media3 stand-in
package bandwidth;

public interface BandwidthEstimator {
}
