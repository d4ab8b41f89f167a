// media3 stand-in
package mediainfo;

import java.util.HashSet;

public final class LibraryRegistry {
  public static final HashSet<String> modules = new HashSet<>();
  public static String modulesDescription = "";
}
