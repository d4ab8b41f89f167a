// media3 stand-in
package trackselection;

import android.content.Context;

public final class SelectorParametersBuilder {
  public boolean adaptiveEnabled;

  public SelectorParametersBuilder(Context context) {
  }
}
