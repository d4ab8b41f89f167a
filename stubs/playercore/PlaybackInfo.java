// media3 stand-in
package playercore;

public final class PlaybackInfo {
  public int state = 1;
  public Object periodId;
  public long position;
  public long bufferedPosition;
  public long totalBufferedDuration;
  public boolean stale;

  public PlaybackInfo refreshed() {
    stale = false;
    return this;
  }

  /**
   * Changes this object and returns it, unlike media3's immutable PlaybackInfo, whose copy methods
   * return new objects.
   */
  public PlaybackInfo withState(int state) {
    this.state = state;
    return this;
  }

  public PlaybackInfo withPeriodId(Object periodId) {
    this.periodId = periodId;
    return this;
  }
}
