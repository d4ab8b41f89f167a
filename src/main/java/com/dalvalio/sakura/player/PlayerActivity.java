/*
 * Hosts the player screen by adding an AnimePlayerFragment to the content view. It adds the
 * fragment only when there is no saved state, because after recreation the fragment manager
 * restores the existing fragment.
 */
package com.dalvalio.sakura.player;

import android.app.Activity;
import android.os.Bundle;

public final class PlayerActivity extends Activity {
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (bundle == null)
      getFragmentManager().beginTransaction().add(android.R.id.content, new AnimePlayerFragment()).commit();
  }
}
