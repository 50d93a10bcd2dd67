// Stand-in for the attribution SDK's task failure (com.kochava.core, not served): what a task's
// action throws to end its run as failed rather than crashed.
package com.kochava.core.task.action.internal;

public class TaskFailedException extends Exception {
}
