package gartatia.lifecycle

/** Settings of the lifecycle library's threads; CallManager's pool keeps its own defaults. */
class BannerHost
