/*
 * Holds the playback session read from the launching Intent: the title, the episode names and
 * URLs, the current episode and a saved position. Changing episode or reloading emits a start
 * position into playerState, and collectors turn it into prepare and seek calls. Player errors
 * travel separately through playerEvent.
 */
package playback;

import android.app.Activity;
import android.content.Intent;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PlayerViewModel {
  public final PlayInfo playInfo;
  /**
   * Replay 1 with DROP_OLDEST keeps only the latest position. tryEmit therefore always succeeds,
   * and a late collector still gets the current request.
   */
  public final MutableSharedFlow playerState = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
  /**
   * No replay and one buffer slot: messages reach only active collectors, and a newer message
   * replaces an older one that has not been read.
   */
  public final MutableSharedFlow playerEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
  public long playPosition;
  public boolean playerReleased;
  public int episode;

  public PlayerViewModel(Activity owner) {
    playInfo = new PlayInfo(owner.getIntent());
    // The first collector therefore receives position 0 for episode 0 through replay. With no
    // URLs, play returns early and nothing is emitted.
    play(0);
  }

  public final void play(int episode) {
    // Out-of-range requests are ignored. For example, with 3 URLs, episode -1 or 3 leaves the
    // episode and position unchanged, which is what stops previous at the first episode and next
    // at the last.
    if (episode < 0 || episode >= playInfo.urls.length)
      return;
    this.episode = episode;
    playPosition = 0L;
    // Emits 0L rather than playPosition, so a new episode starts from the beginning.
    playerState.tryEmit(0L);
  }

  /**
   * Re-emits the saved position for the current episode. SharedFlow does not drop equal values, so
   * two reloads at the same position are both delivered.
   */
  public static void reloadPlayer(PlayerViewModel viewModel) {
    viewModel.playerState.tryEmit(viewModel.playPosition);
  }

  public static final class PlayInfo {
    public final String title;
    public final String[] episodes;
    public final String[] urls;

    /**
     * A missing extra leaves its field null, because getStringExtra and getStringArrayExtra return
     * null for absent keys.
     */
    PlayInfo(Intent intent) {
      title = intent.getStringExtra("title");
      episodes = intent.getStringArrayExtra("episodes");
      urls = intent.getStringArrayExtra("urls");
    }
  }
}
