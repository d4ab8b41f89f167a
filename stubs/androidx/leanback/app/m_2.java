// leanback stand-in
package androidx.leanback.app;

import android.view.View;

public final class m_2 {
  public final l_2 b;

  public m_2(l_2 fragment) {
    b = fragment;
  }

  public final void a(View.OnKeyListener glue) {
    b.getView().setOnKeyListener(glue);
  }
}
