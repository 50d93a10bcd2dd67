/*
 * Casts each event to a List and passes it to RecentSessionRepository.updateChannel.update. Any
 * non-List event fails the cast.
 */
package app.chat.recent;

import com.netease.nimlib.sdk.Observer;

import java.io.Serializable;
import java.util.List;

public final class RecentSessionObserver implements Observer, Serializable {

	@Override
	public final void onEvent(Object event) {
		List arg = (List) event;
		RecentSessionRepository.updateChannel.update(arg);
	}
}
