/*
 * Gson TypeToken subclass that keeps the generic type List<? extends Product> available at
 * runtime.
 */
package app.account.view;

import com.google.gson.reflect.TypeToken;
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product;

import java.util.List;

public final class ProductListTypeToken extends TypeToken<List<? extends Product>> {
}
