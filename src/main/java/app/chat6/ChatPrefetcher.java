package app.chat6;

import app.session5.SessionManager;

import app.utils.Cs;

import qp5.nN;

/**
 * Coroutine body that triggers a session fetch for the current chat. The fetched value is never
 * used.
 */
public final class ChatPrefetcher extends quN.g2 implements qFu.pw_2 {

    public int label;

    public final ChatViewModel model;

    public ChatPrefetcher(ChatViewModel viewModel, qxy.al_2<? super ChatPrefetcher> continuation2) {
        super(2, (qxy.al_2) continuation2);
        this.model = viewModel;
    }

    @Override
    public final qxy.al_2<nN> create(Object arg, qxy.al_2<?> continuation2) {
        return (qxy.al_2<nN>) (qxy.al_2) new ChatPrefetcher(this.model, (qxy.al_2) continuation2);
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        return ((ChatPrefetcher) (Object) create((Cs) arg, (qxy.al_2) arg2)).invokeSuspend(nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = qAu.g.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(result);
                String chatId = this.model.getChatId();
                // A null chat id returns immediately with label still 0.
                if (chatId != null) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // label is set before fetching, so a suspended fetch resumes at case 1, which
                    // only checks the result and ends.
                    this.label = 1;
                    if (SessionManager.getEntry(chatId).fetch(this) == result2) {
                        return result2;
                    }
                }
                return nN.u;
            case 1:
                qp5.mi.u(result);
                return nN.u;
            // Reached only when label is neither 0 nor 1.
            default:
                // recovers the text by shifting each printable character back
                char[] cArr = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int c2 = c % 94;
                        if (c2 < 0) {
                            c2 += 94;
                        }
                        c = c2 + 33;
                    }
                    cArr[i2] = (char) c;
                }
                throw new IllegalStateException(new String(cArr));
        }
    }
}
