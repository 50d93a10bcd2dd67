package app.utils

/** The job that a request client's createRequest starts; callers keep it as the launched [aiY]. */
interface Ff : aiY
