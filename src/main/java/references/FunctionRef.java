/*
 * Function reference bound to an AnimePlayerFragment that opens the playlist dialog when invoked.
 * The receiver must be that fragment, or the cast in invoke fails. The id is ignored.
 */
package references;

import com.dalvalio.sakura.player.AnimePlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionRef extends FunctionReferenceImpl implements Function0 {
  public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke() {
    ((AnimePlayerFragment) receiver).openPlayListDialogAndChoose();
    return Unit.INSTANCE;
  }
}
