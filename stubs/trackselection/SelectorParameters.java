// media3 stand-in
package trackselection;

public final class SelectorParameters {
  public SelectorParameters(SelectorParametersBuilder builder) {
  }
}
