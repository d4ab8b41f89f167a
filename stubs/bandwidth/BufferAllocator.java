// media3 stand-in
package bandwidth;

public final class BufferAllocator {
}
