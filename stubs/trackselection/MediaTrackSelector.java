// media3 stand-in
package trackselection;

import android.content.Context;
import selection.TrackSelectionFactory;

public final class MediaTrackSelector {
  public MediaTrackSelector(Context context, SelectorParameters parameters, TrackSelectionFactory factory) {
  }
}
