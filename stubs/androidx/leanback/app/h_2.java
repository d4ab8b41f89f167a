// leanback stand-in
package androidx.leanback.app;

import android.view.ViewGroup;

public final class h_2 {
  public ViewGroup b;
  public boolean e;
}
