/*
 * Fetches a greeting for the current user from the greeting API and stores the users it lists.
 * fetchGreeting reads the user's gender, calls the default or the interviewee endpoint, and
 * accepts the response only when it succeeded, has a non-empty phrase and lists exactly three
 * users. It then saves each user through UserInfoRepository.saveUser and returns the response's
 * GreetingData. A local continuation class tracks each suspending call by its label and keeps the
 * response and user iterator across suspensions. Missing user data, a rejected response or any
 * caught exception yields null.
 */
package app.block;

import logging.Logger;

import app.api3.GreetingApi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Lazy;

import kotlin.ResultKt;

import app.net5.GsonFactory;

import app.offline.GarveFenHelper;

import app.prefs.PrefsAccess;

import app.response.ApiResponse;

import app.strings.StringTable;

import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.GreetingData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.Iterator;
import java.util.List;

public final class GreetingRepository {
    /**
     * Stateless singleton; the state of each call lives in its continuation.
     */
    public static final GreetingRepository INSTANCE = new GreetingRepository();

    /**
     * Returns GreetingData, null, or COROUTINE_SUSPENDED when a call suspends; in that case the
     * final value reaches completion once the coroutine finishes.
     */
    public final Object fetchGreeting(Continuation<? super GreetingData> completion) {

        // Holds this call's state across suspensions. Resuming stores the result, sets the sign
        // bit of label, and re-enters fetchGreeting with this frame.
        final class FetchGreetingContinuation extends ContinuationImpl {
            /**
             * The low bits hold the resume point: 0 start, 1 default request, 2 interviewee
             * request, 3 saving users.
             */
            public int label;
            public Object result;
            public ApiResponse resultHolder;
            public Iterator iterator;

            public FetchGreetingContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return GreetingRepository.this.fetchGreeting(this);
            }
        }

        FetchGreetingContinuation fetchGreetingContinuation;
        GreetingData data = null;
        // A frame of this class is reused only when its sign bit is set, meaning it is resuming
        // this method; the bit is then cleared so label holds the plain resume point. Any other
        // completion is wrapped in a new frame that starts at label 0.
        if ((Object) completion instanceof FetchGreetingContinuation) {
            fetchGreetingContinuation = (FetchGreetingContinuation) (Object) completion;
            if ((fetchGreetingContinuation.label & Integer.MIN_VALUE) != 0) {
                fetchGreetingContinuation.label -= Integer.MIN_VALUE;
            } else {
                fetchGreetingContinuation = new FetchGreetingContinuation(completion);
            }
        } else {
            fetchGreetingContinuation = new FetchGreetingContinuation(completion);
        }
        // On resume this is the value produced by the suspended call, or a failure that
        // throwOnFailure rethrows.
        Object outcome = fetchGreetingContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = fetchGreetingContinuation.label;
        Exception error;
        failed: {
            Iterator it;
            ApiResponse apiResponse;
            iterate: {
                if (label == 0) {
                    ResultKt.throwOnFailure(outcome);
                    UserRepository.INSTANCE.getClass();
                    UserProperties properties = UserRepository.getUserInfo2();
                    // With no stored user properties, or no gender, no request is made and null is
                    // returned.
                    if (properties == null) {
                        return data;
                    }
                    String gender = properties.getGender();
                    if (gender == null) {
                        return data;
                    }
                    try {
                        // None of these values equals 62, so the default request is always chosen.
                        int[] ints = {7, 8, 9};
                        boolean interviewee = false;
                        int index = 0;
                        while (index < 3) {
                            if (62 != ints[index]) {
                                index++;
                                continue;
                            }
                            if (GarveFenHelper.isInterviewee()) {
                                interviewee = true;
                            }
                            break;
                        }
                        if (!interviewee) {
                            // The label is set before the call, so a suspension resumes at the
                            // response check with label 1.
                            GreetingApi api = GsonFactory.getInstance(GreetingApi.class, true, true);
                            fetchGreetingContinuation.label = 1;
                            outcome = api.fetchGreetingDefault(gender, fetchGreetingContinuation);
                            if (outcome == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } else {
                            GreetingApi api2 = GsonFactory.getInstance(GreetingApi.class, true, true);
                            fetchGreetingContinuation.label = 2;
                            outcome = api2.fetchGreetingInterviewee(gender, fetchGreetingContinuation);
                            if (outcome == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else if (label == 1 || label == 2) {
                    try {
                        ResultKt.throwOnFailure(outcome);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else if (label == 3) {
                    it = fetchGreetingContinuation.iterator;
                    apiResponse = fetchGreetingContinuation.resultHolder;
                    try {
                        ResultKt.throwOnFailure(outcome);
                        break iterate;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // Any other label is an invalid resume and throws IllegalStateException.
                    char[] charArray = new char[47];
                    for (int index = 0; index < 47; index++) {
                        char c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (c <= 127 && c >= '!') {
                            int shifted = (c - 37) % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = (char) (shifted + 33);
                        }
                        charArray[index] = c;
                    }
                    throw new IllegalStateException(new String(charArray));
                }
                try {
                    // outcome holds the response whether the request returned it directly or
                    // through a resume.
                    apiResponse = (ApiResponse) outcome;
                    if (apiResponse.isSuccess()) {
                        GreetingData firstData = (GreetingData) apiResponse.getData();
                        String phrase;
                        if (firstData != null) {
                            phrase = firstData.getPhrase();
                        } else {
                            phrase = null;
                        }
                        // Acceptance needs a non-empty phrase and a users list of size exactly 3;
                        // with two or four users, for example, the response falls through to the
                        // rejection path.
                        if (phrase != null && phrase.length() != 0) {
                            GreetingData secondData = (GreetingData) apiResponse.getData();
                            if (secondData != null) {
                                List<UserInfo> users = secondData.getUsers();
                                if (users != null && users.size() == 3) {
                                    it = ((GreetingData) apiResponse.getData()).getUsers().iterator();
                                    break iterate;
                                }
                            }
                        }
                    }
                    // A status of 204 or 500 saves a timestamp through PrefsAccess before the
                    // warning.
                    if (apiResponse.getStatus() == 204 || apiResponse.getStatus() == 500) {
                        Lazy lazy = PrefsAccess.holder;
                        PrefsAccess.saveTimestamp();
                    }
                    Logger logger = Logger.INSTANCE;
                    // Every rejected response logs a warning and returns null.
                    Logger.warn(StringTable.decodeString("KviixmrkVitswmxsv}"), StringTable.decodeString("gligoKviixmrkHexe viwtsrwi mrzepmh"));
                    return data;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                while (it.hasNext()) {
                    UserInfo userInfo = (UserInfo) it.next();
                    UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                    // The response and iterator are saved before each suspension; if saveUser
                    // suspends, the method resumes at label 3 with the next user.
                    fetchGreetingContinuation.resultHolder = apiResponse;
                    fetchGreetingContinuation.iterator = it;
                    fetchGreetingContinuation.label = 3;
                    if (userInfoRepository.saveUser(userInfo, fetchGreetingContinuation) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Reached after all three users are saved; returns the data object from the
                // response.
                return (GreetingData) apiResponse.getData();
            } catch (Exception e) {
                error = e;
            }
        }
        // Caught failures from the requests, from response handling or from saveUser are printed
        // and turned into a null result.
        error.printStackTrace();
        return data;
    }
}
