/*
 * Holds a FlowBridge that extracts the rating with getEmptyRating and passes it through unchanged.
 */
package converters

import app.flow.FlowBridge
import app.publish.EmptyRating

object RatingConverters {
    val ratingConverter = FlowBridge<EmptyRating, EmptyRating>(
        publicToPrivate = { public -> public.getEmptyRating() },
        privateToUi = { private -> private }
    )
}
