// leanback stand-in
package androidx.leanback.widget;

import android.database.DataSetObservable;

public class e_2 {
  public final Observable a = new Observable();

  public static final class Observable extends DataSetObservable {
    public final void c(int position) {
      notifyChanged();
    }
  }
}
