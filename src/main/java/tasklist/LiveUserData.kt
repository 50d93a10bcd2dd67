package tasklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask

/**
 * The task panel's state (DailyTaskFragment): the basic (live room) tasks, the daily tasks, and
 * whether the panel shows, which it does while there are basic tasks (UserTaskObserver fills it).
 */
class LiveUserData : ViewModel() {
    val liveRoomTasks = MutableLiveData<List<DailyTask>>()
    val dailyTasks = MutableLiveData<List<DailyTask>>()
    val panelVisible = MutableLiveData<Boolean>()
}
