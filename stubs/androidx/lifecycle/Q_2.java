// leanback stand-in
package androidx.lifecycle;

import androidx.leanback.app.l_2;
import kotlinx.coroutines.CoroutineScope;

public final class Q_2 {
  public static CoroutineScope h(l_2 fragment) {
    return fragment.scope;
  }
}
