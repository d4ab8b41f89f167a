/*
 * Robolectric tests that launch PlayerActivity with three episodes, the last with an empty URL.
 * They then drive the fragment through a stop and restart, the media keys and the playlist dialog.
 * The fields are rebuilt for each test, so every test starts on episode 0. The main looper is
 * advanced by hand so that posted work and flow collection finish before the assertions.
 */
package com.dalvalio.sakura.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
  /**
   * URLs "a", "b" and an empty string. The empty one makes prepare report "No media to play".
   */
  ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, new Intent()
      .putExtra("title", "Sakura").putExtra("episodes", new String[] {"1", "2", "3"}).putExtra("urls", new String[] {"a", "b", ""})).setup();
  AnimePlayerFragment fragment = (AnimePlayerFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
  ShadowLooper looper = shadowOf(Looper.getMainLooper());

  @Test
  public void resumesWhereItStopped() {
    // Idling for 5 seconds advances the clock that currentPosition reads, so a playing player
    // reports about 5000 ms.
    looper.idleFor(Duration.ofSeconds(5));
    var stopped = fragment.player;
    // A stop followed by a start is expected to leave the old player and use a new one that
    // resumes at the saved position.
    controller.stop().start();
    looper.idle();
    // The old instance must be back in state 1, the idle state.
    assertEquals(1, stopped.playbackInfo.state);
    assertEquals("a", fragment.player.mediaUri);
    // The 100 ms tolerance allows for clock steps between the idle and the restart.
    assertEquals(5000, fragment.player.currentPosition(), 100);
  }

  @Test
  public void keysPlayListAndErrors() {
    // PREVIOUS on episode 0 is rejected by play, so the URL stays "a". NEXT then moves to "b".
    press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    assertEquals("a", fragment.player.mediaUri);
    press(KeyEvent.KEYCODE_MEDIA_NEXT);
    assertEquals("b", fragment.player.mediaUri);
    press(KeyEvent.KEYCODE_MENU);
    // Clicks list position 2, the third episode. The assertion expects its empty URL to produce
    // the error message in a Toast.
    ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
    looper.idle();
    assertEquals("No media to play", ShadowToast.getTextOfLatestToast());
  }

  void press(int keyCode) {
    // Only ACTION_DOWN is sent, and that is the event the glue acts on.
    controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    looper.idle();
  }
}
