// media3 stand-in
package mediautil;

import android.util.Log;

public final class PlayerChecks {
  /**
   * Throws whenever the expression is false, unlike media3's Assertions.checkState, which checks
   * only while library assertions are enabled.
   */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static Object checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static void logInfo(String tag, String message) {
    Log.i(tag, message);
  }
}
