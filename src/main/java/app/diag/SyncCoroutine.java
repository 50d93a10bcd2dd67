package app.diag;

import androidx.appcompat.widget.DB;

import app.api3.ApiService;
import app.net5.GsonFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Submits one record through ApiService. Errors are printed and swallowed, so the coroutine
 * completes with Unit either way.
 */
public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;
	public final String name;
	public final String path;
	public final String key;
	public final long timestamp;

	public SyncCoroutine(String name, String path, String key, long timestamp, Continuation<? super SyncCoroutine> continuation) {
		super(2, (Continuation) continuation);

		this.name = name;
		this.path = path;
		this.key = key;
		this.timestamp = timestamp;
	}

	/**
	 * Returns a fresh copy so that label starts at 0. The value argument is ignored.
	 */
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new SyncCoroutine(this.name, this.path, this.key, this.timestamp, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		switch (this.label) {
		case 0:
			ResultKt.throwOnFailure(result);

			try {
				ApiService service = GsonFactory.getInstance(ApiService.class, true, true);
				String name = this.name;
				String path = this.path;
				String key = this.key;
				long timestamp = this.timestamp;
				// Set before the call so that a resumption lands in case 1.
				this.label = 1;
				// If submit finishes without suspending, the break below returns Unit directly.
				if (service.submit(name, path, key, timestamp, this) == suspended) {
					return suspended;
				}
			} catch (Exception e) {
				// Exceptions from building the service or from submitting are printed, not
				// rethrown.
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				// A failure delivered on resume is printed and dropped as well.
				ResultKt.throwOnFailure(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			// rotate printable ASCII characters back by four
			char[] chars = new char[47];
			for (int i = 0; i < 47; i++) {
				int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
				if (ch <= 127 && ch >= 33) {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				chars[i] = (char) ch;
			}
			String message = new String(chars);
			throw new IllegalStateException(message);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Builds a fresh instance and starts its body with Unit.
	 */
	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((SyncCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
