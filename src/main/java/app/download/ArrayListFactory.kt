/*
 * Defines two private factory lambdas, one producing an empty task map and one an empty TaskInfo
 * list.
 */
package app.download

import androidx.lifecycle.zM
import com.syradex.lib.downloader.publish.TaskInfo

private val taskMapFactory = { HashMap<String, zM<TaskInfo>>() }
private val taskListFactory = { ArrayList<TaskInfo>() }
