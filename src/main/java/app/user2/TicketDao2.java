/*
 * Declares ticket storage calls in suspend form: each method takes a Kotlin continuation and
 * returns Object, which is how a Kotlin suspend function appears from Java.
 */
package app.user2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.syradex.lite.vibe.app.lib_commons.model.TicketEntity;

import java.util.List;

public interface TicketDao2 {

    Object insertTicket(TicketEntity article, Continuation<? super Unit> $completion);

    Object queryTickets(String key, Continuation<? super List<TicketEntity>> $completion);

    Object insertTickets(List<TicketEntity> list, Continuation<? super Unit> $completion);

}
