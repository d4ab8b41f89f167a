// media3 stand-in
package common;

public final class LibraryState {
  public static int value;
}
