// leanback stand-in
package androidx.leanback.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.leanback.widget.e_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class l_2 extends Fragment {
  public e_2 p0;
  public final CoroutineScope scope = CoroutineScopeKt.MainScope();

  public final Context H() {
    return getContext();
  }

  public final Activity G() {
    return getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    FrameLayout view = new FrameLayout(getContext());
    view.setFocusable(true);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    view.requestFocus();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CoroutineScopeKt.cancel(scope, null);
  }
}
