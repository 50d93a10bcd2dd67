package rating;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class ServiceTypeAdapter extends EnumAdapter {
   public ServiceTypeAdapter(ClassReference type, Syntax syntax, WireEnum identity) {
      super(type, syntax, identity);
   }

   @Override
   public final WireEnum fromValue(int value) {
      // Only 0 and 1 map to a service type; every other value returns null.
      return value != 0 ? value != 1 ? null : ServiceType.SERVICE_TYPE_PRIVATEROOM : ServiceType.SERVICE_TYPE_NONE;
   }
}
