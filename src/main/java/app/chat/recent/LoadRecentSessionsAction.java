package app.chat.recent;

import logging.Logger;
import app.fragment.PrefsStore;
import app.offline.GarveFenHelper;
import strings.StringDecoder;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Queries the session list at most once per run, then always loads the recent contacts into
 * RecentContactsManager's cache (fetchRecentContacts). Label 0 is the start, 1 follows the
 * session query, and 2 and 3 follow fetchRecentContacts.
 */
public final class LoadRecentSessionsAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public int label;

	/**
	 * This constructor always throws. Instances come from the two-argument constructor through
	 * create.
	 */
	public LoadRecentSessionsAction() {
		super(0);
		throw null;
	}

	public LoadRecentSessionsAction(int arity, Continuation completion) {
		super(arity, completion);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new LoadRecentSessionsAction(2, completion);
	}

	@Override
	public final Object invoke(Object obj, Object cont) {
		return ((LoadRecentSessionsAction) (Continuation) create((CoroutineScope) obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
		switch (this.label) {
			case 0: {
				ResultKt.throwOnFailure(result);
				Logger logger = Logger.INSTANCE;
				String tag = StringDecoder.decodeString("VigirxGsrxegxGegli");
				String label = StringDecoder.decodeString("mwcjmvwxcgpsyhcrmqcqwkA");
				logger.debug(tag, label + PrefsStore.getBooleanOrDefault(
					StringDecoder.decodeString("mwcjmvwxcgpsyhcrmqcqwk"), Boolean.TRUE));
				// The query runs only while the stored flag (default true) is still set and the
				// user is not an interviewee. Otherwise the run skips straight to
				// fetchRecentContacts with label 3.
				if (!PrefsStore.getBooleanOrDefault(
					StringDecoder.decodeString("mwcjmvwxcgpsyhcrmqcqwk"), Boolean.TRUE)
						|| GarveFenHelper.isInterviewee()) {
					RecentContactsManager contactsManager = RecentContactsManager.INSTANCE;
					this.label = 3;
					if (contactsManager.fetchRecentContacts(this) == coroutineScope) {
						return coroutineScope;
					}
					return Unit.INSTANCE;
				}
				// label is set before suspending, so the resume from the callback continues at
				// case 1.
				this.label = 1;
				SafeContinuation cont = new SafeContinuation(IntrinsicsKt.intercepted(this));
				logger.debug(
					StringDecoder.decodeString("VigirxGsrxegxGegli"),
					StringDecoder.decodeString("uyiv} vigirx Q}WiwwmsrPmwx"));
				// Passed to the callback so that it can report how long the query took.
				long startMs = System.currentTimeMillis();
				MsgService msgService = NimHelper.msgService();
				if (msgService != null) {
					InvocationFuture<RecentSessionList> future = msgService.queryMySessionList(
						0L, new Long(0L), new Integer(1), new Integer(100), new Integer(1));
					if (future != null) {
						future.setCallback(new RecentSessionsCallback(startMs, cont));
					}
				}
				// If the callback has already resumed synchronously, getOrThrow returns the value
				// instead of the suspended marker, and the run goes straight on to
				// fetchRecentContacts.
				if (cont.getOrThrow() == coroutineScope) {
					return coroutineScope;
				}
				RecentContactsManager contactsManager = RecentContactsManager.INSTANCE;
				this.label = 2;
				if (contactsManager.fetchRecentContacts(this) == coroutineScope) {
					return coroutineScope;
				}
				return Unit.INSTANCE;
			}
			case 1: {
				ResultKt.throwOnFailure(result);
				RecentContactsManager contactsManager = RecentContactsManager.INSTANCE;
				this.label = 2;
				if (contactsManager.fetchRecentContacts(this) == coroutineScope) {
					return coroutineScope;
				}
				return Unit.INSTANCE;
			}
			case 2:
			case 3: {
				ResultKt.throwOnFailure(result);
				return Unit.INSTANCE;
			}
			// Any other label means the lambda was resumed in a state it never sets.
			default: {
				// rotate printable ASCII characters back by 37 positions
				char[] chars = new char[47];
				for (int idx = 0; idx < 47; idx++) {
					int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(idx);
					if (c <= 127 && c >= 33) {
						c -= 37;
						int shifted = c % 94;
						if (shifted < 0) {
							shifted += 94;
						}
						c = shifted + 33;
					}
					chars[idx] = (char) c;
				}
				throw new IllegalStateException(new String(chars));
			}
		}
	}
}
