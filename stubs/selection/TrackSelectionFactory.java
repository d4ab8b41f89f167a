// media3 stand-in
package selection;

public final class TrackSelectionFactory {
  public TrackSelectionFactory(int id) {
  }
}
