package app.lazy.pkgift;

import app.decoration.CurrencyGrant;
import app.decoration.CurrencyType;
import app.playback.Result2;

import java.util.List;

/**
 * Implemented by ListDataSourceImpl, which answers with the first status RPC response.
 */
public interface ListDataSource {

    /**
     * Requests the balance status for the supplied currency types and
     * returns the resolved list of {@code CurrencyGrant} via a {@link Result2}.
     */
    Object fetchList(List<? extends CurrencyType> types, kotlin.coroutines.Continuation<? super Result2<? extends List<CurrencyGrant>>> continuation);
}
