package cover

/**
 * Bus event of the anchor's face-beauty panel. The room screens subscribe to it by type; it
 * carries nothing.
 */
class FaceBeautyEvent
