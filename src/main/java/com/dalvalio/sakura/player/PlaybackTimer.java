/*
 * Holds one static, mutable start time that every caller in the process shares.
 */
package com.dalvalio.sakura.player;

public final class PlaybackTimer {
  public static long startTime;
}
