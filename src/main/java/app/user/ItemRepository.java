/*
 * Sends a batch of ids to Animation2.send as one joined string, using a resumable suspend method
 * on a singleton. The first step rejects an empty array, builds the API client with GsonFactory
 * and joins the ids, and a resume picks up the response. It returns the ApiResponse, or a
 * qp5.kg_2.aK holding the Throwable when a request step fails.
 */
package app.user;

import app.api3.Animation2;

import app.net5.GsonFactory;

import app.response.ApiResponse;

public final class ItemRepository {
    public static final ItemRepository INSTANCE = new ItemRepository();

    public final Object fetchBatch(String[] ids, kotlin.coroutines.Continuation<? super qp5.kg_2<? extends ApiResponse<Void>>> completion) {
        // Frame for fetchBatch. The ids are read only in the first step, so its resume passes null
        // for them; a non-suspended result is wrapped in qp5.kg_2.
        final class FetchBatchContinuation extends quN.bD {
            public int label;
            public Object result;

            public FetchBatchContinuation(kotlin.coroutines.Continuation parent) {
                super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                Object outcome = ItemRepository.this.fetchBatch(null, this);
                if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                return new qp5.kg_2<>(outcome);
            }
        }

        Object response;
        FetchBatchContinuation continuation;
        l: {
            // The frame is reused only when it is this method's own type with the resume bit set;
            // clearing the bit restores label 1 for the resumed step.
            if (completion instanceof FetchBatchContinuation) {
                continuation = (FetchBatchContinuation) completion;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label -= Integer.MIN_VALUE;
                    break l;
                }
            }

            continuation = new FetchBatchContinuation(completion);
        }

        Object $result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                qp5.mi.u($result);

                try {
                    // An empty id array raises an Exception here, and the surrounding catch turns
                    // it into a qp5.kg_2.aK result, so no request is sent.
                    if (ids.length == 0) {
                        // shift each printable character back to restore the message text
                        char[] messageChars = new char[29];
                        for (int i = 0; i < 29; i++) {
                            int c = "viqszi hmepsk tst mh mw iqtx}".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            messageChars[i] = (char) c;
                        }
                        throw new Exception(new String(messageChars));
                    }

                    Object api = GsonFactory.getInstance(Animation2.class, true, true);
                    // The separator goes through the same printable-range shift as the messages:
                    // subtract 37, wrap modulo 94 into 0..93, then add 33. A code of 33 becomes
                    // -4, wraps to 90 and ends as 123.
                    char[] separatorChars = new char[1];
                    int separatorChar = "0".charAt(0);
                    if (separatorChar <= 127 && separatorChar >= 33) {
                        separatorChar -= 37;
                        int shifted = separatorChar % 94;
                        separatorChar = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    separatorChars[0] = (char) separatorChar;
                    String joined = qs9.pw_2.Oa(ids, new String(separatorChars), null, null, 62);
                    // label is set to 1 before send, so a suspended call resumes in case 1, where
                    // the response is the frame's result.
                    continuation.label = 1;
                    response = ((Animation2) api).send(joined, continuation);
                    if (response == suspended) {
                        return suspended;
                    }
                    break;
                } catch (Throwable e) {
                    return new qp5.kg_2.aK(e);
                }
            case 1:
                try {
                    qp5.mi.u($result);
                } catch (Throwable e) {
                    return new qp5.kg_2.aK(e);
                }

                response = $result;
                break;
            // No other label is ever set by this method, so this branch throws
            // IllegalStateException.
            default:
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }

        // A response that is not an ApiResponse fails the cast and is returned as a qp5.kg_2.aK
        // holding the ClassCastException.
        try {
            return (ApiResponse) response;
        } catch (Throwable e) {
            return new qp5.kg_2.aK(e);
        }
    }
}
