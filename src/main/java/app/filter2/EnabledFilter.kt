/*
 * Casts each input to Frame and returns its enabled result for property.
 */
package app.filter2

import rct.PropertyRef

class EnabledFilter(

   @JvmField val property: PropertyRef
) : (Any?) -> Any? {

   override fun invoke(input: Any?): Any? {
      return (input as Frame).enabled(property)
   }
}
