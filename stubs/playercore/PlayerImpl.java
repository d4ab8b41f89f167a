// media3 stand-in
package playercore;

import analytics.PlayerAnalytics;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import bandwidth.BandwidthEstimatorImpl;
import bandwidth.BandwidthListenerEntry;
import events.ListenerEvent;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import mediautil.HandlerWrapper;

public final class PlayerImpl {
  public final Listeners listeners = new Listeners();
  public final InternalPlayer noisyManager = new InternalPlayer();
  public final InternalPlayer internalPlayer = new InternalPlayer();
  public final AudioFocusHelper audioFocusHelper = new AudioFocusHelper();
  public final HandlerWrapper eventHandler = new HandlerWrapper(new Handler(Looper.getMainLooper()));
  public final BandwidthEstimatorImpl bandwidthEstimator = new BandwidthEstimatorImpl();
  public final PlayerAnalytics analytics = new PlayerAnalytics();
  public PlaybackInfo playbackInfo = new PlaybackInfo();
  public final HandlerThread playbackThread = new HandlerThread("Playback");
  public Surface ownedSurface;
  public AudioTrack audioTrack;
  public String mediaUri;
  public boolean playing;
  private long seekTime;

  public PlayerImpl(PlayerBuilder builder) {
    analytics.handler = eventHandler;
    bandwidthEstimator.dispatcher.listeners.add(new BandwidthListenerEntry(analytics));
    playbackThread.start();
  }

  public long currentPosition() {
    long elapsed = SystemClock.elapsedRealtime() - seekTime;
    return playbackInfo.position + (playing && playbackInfo.state == 3 ? elapsed : 0);
  }

  public void setPlayWhenReady(boolean playWhenReady) {
    seekTo(currentPosition());
    playing = playWhenReady;
  }

  public void seekTo(long position) {
    playbackInfo.position = position;
    seekTime = SystemClock.elapsedRealtime();
  }

  public void prepare(String uri) {
    mediaUri = uri;
    playbackInfo.state = uri.isEmpty() ? 1 : 3;
    if (uri.isEmpty()) {
      for (PlayerListener listener : listeners) {
        listener.onPlayerError(new IOException("No media to play"));
      }
    }
  }

  public void removeListener(PlayerListener listener) {
    listeners.remove(listener);
  }

  public void verifyThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException();
    }
  }

  public static final class Listeners extends CopyOnWriteArrayList<PlayerListener> {
    public void sendEvent(int eventFlag, ListenerEvent event) {
      for (PlayerListener listener : this) {
        event.invoke(listener);
      }
    }

    public void release() {
      clear();
    }
  }

  public static final class InternalPlayer {
    public void stop() {
    }

    /**
     * Always reports success here. Media3's internal player returns false when release does not
     * finish within its timeout.
     */
    public boolean release() {
      return true;
    }
  }
}
