package app.chat7;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;
import app.block.UserInfoRepository;
import app.di.EventReporter;
import strings.StringDecoder;
import app.user.UserRepository;

/**
 * Sends up to two analytics events about a chat session, each enriched with user types fetched
 * from UserInfoRepository. invokeSuspend is a state machine over label 0 to 3. If the current user
 * is an anchor, it builds a map from UserRepository.getUid(), the fragment's session id and the
 * own utype, adds the session user's utype after lookup 1, and sends the first event. It then
 * fetches the session user (label 2); only when that user is an anchor does it build a second map,
 * fetch the user again (label 3) for its utype, and send the second event. A null session id ends
 * the run early.
 */
public final class UserPropertiesCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 on a fresh run, 1 after the first session-user lookup, 2 after the
     * anchor-check lookup, 3 after the second lookup; any other value throws.
     */
    public int label;
    /**
     * result, key, typeKey and data hold the locals the next step needs while the coroutine is
     * suspended, and their meaning depends on label: for label 1, key and data both hold the first
     * map; for label 2, key and data hold the session id and result holds the fragment; for label
     * 3, key and result both hold the second map.
     */
    public Object result;
    public Serializable key;
    public String typeKey;
    public Serializable data;
    public final ChatFragment source;

    public UserPropertiesCoroutine(ChatFragment chatFragment, kotlin.coroutines.Continuation<? super UserPropertiesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.source = chatFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserPropertiesCoroutine(this.source, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserPropertiesCoroutine) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ChatFragment source = this.source;
        int i = 0;
        String typeKey;
        HashMap params;
        Map paramMap;
        Object peerTypeInfo;
        // The nested labeled blocks let each resume point jump forward: label 3 breaks out of
        // peerEvent straight to the final event, label 2 breaks out of peerCheck to the anchor
        // check, and label 1 falls through to finish and send the first event.
        peerEvent: {
            String sessionId;
            Object peerInfo;
            String peerId;
            peerCheck: {
                selfEvent: {
                    Map selfParamMap;
                    HashMap selfParams;
                    String selfTypeKey;
                    Object sessionInfo;
                    UserProperties properties;
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    typeKey = this.typeKey;
                                    paramMap = (Map) this.key;
                                    params = (HashMap) this.result;
                                    String storedPeerId = (String) this.data;
                                    qp5.mi.u(obj);
                                    peerTypeInfo = obj;
                                    break peerEvent;
                                }
                                // Rotates printable ASCII characters to restore the text.
                                char[] decoded = new char[47];
                                for (; i < 47; i++) {
                                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                    if (code <= 127 && code >= 33) {
                                        code -= 37;
                                        int shifted = code % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        code = shifted + 33;
                                    }
                                    decoded[i] = (char) code;
                                }
                                throw new IllegalStateException(new String(decoded));
                            }
                            // Restores the session id saved before the label 2 suspension; it is
                            // also the lookup key for the label 3 request below.
                            sessionId = (String) this.key;
                            source = (ChatFragment) this.result;
                            peerId = (String) this.data;
                            qp5.mi.u(obj);
                            peerInfo = obj;
                            break peerCheck;
                        }
                        selfTypeKey = this.typeKey;
                        // key and data held the same map object, so writing through selfParamMap
                        // also fills selfParams, which is sent below.
                        selfParamMap = (Map) this.key;
                        String storedSessionId = (String) this.result;
                        selfParams = (HashMap) this.data;
                        qp5.mi.u(obj);
                        sessionInfo = obj;
                        properties = (UserInfo) sessionInfo;
                        selfParamMap.put(selfTypeKey, properties != null ? properties.getUtype() : null);
                    } else {
                        qp5.mi.u(obj);
                        UserProperties userInfo2 = UserRepository.getUserInfo2();
                        // A missing or non-anchor current user skips the first event entirely, but
                        // execution still continues to the session-user lookup.
                        if (userInfo2 == null || !userInfo2.isAnchor()) {
                            break selfEvent;
                        }
                        selfParams = new HashMap<>();
                        selfParams.put(StringDecoder.decodeString("jvsqymh"), UserRepository.getUid());
                        selfParams.put(StringDecoder.decodeString("xsymh"), source.sessionId);
                        String utypeKey = StringDecoder.decodeString("yx}ti");
                        UserProperties currentUser = UserRepository.getUserInfo2();
                        // If current user info is absent at this point, a null value is stored
                        // under the utype key rather than the key being left out.
                        selfParams.put(utypeKey, currentUser != null ? currentUser.getUtype() : null);
                        String roomSessionId = source.sessionId;
                        // With no session id, the first event is still sent, just without the
                        // session user's type entry.
                        if (roomSessionId != null) {
                            selfTypeKey = StringDecoder.decodeString("xsywivx}ti");
                            UserInfoRepository repository = UserInfoRepository.instance;
                            // Saved before the request so that a suspended lookup can resume at
                            // label 1 with the same map and key.
                            this.data = selfParams;
                            this.result = roomSessionId;
                            this.key = selfParams;
                            this.typeKey = selfTypeKey;
                            this.label = 1;
                            sessionInfo = repository.requestUserInfo(roomSessionId, this);
                            if (sessionInfo == suspended) {
                                return suspended;
                            }
                            // Immediate result: the same utype insertion as in the label 1 resume
                            // path runs inline here.
                            selfParamMap = selfParams;
                            properties = (UserInfo) sessionInfo;
                            selfParamMap.put(selfTypeKey, properties != null ? properties.getUtype() : null);
                        }
                    }
                    char[] decoded = new char[20];
                    // Each character code in 33..126 moves four places back with wraparound, so
                    // code 100 gives 96 and code 35 gives 125.
                    for (int index = 0; index < 20; index++) {
                        int code = "erglsvchmepcxi|xglex".charAt(index);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        decoded[index] = (char) code;
                    }
                    AnalyticsTracker tracker = new AnalyticsTracker(new String(decoded));
                    tracker.putAllParams(selfParams);
                    EventReporter.Sender.send(tracker, false, 3);
                }
                sessionId = source.sessionId;
                // Without a session id nothing more can be looked up, so the run ends after at
                // most the first event.
                if (sessionId == null) {
                    return kotlin.Unit.INSTANCE;
                }
                UserInfoRepository repository = UserInfoRepository.instance;
                this.data = sessionId;
                this.result = source;
                this.key = sessionId;
                this.typeKey = null;
                this.label = 2;
                // The same repository call as in step 1, used here to decide whether the session
                // user is an anchor.
                peerInfo = repository.requestUserInfo(sessionId, this);
                if (peerInfo == suspended) {
                    return suspended;
                }
                peerId = sessionId;
            }
            UserProperties peerProperties = (UserInfo) peerInfo;
            // The second event is sent only for an anchor session user; a null lookup result also
            // ends the run.
            if (peerProperties == null || !peerProperties.isAnchor()) {
                return kotlin.Unit.INSTANCE;
            }
            params = new HashMap<>();
            paramMap = params;
            String fromUidKey = StringDecoder.decodeString("jvsqymh");
            params.put(fromUidKey, UserRepository.getUid());
            params.put(StringDecoder.decodeString("xsymh"), source.sessionId);
            String utypeKey = StringDecoder.decodeString("yx}ti");
            UserProperties currentUser = UserRepository.getUserInfo2();
            params.put(utypeKey, currentUser != null ? currentUser.getUtype() : null);
            // The utype for this event comes from a second request for the same session id, which
            // resumes at label 3 if it suspends.
            typeKey = StringDecoder.decodeString("xsywivx}ti");
            UserInfoRepository repository = UserInfoRepository.instance;
            this.data = peerId;
            this.result = paramMap;
            this.key = params;
            this.typeKey = typeKey;
            this.label = 3;
            peerTypeInfo = repository.requestUserInfo(sessionId, this);
            if (peerTypeInfo == suspended) {
                return suspended;
            }
        }
        UserProperties properties = (UserInfo) peerTypeInfo;
        // typeKey still holds the key chosen before the suspension, so the fetched utype lands
        // under that key in the second map.
        paramMap.put(typeKey, properties != null ? properties.getUtype() : null);
        char[] decoded = new char[18];
        // The same four-place backward rotation over codes 33..126 restores the second event's
        // name.
        for (int index = 0; index < 18; index++) {
            int code = "ywivchmepcxi|xglex".charAt(index);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[index] = (char) code;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(new String(decoded));
        // The second event carries the map built after the anchor check, with the session user's
        // utype added last.
        tracker.putAllParams(params);
        EventReporter.Sender.send(tracker, false, 3);
        return kotlin.Unit.INSTANCE;
    }
}
