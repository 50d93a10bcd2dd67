/*
 * Fetches the user's coin balance from UserApi and passes changes on to the rest of the app, using
 * two resumable suspend methods. fetchCoinBalance asks accessCoins for the balance and logs the
 * outcome. When the value differs from lastCoins it builds an AnalyticsTracker event, then returns
 * the coin count, or null on any failure. syncCoinBalance awaits fetchCoinBalance and, for a
 * non-null result, dispatches a CoinUpdateAction through qOz.gK.eI on jP.u before returning the
 * same amount. Each method keeps its progress in a local continuation class whose label selects
 * the step to run on re-entry.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinResult;

import analytics.AnalyticsTracker;

import logging.Logger;

import app.api3.UserApi;

import app.di.FlagHelpers;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.response.ServiceLocator;

import app.strings.ReviewConfig;

import app.utils.Q5;
import app.utils.aiY;
import app.utils.alL;

import qRN.jP;

import unnamed.StringHelper;

public final class CoinRepository {
    public static aiY sharedState;
    /**
     * Last balance this instance returned; it is -1 until the first successful fetch, so that
     * first success builds the analytics event unless the balance itself is -1. Each
     * CoinRepository has its own copy.
     */
    public int lastCoins = -1;

    public final Object fetchCoinBalance(kotlin.coroutines.Continuation<? super Integer> completion) {
        // Frame for fetchCoinBalance; it carries the repository across the suspension so the
        // resumed call updates lastCoins on the same instance.
        final class FetchCoinBalanceContinuation extends quN.bD {
            public Object result;
            public int label;
            public CoinRepository repository;

            public FetchCoinBalanceContinuation(kotlin.coroutines.Continuation parent) {
                super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the top bit tells fetchCoinBalance that this frame is being resumed
                // rather than passed in fresh by an outer caller.
                label |= 0x80000000;
                return CoinRepository.this.fetchCoinBalance(this);
            }
        }

        Object outcome;
        FetchCoinBalanceContinuation continuation;
        resolved: {
            // An incoming frame is reused only if it is this method's own type and carries the
            // resume bit; clearing the bit leaves label at 0 or 1 again. Any other continuation,
            // such as syncCoinBalance's frame, becomes the parent of a new frame.
            if (completion instanceof FetchCoinBalanceContinuation) {
                continuation = (FetchCoinBalanceContinuation) completion;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label -= Integer.MIN_VALUE;
                    break resolved;
                }
            }

            continuation = new FetchCoinBalanceContinuation(completion);
        }

        Object $result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoinRepository repository = this;
        switch (continuation.label) {
            case 0:
                qp5.mi.u($result);

                try {
                    Object api = GsonFactory.getInstance(UserApi.class, true, true);
                    // The repository and the next label are saved before calling accessCoins,
                    // because if the call suspends, the next entry starts at case 1 and reads them
                    // back from the frame.
                    continuation.repository = this;
                    continuation.label = 1;
                    outcome = ((UserApi) api).accessCoins(ServiceLocator.getFormBody(), continuation);
                    if (outcome == suspended) {
                        return suspended;
                    }

                    repository = this;
                    break;
                } catch (Exception e) {
                    Logger logger = Logger.instance;
                    String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
                    StringBuilder message = new StringBuilder();
                    String prefix = ReviewConfig.decodeString("jviwl fepergi viuyiwx ivvsv ");
                    message.append(prefix);
                    message.append(e);
                    Logger.info(tag, message.toString());
                    return null;
                }
            case 1:
                // Resumed path: restores the repository saved before suspending, and the response
                // arrives as the frame's result.
                repository = continuation.repository;

                try {
                    qp5.mi.u($result);
                    outcome = $result;
                    break;
                } catch (Exception e) {
                    Logger logger = Logger.instance;
                    String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
                    StringBuilder message = new StringBuilder();
                    String prefix = ReviewConfig.decodeString("jviwl fepergi viuyiwx ivvsv ");
                    message.append(prefix);
                    message.append(e);
                    Logger.info(tag, message.toString());
                    return null;
                }
            // This method never sets a label other than 0 or 1, so reaching here throws
            // IllegalStateException.
            default:
                // shift each printable character back to restore the message text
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

        try {
            ApiResponse response = (ApiResponse) outcome;
            // A successful response must carry a CoinResult; a different data type or null data
            // throws and lands in the catch below, which returns null.
            if (response.isSuccess()) {
                Logger logger = Logger.instance;
                String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
                StringBuilder message = new StringBuilder();
                String prefix = ReviewConfig.decodeString("jviwl fepergi viuyiwx wyg ");
                message.append(prefix);
                message.append(response.getData());
                Logger.info(tag, message.toString());
                int coins = ((CoinResult) response.getData()).getDisplayCoins();
                // The event is built only when the balance changed. For example, with lastCoins at
                // 120 a new balance of 150 puts coins "150" on the event, while a repeated 150
                // builds none.
                if (coins != repository.lastCoins) {
                    AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("uyiv}cfepergi"));
                    String key = ReviewConfig.decodeString("gsmrw");
                    event.putParam(key, String.valueOf(coins));
                    FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
                }

                // Updated after the comparison, so the next call compares against this balance.
                repository.lastCoins = coins;
                return coins;
            } else {
                // A non-success status is only logged; the method returns null and lastCoins keeps
                // its previous value.
                Logger logger = Logger.instance;
                String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
                StringBuilder message = new StringBuilder();
                String prefix = ReviewConfig.decodeString("jviwl fepergi viuyiwx jemp ");
                message.append(prefix);
                message.append(response.getStatus());
                Logger.info(tag, message.toString());
                return null;
            }
        } catch (Exception e) {
            Logger logger = Logger.instance;
            String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
            StringBuilder message = new StringBuilder();
            String prefix = ReviewConfig.decodeString("jviwl fepergi viuyiwx ivvsv ");
            message.append(prefix);
            message.append(e);
            Logger.info(tag, message.toString());
            return null;
        }
    }

    public final Object syncCoinBalance(kotlin.coroutines.Continuation<? super Integer> completion) {
        // Frame for syncCoinBalance; coins holds the amount across the dispatch of
        // CoinUpdateAction so the resumed call can return it.
        final class SyncCoinBalanceContinuation extends quN.bD {
            public Object result;
            public int label;
            public int coins;

            public SyncCoinBalanceContinuation(kotlin.coroutines.Continuation parent) {
                super(parent);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return CoinRepository.this.syncCoinBalance(this);
            }
        }

        SyncCoinBalanceContinuation continuation;
        resolved: {
            // Same reuse rule as fetchCoinBalance: only this method's own frame with the resume
            // bit set continues where it left off.
            if (completion instanceof SyncCoinBalanceContinuation) {
                continuation = (SyncCoinBalanceContinuation) completion;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label -= Integer.MIN_VALUE;
                    break resolved;
                }
            }

            continuation = new SyncCoinBalanceContinuation(completion);
        }

        Object $result = continuation.result;
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (continuation.label) {
            case 0:
                qp5.mi.u($result);
                CoinRepository self = this;
                // label 1 is set first so that, if fetchCoinBalance suspends, the resumed entry
                // reads its Integer result in case 1. fetchCoinBalance makes this frame the parent
                // of its own frame.
                continuation.label = 1;
                $result = self.fetchCoinBalance(continuation);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                qp5.mi.u($result);
                break;
            case 2:
                // After the update action has finished, the answer is the amount stored before
                // dispatching, not the resumed result value.
                int storedCoins = continuation.coins;
                qp5.mi.u($result);
                return storedCoins;
            default:
                // shift each printable character back to restore the message text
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

        Integer coins = (Integer) $result;
        // A null balance means the fetch failed, so the update is skipped and null is returned.
        if (coins != null) {
            int amount = coins;
            Logger logger = Logger.instance;
            String tag = ReviewConfig.decodeString("FepergiVitswmxsv}");
            StringHelper.appendAndLog("jviwl fepergiA", new StringBuilder(), amount, tag);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Q5.u;
            alL mainDispatcher = jP.u;
            // The action carries only the amount; it writes the amount to UserRepository and posts
            // it on the event bus.
            CoinUpdateAction action = new CoinUpdateAction(amount, null);
            // coins and label 2 must be stored before the call, because a suspending dispatch
            // re-enters this method at case 2, which returns the saved coins.
            continuation.coins = amount;
            continuation.label = 2;
            if (qOz.gK.eI(mainDispatcher, action, continuation) == suspended) {
                return suspended;
            } else {
                return amount;
            }
        } else {
            return null;
        }
    }
}
