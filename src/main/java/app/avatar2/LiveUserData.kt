package app.avatar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask

/**
 * The daily task panel's model: UserTaskObserver fills it from the server's task lists, the
 * panel shows the basic tasks, the daily tasks, and the basic section only while it has tasks.
 */
class LiveUserData : ViewModel() {
    val basicTaskData = MutableLiveData<List<DailyTask>>()
    val hasBasicTask = MutableLiveData<Boolean>()
    val dailyTaskData = MutableLiveData<List<DailyTask>>()
}
