/*
 * Keeps a list of Observer objects per event name and delivers event payloads to them.
 * tryDispatchToObserver only acts on calls to a @Deferred method whose arguments are exactly an
 * Observer and a Boolean, and turns them into an add or a remove. Any other request returns false,
 * so the dispatcher routes it elsewhere. Each list is locked separately, and the map is a
 * ConcurrentHashMap.
 */
package com.netease.nimlib.event;

import app.strings.ReviewConfig;

import android.os.Handler;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObserverRegistry {

	private final Map<String, List<Observer>> observersByEvent = new ConcurrentHashMap<String, List<Observer>>();
	private final HandlerNotifier dispatcher;

	public ObserverRegistry(Handler handler) {
		dispatcher = new HandlerNotifier(handler);
	}

	/**
	 * Returns true only when the request was consumed as an add or a remove. Adding also registers
	 * the observer with the HandlerNotifier under the same event name.
	 */
	public boolean tryDispatchToObserver(EventRequest request) {
		if (request.getMethod().getDeclaringClass().getAnnotation(Deferred.class) != null
				|| request.getMethod().getAnnotation(Deferred.class) != null) {
			Object[] args = request.getArgs();
			if ((args != null) && (args.length == 2)
					&& ((args[0] instanceof Observer))
					&& ((args[1] instanceof Boolean))) {
				LogFacade.debugLog(
						ReviewConfig.decodeString("SfwivzivQerekiv"),
						ReviewConfig.decodeString("tvsgiww sfwivziv qixlsh> ") + request);
				Observer observer = (Observer) args[0];
				boolean add = ((Boolean) args[1]).booleanValue();
				if (add) {
					addObserver(request.getEventName(), observer);
					dispatcher.register(request.getEventName(), observer);
				} else {
					removeObserver(request.getEventName(), observer);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * The list is copied under its lock and the observers are called outside it, so an observer
	 * that adds or removes during delivery does not disturb the loop. The result is true whenever
	 * the event has a list, even an empty one, and args must hold at least one element.
	 */
	public boolean dispatchEvent(EventRequest request) {
		String event = request.getEventName();
		List<Observer> list = observersByEvent.get(event);
		if (list != null) {
			List<Observer> snapshot;
			synchronized (list) {
				snapshot = new ArrayList<Observer>(list);
			}
			for (Observer o : snapshot) {
				o.onEvent(request.getArgs()[0]);
			}
			return true;
		}
		return false;
	}

	/**
	 * An event with no list is ignored without a log line. For a known event, the change is logged
	 * even if the observer was not in the list.
	 */
	private void removeObserver(String event, Observer observer) {
		List<Observer> list = observersByEvent.get(event);
		if (list != null) {
			synchronized (list) {
				list.remove(observer);
			}
			logChange(false, event);
		}
	}

	private void addObserver(String event, Observer observer) {
		List<Observer> list = (List<Observer> )observersByEvent.get(event);
		if (list == null) {
			list = new ArrayList<Observer>();
			observersByEvent.put(event, list);
		}
		synchronized (list) {
			// A duplicate add returns early, so it is neither stored twice nor logged.
			if (list.contains(observer)) {
				return;
			}
			list.add(observer);
		}
		logChange(true, event);
	}

	private void logChange(boolean add, String event) {
		LogFacade.infoLog(ReviewConfig.decodeString("SfwivzivQerekiv ")
				+ (add ? ReviewConfig.decodeString("ehh ") : ReviewConfig.decodeString("viqszi "))
				+ event);
	}
}
