package providers

/** Marks the room screens' shared helper (app.room.util.AppUtils) as a data source of the room. */
interface DataProvider
