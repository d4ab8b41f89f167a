// media3 stand-in
package playercore;

import android.content.Context;
import java.util.function.Supplier;

public final class PlayerBuilder {
  public boolean built;
  public Supplier trackSelectorSupplier;
  public Supplier loadControlSupplier;

  public PlayerBuilder(Context context) {
  }
}
