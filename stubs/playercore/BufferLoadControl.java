// media3 stand-in
package playercore;

import bandwidth.BufferAllocator;

public final class BufferLoadControl {
  /**
   * This constructor ignores its arguments and checks nothing. Media3's DefaultLoadControl instead
   * rejects inconsistent buffer durations with checks like checkGreaterOrEqual.
   */
  public BufferLoadControl(BufferAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
  }

  public static void checkGreaterOrEqual(int value1, int value2, String name1, String name2) {
    if (value1 < value2) {
      throw new IllegalArgumentException(name1 + " cannot be less than " + name2);
    }
  }
}
