package app.cache4;

import android.util.Base64;

import app.activation.CoroutineHelper;
import app.asn1.Animation2;
import app.asn1.DerReader;
import app.asn1.Element;
import app.asn1.SequenceElement;
import app.fields.AppHelper;
import logging.Logger;
import app.lazy.CommonUtils;
import app.strings.ReviewConfig;
import app.sync3.SyncConfig;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;
import app.utils.Dispatchers;

import com.syradex.lib.raynet.biz.crypto.InvalidPublicKeyException;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import kotlin.text.Charsets;
import text.StringUtils2;

/**
 * Holds RSA-encrypted random keys. One shared session is guarded by mutexB, and per-key entries in
 * cache are guarded by mutexA.
 */
public final class KeyManager {
    /**
     * A null value means the next obtainSession call creates a session. FetchKeyJob resets it once
     * maxAgeMillis has passed.
     */
    public static CachedResponse cachedSession;
    public static SyncConfig config;
    /**
     * Maps a key to its CachedResponse. In this class it is read and written only while mutexA is
     * held.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();
    public static final KeyManager INSTANCE = new KeyManager();
    public static final Mutex mutexA = MutexKt.Mutex(false);
    public static final Mutex mutexB = MutexKt.Mutex(false);

    /**
     * Draws 16 random characters and encrypts their UTF-8 bytes with the RSA public key from
     * config.url. It returns the name, the encoded ciphertext and the plain bytes. Any failure,
     * including a null config, propagates to the caller.
     */
    public static final CachedResponse createSession() {
        try {
            StringBuilder sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            char[] chars = AesDecryptor.keyChars;
            int length = chars.length;
            for (int i = 0; i < 16; i++) {
                sb.append(chars[Math.abs(random.nextInt()) % length]);
            }
            String string = sb.toString();
            byte[] bytes = string.getBytes(Charsets.UTF_8);
            SyncConfig syncConfig = config;
            if (syncConfig == null) {
                syncConfig = null;
            }
            // Flag 2 is Base64.NO_WRAP. The decoded bytes must form a DER SEQUENCE of exactly two
            // INTEGERs.
            byte[] publicKeyDer = Base64.decode(syncConfig.url, 2);
            DerReader derReader = new DerReader(publicKeyDer);
            Element element = CommonUtils.parseAsn1(derReader);
            // Anything other than a top-level SEQUENCE is rejected as an invalid key.
            if (element.animation != Animation2.SEQUENCE) {
                char[] message = new char[19];
                for (int i = 0; i < 19; i++) {
                    int ch = "mrzepmh tyfpmg oi}%".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    message[i] = (char) ch;
                }
                throw new InvalidPublicKeyException(new String(message));
            }
            List<Element> elements = ((SequenceElement) element).elements;
            // RSAPublicKeySpec takes the modulus first and the public exponent second, so the
            // element order matters.
            if (elements.size() != 2 || elements.get(0).animation != Animation2.INTEGER || elements.get(1).animation != Animation2.INTEGER) {
                char[] message = new char[19];
                for (int i = 0; i < 19; i++) {
                    int ch = "mrzepmh tyfpmg oi}%".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    message[i] = (char) ch;
                }
                throw new InvalidPublicKeyException(new String(message));
            }
            byte[] content = elements.get(0).getContent();
            byte[] content2 = elements.get(1).getContent();
            // BigInteger reads two's-complement bytes. DER's leading zero byte keeps a modulus
            // with its top bit set positive.
            BigInteger bigInteger = new BigInteger(content);
            BigInteger bigInteger2 = new BigInteger(content2);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bigInteger, bigInteger2);
            KeyFactory keyFactory = KeyFactory.getInstance(ReviewConfig.decodeString("VWE"));
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(ReviewConfig.decodeString("VWE3RSRI3TOGW5Tehhmrk"));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            byte[] doFinal = cipher.doFinal(bytes);
            String newline = ReviewConfig.decodeString("\n");
            String replacement = ReviewConfig.decodeString("");
            SyncConfig syncConfig2 = config;
            if (syncConfig2 == null) {
                syncConfig2 = null;
            }
            CachedResponse cachedResponse = new CachedResponse(syncConfig2.name, StringUtils2.replace(AppHelper.toBase64(doFinal), newline, replacement, false), bytes);
            Logger.info(ReviewConfig.decodeString("Gv}txsQerekiv"), ReviewConfig.decodeString("gviexi ri{ irgv}tx oi} mrjs% ") + cachedResponse);
            return cachedResponse;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the entry for key, creating and caching one under mutexA if it is absent. The work
     * runs on a background scope and the value reaches the caller through the cancellable
     * continuation.
     */
    public static final Object getSession(String key, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(CoroutineHelper.unwrapContinuation(continuation), 1);
        final Continuation resultContinuation = cancellableContinuation;

        final class SessionFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
            public String label;
            public Continuation continuation;
            public int state;
            public Mutex lock;

            public SessionFetcher(String key, Continuation<? super CachedResponse> resultContinuation, Continuation<? super SessionFetcher> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SessionFetcher(null, null, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((SessionFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.state;
                // State 0 is the first run and state 1 is the resume after waiting for mutexA. Any
                // other state is rejected.
                if (i != 0) {
                    if (i != 1) {
                        char[] message = new char[47];
                        for (int j = 0; j < 47; j++) {
                            int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                            if (ch <= 127 && ch >= 33) {
                                ch -= 37;
                                int wrapped = ch % 94;
                                if (wrapped < 0) {
                                    wrapped += 94;
                                }
                                ch = wrapped + 33;
                            }
                            message[j] = (char) ch;
                        }
                        throw new IllegalStateException(new String(message));
                    }
                    // Values saved in fields before suspending are restored here, because locals
                    // do not survive the suspension.
                    Continuation target = this.continuation;
                    String key = this.label;
                    Mutex mutex = this.lock;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // Lookup and insert both happen under mutexA, so two callers with the same
                        // key never both create an entry.
                        CachedResponse cachedResponse = (CachedResponse) KeyManager.cache.get(key);
                        if (cachedResponse != null) {
                            target.resumeWith(cachedResponse);
                            return Unit.INSTANCE;
                        }
                        KeyManager keyManager = KeyManager.INSTANCE;
                        CachedResponse createSession = KeyManager.createSession();
                        KeyManager.cache.put(key, createSession);
                        target.resumeWith(createSession);
                        Unit unit = Unit.INSTANCE;
                        return Unit.INSTANCE;
                    } finally {
                        // Released on every path, including when createSession throws.
                        mutex.unlock(null);
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    Mutex keyMutex = KeyManager.mutexA;
                    this.lock = keyMutex;
                    this.label = key;
                    this.continuation = resultContinuation;
                    this.state = 1;
                    // When the lock is free, execution continues straight on without a resume.
                    if (keyMutex.lock(null, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    Continuation target = resultContinuation;
                    try {
                        CachedResponse cachedResponse2 = (CachedResponse) KeyManager.cache.get(key);
                        if (cachedResponse2 != null) {
                            target.resumeWith(cachedResponse2);
                            return Unit.INSTANCE;
                        }
                        KeyManager keyManager2 = KeyManager.INSTANCE;
                        CachedResponse createSession2 = KeyManager.createSession();
                        KeyManager.cache.put(key, createSession2);
                        target.resumeWith(createSession2);
                        Unit unit2 = Unit.INSTANCE;
                        return Unit.INSTANCE;
                    } finally {
                        keyMutex.unlock(null);
                    }
                }
            }
        }

        CoroutineScope coroutineScope = CoroutineScopeKt.create(Dispatchers.BACKGROUND);
        CoroutineLauncher.launch(coroutineScope, null, null, new SessionFetcher(null, null, null), 3);
        Object result = cancellableContinuation.getResult();
        return result;
    }

    /**
     * Returns the shared session. If there is none, it creates one under mutexB and schedules
     * FetchKeyJob to clear it after maxAgeMillis.
     */
    public static final Object obtainSession(KeyManager keyManager, Continuation continuation) {
        CryptoContinuation cryptoContinuation;
        if (continuation instanceof CryptoContinuation) {
            cryptoContinuation = (CryptoContinuation) continuation;
            int i = cryptoContinuation.state;
            // A set top bit marks a resume of this same continuation. The bit is cleared and the
            // frame reused; otherwise a new frame is made.
            if ((Integer.MIN_VALUE & i) != 0) {
                cryptoContinuation.state = i - Integer.MIN_VALUE;
            } else {
                cryptoContinuation = new CryptoContinuation(keyManager, continuation);
            }
        } else {
            cryptoContinuation = new CryptoContinuation(keyManager, continuation);
        }
        Object result = cryptoContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cryptoContinuation.state;
        Mutex lock;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            Mutex mutex = mutexB;
            // The mutex is stored in context so the resumed call can unlock it.
            cryptoContinuation.context = mutex;
            cryptoContinuation.state = 1;
            if (mutex.lock(null, cryptoContinuation) == suspended) {
                return suspended;
            }
            lock = mutex;
        } else {
            if (state != 1) {
                char[] message = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    message[i] = (char) ch;
                }
                throw new IllegalStateException(new String(message));
            }
            lock = cryptoContinuation.context;
            ResultKt.throwOnFailure(result);
        }
        try {
            CachedResponse cachedResponse = cachedSession;
            // Only the call that creates a session schedules its expiry, so exactly one
            // FetchKeyJob runs per created session.
            if (cachedResponse == null) {
                cachedResponse = createSession();
                cachedSession = cachedResponse;
                CoroutineLauncher.launch(CoroutineScopeKt.create(Dispatchers.BACKGROUND), null, null, new FetchKeyJob(cachedResponse, null), 3);
            }
            return cachedResponse;
        } finally {
            // Released on every path, including a failing createSession.
            lock.unlock(null);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
