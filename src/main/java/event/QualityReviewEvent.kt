package event

/** Posted when the web page asks to start the anchor's quality review. */
class QualityReviewEvent
