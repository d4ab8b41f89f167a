/*
 * A leanback playback fragment that builds a media player with adaptive track selection and a
 * fixed buffer window, wraps it in a playback glue with transport controls and a playlist dialog,
 * and tears the player down when the fragment leaves the screen. The player's lifetime follows
 * onStart/onStop above SDK 23 and onResume/onPause at or below it. Before each release the current
 * position is written to the shared view model. releasePlayer then flags that view model as
 * released, so the next createPlayer calls PlayerViewModel.reloadPlayer on it. onViewCreated
 * launches PlayerStateCollector and PlayerEventCollector as coroutines on the scope returned by
 * Q_2.h(this).
 */
package com.dalvalio.sakura.player;

import initializers.ViewModelInitializer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import actions.PlayerAction;

import playback.PlayerViewModel;
import playback.PlayerStateCollector;
import playback.PlayerEventCollector;
import playback.PlayerEventListener;
import playback.AnimePlaybackGlue;
import playback.ViewModelOwnerProducer;

import mediainfo.LibraryRegistry;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.h_2;
import androidx.leanback.app.l_2;
import androidx.leanback.app.m_2;
import androidx.leanback.widget.e_2;
import androidx.lifecycle.Q_2;

import mediautil.PlayerChecks;
import mediautil.HandlerWrapper;
import mediautil.DeviceInfo;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import playercore.PlayerImpl;
import playercore.PlaybackInfo;
import playercore.AudioFocusHelper;
import playercore.BufferLoadControl;
import playercore.FixedSupplier;
import playercore.PlayerBuilder;

import adapter.PlayerAdapter;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import selection.TrackSelectionFactory;

import trackselection.SelectorParametersBuilder;
import trackselection.SelectorParameters;
import trackselection.MediaTrackSelector;

import bandwidth.BufferAllocator;
import bandwidth.BandwidthEstimator;
import bandwidth.BandwidthEstimatorImpl;
import bandwidth.BandwidthListenerEntry;

import analytics.PlayerAnalytics;

import events.ListenerEvent;

import references.FunctionRef;
import references.ReleaseRunnable;

import listeners.FragmentCallback;

import factories.ViewModelFactoryProducer;

import kotlin.LazyKt;

public final class AnimePlayerFragment extends l_2 {
  /**
   * Set in onViewCreated to a new h_2 bound to the root view; this class does not read it
   * afterwards.
   */
  public h_2 backgroundHost;
  /**
   * Replaced by a new glue on every createPlayer call; releasePlayer does not clear it.
   */
  public AnimePlaybackGlue playbackController;
  /**
   * Null until a player is created and again after releasePlayer; onResume relies on this null
   * check to avoid building a second player.
   */
  public PlayerImpl player;
  /**
   * Built with LazyThreadSafetyMode.NONE, so getViewModel must only be called from a single
   * thread.
   */
  public final Lazy viewModelLazy;
  /**
   * One instance for the fragment's whole life, so removeListener in releasePlayer matches the
   * instance that createPlayer added.
   */
  public final PlayerEventListener playerListener;

  @Override
  public final void onStart() {
    super.onStart();
    // Above SDK 23 the player is created here and released in onStop(); at 23 or below, onResume() and onPause() do
    // it instead. Both branches must use the same split, or a player is created twice or never
    // released.
    if (Build.VERSION.SDK_INT > 23) {
      player = createPlayer();
    } 
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (Build.VERSION.SDK_INT > 23) {
      PlayerViewModel viewModel = getViewModel();
      PlayerImpl player = this.player;
      // The position is read before releasePlayer() sets the field to null. This assumes onStart()
      // already created a player, or the call throws.
      viewModel.playPosition = player.currentPosition();
      releasePlayer();
    } 
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    view.setBackground(new ColorDrawable(-16777216));
    h_2 backgroundManager = new h_2();
    backgroundHost = backgroundManager;
    backgroundManager.b = (ViewGroup) view;
    backgroundManager.e = true;
    // The shared start time is reset to zero each time a view is created, before any player exists
    // for it.
    PlaybackTimer.startTime = 0L;
    super.onViewCreated(view, bundle);
    // With CoroutineStart.DEFAULT both collectors are scheduled at once, and each receives this
    // fragment.
    BuildersKt.launch(Q_2.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStateCollector(this, null));
    BuildersKt.launch(Q_2.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerEventCollector(this, null));
  }

  /**
   * Builds a fresh player on every call; the caller stores the result in the player field.
   */
  public final PlayerImpl createPlayer() {
    Context context = H();
    Context trackSelectorContext = H();
    SelectorParametersBuilder trackSelectorBuilder = new SelectorParametersBuilder(trackSelectorContext);
    // Set before the builder is passed to SelectorParameters, which is constructed from it.
    trackSelectorBuilder.adaptiveEnabled = true;
    SelectorParameters trackSelectorParameters = new SelectorParameters(trackSelectorBuilder);
    TrackSelectionFactory renderersFactoryCallback = new TrackSelectionFactory(11);
    MediaTrackSelector renderersFactory = new MediaTrackSelector(context, trackSelectorParameters, renderersFactoryCallback);
    // Each check requires its first value to be at least its second. They validate the same
    // constants passed to BufferLoadControl below, for example maxBufferMs 5000 >= minBufferMs
    // 1000.
    BufferLoadControl.checkGreaterOrEqual(1000, 0, "bufferForPlaybackMs", "0");
    BufferLoadControl.checkGreaterOrEqual(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
    BufferLoadControl.checkGreaterOrEqual(1000, 1000, "minBufferMs", "bufferForPlaybackMs");
    BufferLoadControl.checkGreaterOrEqual(1000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
    BufferLoadControl.checkGreaterOrEqual(5000, 1000, "maxBufferMs", "minBufferMs");
    BufferAllocator allocator = new BufferAllocator();
    BufferLoadControl loadControl = new BufferLoadControl(allocator, 1000, 5000, 1000, 1000);
    Context builderContext = H();
    PlayerBuilder playerBuilder = new PlayerBuilder(builderContext);
    // Every setter is guarded by the built flag, and built is set true just before PlayerImpl is
    // constructed, so this builder cannot be configured again after use.
    PlayerChecks.checkState(!playerBuilder.built);
    playerBuilder.trackSelectorSupplier = new FixedSupplier(1, renderersFactory);
    PlayerChecks.checkState(!playerBuilder.built);
    playerBuilder.loadControlSupplier = new FixedSupplier(0, loadControl);
    PlayerChecks.checkState(!playerBuilder.built);
    playerBuilder.built = true;
    PlayerImpl player = new PlayerImpl(playerBuilder);
    AnimePlaybackGlue controller;
    // The FunctionRef points at openPlayListDialogAndChoose, which lets the glue open the episode
    // dialog on this fragment.
    controller = new AnimePlaybackGlue(
        H(),
        Q_2.h(this),
        G(),
        new PlayerAdapter(H(), player),
        new FragmentCallback(10, this),
        new PlayerAction(this, 9, player),
        new FunctionRef(0, this, AnimePlayerFragment.class, "openPlayListDialogAndChoose", "openPlayListDialogAndChoose()V", 0, 6));
    String title = getViewModel().playInfo.title;
    // TextUtils.equals tolerates nulls; the rows adapter is only refreshed when the title actually
    // changed and both a host and its adapter exist.
    if (!TextUtils.equals(title, controller.title)) {
      controller.title = title;
      m_2 currentHost = controller.host;
      if (currentHost != null) {
        e_2 rowsAdapter = currentHost.b.p0;
        if (rowsAdapter != null) {
          rowsAdapter.a.c(0);
        }
      } 
    } 
    playbackController = controller;
    m_2 glueHost = new m_2(this);
    m_2 currentHost = controller.host;
    // An old host is detached with a(null) before the new one is assigned and attached, so only
    // one host holds the glue.
    if (currentHost != glueHost) {
      if (currentHost != null)
        currentHost.a(null); 
      controller.host = glueHost;
      glueHost.a(controller);
    } 
    controller.seekEnabled = true;
    controller.autoPlay = true;
    // Playback starts on its own once media is ready.
    player.setPlayWhenReady(true);
    PlayerEventListener listener = this.playerListener;
    player.listeners.add(listener);
    // Resume the previous playback after the player was released
    if (getViewModel().playerReleased)
      PlayerViewModel.reloadPlayer(getViewModel()); 
    return player;
  }

  /**
   * With a null player the teardown is skipped but the field is still cleared and playerReleased
   * still set, so repeated calls are harmless.
   */
  public final void releasePlayer() {
    PlayerImpl player = this.player;
    if (player != null) {
      // The fragment's listener is removed first, so no callbacks reach it during teardown.
      player.removeListener(playerListener);
      player.setPlayWhenReady(false);
      // The log line holds the player's identity hash in hex, the device description and the
      // registered module list.
      StringBuilder builder = new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(player)))
                .append(" [")
                .append("AndroidXMedia3/1.4.1");
      builder.append("] [")
                .append(DeviceInfo.description)
                .append("] [");
      HashSet registeredModules = LibraryRegistry.modules;
      String modulesDescription;
      // The module description is read under the LibraryRegistry class lock.
      synchronized (LibraryRegistry.class) {
            modulesDescription = LibraryRegistry.modulesDescription;
      }
      builder.append(modulesDescription);
      PlayerChecks.logInfo("ExoPlayerImpl", builder.append("]").toString());
      // Checks the calling thread before any player state is changed.
      player.verifyThread();
      // The player's own AudioTrack is released here only below API 21.
      if (DeviceInfo.sdkInt < 21) {
        AudioTrack audioTrack = player.audioTrack;
        if (audioTrack != null) {
          audioTrack.release();
          player.audioTrack = null;
        } 
      } 
      player.noisyManager.stop();
      AudioFocusHelper focusHelper = player.audioFocusHelper;
      // The focus listener is cleared before focus is abandoned, so no focus callback arrives
      // during release.
      focusHelper.listener = null;
      focusHelper.abandonFocus();
      focusHelper.setState(0);
      // If the internal player fails to release, an event is sent while the listener set is
      // still live, before it is released.
      if (!player.internalPlayer.release())
        player.listeners.sendEvent(10, new ListenerEvent(14)); 
      player.listeners.release();
      // A null token removes every pending callback and message on the event handler.
      player.eventHandler.handler.removeCallbacksAndMessages(null);
      BandwidthEstimator bandwidthEstimator = player.bandwidthEstimator;
      PlayerAnalytics analytics = player.analytics;
      // Assumes the estimator is a BandwidthEstimatorImpl; the cast throws otherwise.
      CopyOnWriteArrayList listenerEntries = ((BandwidthEstimatorImpl)bandwidthEstimator).dispatcher.listeners;
      // Detach the analytics collector from the bandwidth listeners
      for (BandwidthListenerEntry entry : (CopyOnWriteArrayList<BandwidthListenerEntry>)listenerEntries) {
        if (entry.listener == analytics) {
          entry.released = true;
          listenerEntries.remove(entry);
        } 
      } 
      PlaybackInfo playbackInfo = player.playbackInfo;
      // A stale info is refreshed before the stopped state is derived from it.
      if (playbackInfo.stale)
        player.playbackInfo = playbackInfo.refreshed(); 
      PlaybackInfo stoppedInfo = player.playbackInfo.withState(1);
      player.playbackInfo = stoppedInfo;
      PlaybackInfo resetInfo = stoppedInfo.withPeriodId(stoppedInfo.periodId);
      player.playbackInfo = resetInfo;
      // Buffered position is moved back to the current position, and the total buffered duration
      // is zeroed on the replaced info.
      resetInfo.bufferedPosition = resetInfo.position;
      player.playbackInfo.totalBufferedDuration = 0L;
      PlayerAnalytics analyticsCollector = player.analytics;
      HandlerWrapper analyticsHandler = analyticsCollector.handler;
      PlayerChecks.checkNotNull(analyticsHandler);
      // Analytics release runs on the analytics handler; checkNotNull throws if that handler is
      // missing.
      analyticsHandler.post(new ReleaseRunnable(11, analyticsCollector));
      // The playback thread is quit only after the internal player and listeners are released.
      player.playbackThread.quit();
      Surface surface = player.ownedSurface;
      // Only a surface the player owns is released here.
      if (surface != null) {
        surface.release();
        player.ownedSurface = null;
      } 
    } 
    this.player = null;
    PlayerViewModel viewModel = getViewModel();
    viewModel.playerReleased = true;
  }

  /**
   * The chosen item index goes straight to viewModel.play, so the list order must match the
   * episode indices the view model expects.
   */
  public final void openPlayListDialogAndChoose() {
    PlayerViewModel viewModel = getViewModel();
    new AlertDialog.Builder(G())
        .setTitle(viewModel.playInfo.title)
        .setItems(viewModel.playInfo.episodes, (dialog, which) -> viewModel.play(which))
        .show();
  }

  /**
   * The first call runs the ViewModelInitializer; later calls return the same instance.
   */
  public final PlayerViewModel getViewModel() {
    return (PlayerViewModel)viewModelLazy.getValue();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Keep the screen on while this fragment is shown
    G().getWindow().addFlags(128);
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (Build.VERSION.SDK_INT <= 23) {
      PlayerViewModel viewModel = getViewModel();
      PlayerImpl player = this.player;
      // Same pairing as in onStop(): the position is saved first, because releasePlayer() clears the
      // player.
      viewModel.playPosition = player.currentPosition();
      releasePlayer();
    } 
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The null check keeps a player that is still alive, because onPause released it only under
    // the same SDK condition.
    if (Build.VERSION.SDK_INT <= 23)
      if (player == null)
        player = createPlayer();  
  }

  /**
   * Only the lazy holder is created here; the view model itself is not built until getViewModel is
   * first called.
   */
  public AnimePlayerFragment() {
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(6, this);
    ViewModelOwnerProducer ownerProducer = new ViewModelOwnerProducer(0, this);
    viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, factoryProducer, 5));
    playerListener = new PlayerEventListener(this);
  }
}
