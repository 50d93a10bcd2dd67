/*
 * Each call builds a new Wire map adapter for string keys and string values.
 */
package gift

import com.squareup.wire.ProtoAdapter

val StringMapAdapterProvider2: () -> Any = {
    ProtoAdapter.newMapAdapter<String, String>(keyAdapter = ProtoAdapter.STRING,
            valueAdapter = ProtoAdapter.STRING)
}
