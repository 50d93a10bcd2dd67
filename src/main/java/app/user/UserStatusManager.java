/*
 * Fetches online and busy statuses for a set of uids from the user API, writes them to the local
 * database and hands them to a registered UserStatusStore. fetchStatuses guards the request with a
 * cooldown kept in the static lastFetchTime and a per-instance loading flag. It then calls
 * getUserStatus and, on a successful response, syncStatuses. Both methods are suspend state
 * machines: a local continuation class records the resume point in label and holds the values
 * needed after a suspension. fetchStatuses returns the response map on success and null when it
 * skips, fails or gets an unsuccessful response.
 */
package app.user;

import app.account.BuilderUtil.ExceptionFormatter;

import logging.Logger;

import app.api3.UserApi;

import app.contract.UserStatusStore;

import app.format.MessageBuilder2;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.strings.StringTable.ReviewConfig;

import app.user2.UserInfoRepository;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase;
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class UserStatusManager {


    /**
     * Milliseconds at the start of the last request. Being static, one cooldown window covers all
     * instances, and the initial 0 makes elapsed so large that the first call passes any realistic
     * cooldown.
     */
    public static long lastFetchTime = 0;

    /**
     * True while a request is in flight on this instance; a second call in that time logs and
     * returns null instead of sending another request.
     */
    public boolean loading = false;


    public final Object fetchStatuses(List<String> uids, long cooldown, kotlin.coroutines.Continuation<? super HashMap<String, UserStatus>> completion) {

        // Holds the resume point in label, plus the manager and response needed after a suspension
        // in getUserStatus or syncStatuses.
        final class FetchStatusesContinuation extends quN.bD {

            public int label;

            public ApiResponse response;

            public Object result;

            public UserStatusManager manager;

            public FetchStatusesContinuation(kotlin.coroutines.Continuation objectContinuation) {
                super(objectContinuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells fetchStatuses this is a resume; the null uids and
                // zero cooldown are never read on that path, because labels 1 and 2 skip the guard
                // and the request.
                label |= Integer.MIN_VALUE;
                return UserStatusManager.this.fetchStatuses(null, 0L, this);
            }
        }
        FetchStatusesContinuation cont;
        block19:
        {
            // A continuation of this class with the sign bit set is reused after the bit is
            // cleared; any other continuation, including the one from a fresh call, is wrapped in
            // a new one starting at label 0.
            if ((Object) completion instanceof FetchStatusesContinuation) {
                cont =
                        (FetchStatusesContinuation) (Object) completion;
                if ((cont.label & Integer.MIN_VALUE) != 0) {
                    cont.label -= Integer.MIN_VALUE;
                    break block19;
                }
            }
            cont = new FetchStatusesContinuation(completion);
        }
        Object workResult = cont.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons workResult2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cont.label;

        UserStatusManager manager;

        // The nested labels pick the exit. requestDone skips the error log, while requestFailed
        // and responseFailed both fall through to the log. Each of these exits then clears loading
        // and returns null.
        requestDone:
        {
            Exception error;
            requestFailed:
            {
                responseFailed:
                {
                    ApiResponse response;
                    synced:
                    {
                        if (state != 0) {
                            if (state != 1) {
                                if (state == 2) {
                                    // Label 2 resumes after syncStatuses and restores the response
                                    // whose data becomes the return value.
                                    response = cont.response;
                                    manager = cont.manager;
                                    try {
                                        qp5.mi.u(workResult);
                                        break synced;
                                    } catch (Exception e) {
                                        error = e;
                                        break responseFailed;
                                    }
                                }
                                // Labels other than 0, 1 and 2 are invalid; the message comes from
                                // shifting the printable characters of a fixed string before an
                                // IllegalStateException is thrown.
                                char[] cArr = new char[47];
                                for (int i = 0; i < 47; i++) {
                                    int cCharAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                    if (cCharAt <= 127 && cCharAt >= 33) {
                                        cCharAt -= 37;
                                        int shifted = cCharAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        cCharAt = shifted + 33;
                                    }
                                    cArr[i] = (char) cCharAt;
                                }
                                String strS = new String(cArr);
                                throw new IllegalStateException(strS);
                            }
                            // Label 1 resumes after getUserStatus; that call's result is in
                            // workResult and is read as the response below.
                            manager = cont.manager;
                            try {
                                qp5.mi.u(workResult);
                            } catch (Exception e) {
                                error = e;
                                break responseFailed;
                            }
                        } else {
                            qp5.mi.u(workResult);
                            // Example: with cooldown 5000 and a last fetch 2000 ms ago, elapsed
                            // 2000 is below 5000, so the call logs and returns null; a cooldown of
                            // 0 or less turns the check off.
                            long elapsed = System.currentTimeMillis() - lastFetchTime;
                            // Skip the request while the cooldown since the last fetch has not passed
                            if (cooldown > 0L && elapsed < cooldown) {
                                Logger logger = Logger.INSTANCE;
                                String tag = ReviewConfig.decode("YwivWxexywVits");
                                StringBuilder message = new StringBuilder();
                                MessageBuilder2.build("Xmqi mw xss wlsvx0 mkrsvi viuyiwx2 wMrxivzep>", message, cooldown, "0 xmqi>");
                                Logger.log(tag, message.append(elapsed).toString());
                                return null;
                            }
                            if (loading) {
                                Logger logger2 = Logger.INSTANCE;
                                Logger.log(ReviewConfig.decode("YwivWxexywVits"), ReviewConfig.decode("mw Viuyiwxmrk0 vixyvr"));
                                return null;
                            }
                            loading = true;
                            // The timestamp is taken before the request, so a call that fails or
                            // gets an unsuccessful response still starts a new cooldown window.
                            lastFetchTime = Long.valueOf(System.currentTimeMillis());

                            try {
                                UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);

                                StringBuilder statusQuery = new StringBuilder();
                                Iterator<String> uidIterator = uids.iterator();
                                // Puts a comma after each uid, so [u1, u2] becomes "u1,u2," and an
                                // empty list becomes an empty string.
                                while (uidIterator.hasNext()) {
                                    statusQuery.append((String) uidIterator.next() + ",");
                                }
                                String sbQuery = statusQuery.toString();
                                // The manager and label are stored before the call so a suspended
                                // request resumes at label 1 with this manager.
                                cont.manager = this;
                                cont.label = 1;
                                workResult = userApi.getUserStatus(sbQuery, cont);
                                if (workResult == workResult2) {
                                    return workResult2;
                                }
                            } catch (Exception e) {
                                error = e;
                                // manager must be set here because the shared exit after the log
                                // clears manager.loading.
                                manager = this;
                                break requestFailed;
                            }
                            manager = this;
                        }

                        try {
                            response = (ApiResponse) workResult;
                            // An unsuccessful response logs its status and leaves via requestDone,
                            // so loading is cleared and null returned without the exception log.
                            if (!response.isSuccess()) {
                                Logger logger3 = Logger.INSTANCE;
                                Logger.log(ReviewConfig.decode("YwivWxexywVits"), ReviewConfig.decode("kix ywiv wxexyw jemp ") + response.getStatus());
                                break requestDone;
                            }
                            HashMap networkStatuses = (HashMap) response.getData();

                            // Manager and response are saved because, after a suspension in
                            // syncStatuses, the resume at label 2 needs both to clear loading and
                            // return the data.
                            cont.manager = manager;
                            cont.response = response;
                            cont.label = 2;

                            if (manager.syncStatuses(networkStatuses, cont) == workResult2) {
                                return workResult2;
                            }
                        } catch (Exception e) {
                            error = e;
                            break responseFailed;
                        }
                    }
                    try {
                        manager.loading = false;
                        // On success loading is cleared here and the same map that was synced is
                        // returned; the null-returning exit below is not reached.
                        return response.getData();
                    } catch (Exception e) {
                        error = e;
                    }
                }
            }
            Logger logger4 = Logger.INSTANCE;
            Logger.log(ReviewConfig.decode("YwivWxexywVits"), ReviewConfig.decode("kix ywiv wxexyw i|gitxmsr ") + error);
        }
        manager.loading = false;
        return null;
    }


    /**
     * Turns the network status map into UserStatus rows and writes them with the DAO's
     * updateStatuses, then passes the original map to the UserStatusStore found by
     * resolveInstance. Label 0 builds and writes the rows; label 1 resumes after a suspended write
     * and restores the map from the continuation.
     */
    public final Object syncStatuses(HashMap<String, UserStatus> networkStatuses, kotlin.coroutines.Continuation<? super Unit> completion) {

        final class SyncStatusContinuation extends quN.bD {

            public Object result;
            public int label;
            public HashMap statuses;

            public SyncStatusContinuation(kotlin.coroutines.Continuation unitContinuation) {
                super(unitContinuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks a resume, so the null map argument is ignored and the saved
                // statuses field is used instead.
                label |= Integer.MIN_VALUE;
                return UserStatusManager.this.syncStatuses(null, this);
            }
        }
        SyncStatusContinuation syncStatusContinuation;
        block12:
        {
            if ((Object) completion instanceof SyncStatusContinuation) {
                syncStatusContinuation =
                        (SyncStatusContinuation) (Object) completion;
                if ((syncStatusContinuation.label & Integer.MIN_VALUE) != 0) {
                    syncStatusContinuation.label -= Integer.MIN_VALUE;
                    break block12;
                }
            }
            syncStatusContinuation = new SyncStatusContinuation(completion);
        }
        Object result = syncStatusContinuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons workResult2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HashMap statuses;
        switch (syncStatusContinuation.label) {
            case 0:
                qp5.mi.u(result);
                UserInfoRepository repository = DatingDataBase.DatabaseHolder
                        .getInstance().vipDao();
                ArrayList<UserStatus> updates = new ArrayList<>();
                Iterator<Map.Entry<String, UserStatus>> uidIterator =
                        networkStatuses.entrySet().iterator();
                while (uidIterator.hasNext()) {
                    Map.Entry<String, UserStatus> entry = uidIterator.next();
                    UserStatus status        = entry.getValue();
                    String statusUid        = entry.getKey();
                    String statusString = null;
                    // A null status yields a row with null online and busy values and status 0, so
                    // every uid in the map gets a row.
                    String online = status != null ? status.isOnline() : null;
                    if (status != null) {
                        statusString = status.isBusy();
                    }
                    int state = status != null ? status.getUserStatus() : 0;
                    boolean newlyReceived = false;
                    updates.add(new UserStatus(statusUid, online, statusString, 0,
                            state, null, null, newlyReceived));
                }

                UserStatus[] updateUsersArray = updates.toArray(new UserStatus[0]);
                UserStatus[] updateArray = Arrays.copyOf(updateUsersArray, updateUsersArray.length);
                statuses = networkStatuses;
                // The map is kept in the continuation because the store needs it after a suspended
                // database write resumes at label 1.
                syncStatusContinuation.statuses = networkStatuses;
                syncStatusContinuation.label = 1;
                if (repository.updateStatuses(updateArray,
                        syncStatusContinuation) == workResult2) {
                    return workResult2;
                }
                break;
            case 1:
                statuses = syncStatusContinuation.statuses;
                qp5.mi.u(result);
                break;
            default:
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    int cCharAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (cCharAt <= 127 && cCharAt >= 33) {
                        cCharAt -= 37;
                        int shifted = cCharAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        cCharAt = shifted + 33;
                    }
                    cArr[i] = (char) cCharAt;
                }
                String strS = new String(cArr);
                throw new IllegalStateException(strS);

        }
        // Hand the statuses to the registered status store service
        RalraTia.Companion.getClass();
        Object serviceInstance = RalraTia.RalraTiaCompanion.resolveInstance(UserStatusStore.class);
        // With no registered store the method throws IllegalStateException naming UserStatusStore,
        // after the database write has already happened.
        if (serviceInstance == null) {
            String strA = MessageBuilder2.build("Riih mqtp ", new StringBuilder(),
                    UserStatusStore.class, " mrxivjegi").toString();
            throw new IllegalStateException(strA);
        } else {
            ((UserStatusStore) serviceInstance).setUserStatuses(statuses);
            return Unit.INSTANCE;
        }
    }
}
