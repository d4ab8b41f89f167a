// media3 stand-in
package mediautil;

import android.os.Build;

public final class DeviceInfo {
  public static final int sdkInt = Build.VERSION.SDK_INT;
  public static final String description = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + sdkInt;
}
