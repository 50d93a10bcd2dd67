// Renamed dagger.hilt.EntryPoints.get (served by hilt-core) in the extension form the lazy
// repository lookups call it in: the entry point of the given type on a Hilt component.
package app.ext

import dagger.hilt.EntryPoints

fun <T> Any.get(entryPoint: Class<T>): T = EntryPoints.get(this, entryPoint)
