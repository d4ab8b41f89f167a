// media3 stand-in
package playercore;

import java.util.function.Supplier;

public final class FixedSupplier implements Supplier {
  public final Object value;

  public FixedSupplier(int id, Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }
}
