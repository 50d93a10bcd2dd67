package app.model4

/** The task batch under the name the task panel (NewUserTaskHolder) reads it by. */
typealias DetailGroup2 = Batch
