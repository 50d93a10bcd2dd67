/*
 * Keeps a set of attribution and referrer records, counters and flags in memory and mirrors each
 * change into the inherited store, which is cast to ObservablePrefs. Each setter updates its field
 * and then writes under a key that it builds at run time by shifting each printable character of a
 * literal back by 4. A null record removes its entry instead of writing it. load() reads every
 * entry back through ReviewConfig.decodeString on the same literals, so it should run before the
 * getters are relied on. Every method is synchronized on the instance, so a field and its stored
 * entry change together relative to other calls.
 */
package app.settings2;

import androidx.appcompat.widget.DB;

import app.attribution3.ActionHandler;
import app.attribution3.ActionState;
import app.clicks2.ClickPayload;
import app.huawei.referrer.ReferrerSnapshot;
import app.install.referrer.ReferrerRecord;
import app.huawei.referrer.ReferrerResult;
import app.jobs.install.UpdateRecord;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.prefs4.ObservablePrefs;
import app.presenter.BasePresenter;
import app.referrer.meta.MetaReferrerData;
import app.referrer.meta.MetaReferrerResult;
import app.referrer.samsung.SamsungReferrerData;
import app.referrer.samsung.SamsungReferrerResult;
import app.state.AttributionState;
import app.strings.ReviewConfig;

/**
 * In-memory copy of the stored entries: setters write through to the store, and load() rebuilds
 * all fields from it.
 */
public final class SyncSettings extends BasePresenter {
  public AttributionState deviceInfo;
  public ClickPayload license;
  public MetaReferrerResult pushToken;
  public ReferrerResult certificate;
  public SamsungReferrerResult subscription;
  public ReferrerResult signer;
  public ActionHandler profile;
  public UpdateRecord session;
  /**
   * Written by setElapsed and restored by load(), where it defaults to 0 when the entry is absent.
   */
  public long elapsed;
  /**
   * A value of 0 is what load() gives when nothing was stored, and hasTimestamp() treats 0 or less
   * as not set.
   */
  public long timestamp;
  public boolean locked;
  /**
   * Only load() assigns this in the shown code, defaulting to 0 when missing.
   */
  public long lastSync;
  public boolean autoSync;
  public boolean ready;
  /**
   * The four JsonObject2 fields are filled by load() with getEnum(..., true), unlike the record
   * fields, which use getEnum(..., false) and may be null.
   */
  public JsonObject2 storage;
  public JsonObject2 identity;
  public JsonObject2 secret;
  public JsonObject2 backupStore;

  /**
   * Arguments go straight to BasePresenter, which supplies the store field that every setter and
   * load() cast to ObservablePrefs.
   */
  public SyncSettings(Object obj, int i) {
    super(obj, i);
  }

  /**
   * A non-null result is stored as its toBundle() output, and null removes the entry, so a later
   * load() sets signer back to null rather than keeping a stale record.
   */
  public final synchronized void setSigner(ReferrerResult referrerResult) {
    this.signer = referrerResult;
    Object prefs = this.store;
    if (referrerResult != null) {
      JsonObjectWrapper params = referrerResult.toBundle();
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[24];
      // Builds the key one char at a time; the same literal is read in load() through
      // ReviewConfig.decodeString.
      for (int i = 0; i < 24; i++) {
        int c = "mrwxepp2mrwxeppcvijivviv".charAt(i);
        // Only codes 33 to 127 are shifted, and anything else, such as a space, is copied
        // unchanged.
        if (c <= 127 && c >= 33) {
          // Subtracting 37 is (c - 33) - 4, placing the char on a 0..93 ring and stepping it back
          // by 4.
          c -= 37;
          int shifted = c % 94;
          // Java's % keeps the sign of the dividend, so codes 33 to 36 give -4 to -1 and need +94
          // to wrap; for example 33 becomes -4, then 90, then 123.
          if (shifted < 0) {
            shifted += 94;
          }
          // Adding 33 returns to printable ASCII; for example 100 becomes 63, then 96.
          c = shifted + 33;
        }
        chars[i] = (char) c;
      }
      // The key is rebuilt on every call, so both branches must use the identical literal for a
      // write and a removal to hit the same entry.
      String key = new String(chars);
      ((ObservablePrefs) prefs).putEnum(params, key);
    } else {
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[24];
      // Same shift as the branch above, repeated so remove3 targets the key that putEnum wrote.
      for (int i = 0; i < 24; i++) {
        int c = "mrwxepp2mrwxeppcvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).remove3(key);
    }
  }

  /**
   * The handler is stored through its buildParams() bundle, and null deletes the entry; load()
   * rebuilds it with ActionState.fromStorage, so the bundle must be readable by that method.
   */
  public final synchronized void setProfile(ActionHandler actionHandler) {
    this.profile = actionHandler;
    Object prefs = this.store;
    if (actionHandler != null) {
      JsonObjectWrapper params = actionHandler.buildParams();
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[15];
      for (int i = 0; i < 15; i++) {
        int c = "mrwxepp2te}pseh".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).putEnum(params, key);
    } else {
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[15];
      for (int i = 0; i < 15; i++) {
        int c = "mrwxepp2te}pseh".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).remove3(key);
    }
  }

  /**
   * There is no null branch, so the argument must be non-null or toBundle() throws before the
   * field's entry is written, though the field has already been assigned.
   */
  public final synchronized void setSession(UpdateRecord updateRecord) {
    this.session = updateRecord;
    Object obj = this.store;
    JsonObjectWrapper buildBundle = updateRecord.toBundle();
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[25];
    // Key is built with the same 25-character shift; load() reads it with getEnum(..., true) and
    // passes the result to UpdateRecord.fromBundle.
    for (int i = 0; i < 25; i++) {
      int c = "mrwxepp2pewxcmrwxeppcmrjs".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) obj).putEnum(buildBundle, key);
  }

  /**
   * Write or remove follows the same pattern as setSigner, but load() rebuilds this record with
   * ReferrerSnapshot.fromBundle instead of ReferrerRecord.
   */
  public final synchronized void setCertificate(ReferrerResult referrerDetails) {
    this.certificate = referrerDetails;
    Object prefs = this.store;
    if (referrerDetails != null) {
      JsonObjectWrapper bundle = referrerDetails.toBundle();
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[23];
      for (int i = 0; i < 23; i++) {
        int c = "mrwxepp2lye{imcvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).putEnum(bundle, key);
    } else {
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[23];
      for (int i = 0; i < 23; i++) {
        int c = "mrwxepp2lye{imcvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).remove3(key);
    }
  }

  /**
   * Boolean entries go through putBoolean3(key, value), with the key first, unlike putEnum and
   * putLong2, which take the value first.
   */
  public final synchronized void setAutoSync(boolean z) {
    this.autoSync = z;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[20];
    for (int i = 0; i < 20; i++) {
      int c = "mrwxepp2wirxcpsgepp}".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putBoolean3(key, z);
  }

  /**
   * A null result removes the entry; otherwise its bundle is restored later with
   * SamsungReferrerData.fromBundle.
   */
  public final synchronized void setSubscription(SamsungReferrerResult samsungReferrerResult) {
    this.subscription = samsungReferrerResult;
    Object prefs = this.store;
    if (samsungReferrerResult != null) {
      JsonObjectWrapper bundle = samsungReferrerResult.toBundle();
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[24];
      for (int i = 0; i < 24; i++) {
        int c = "mrwxepp2weqwyrkcvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).putEnum(bundle, key);
    } else {
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[24];
      for (int i = 0; i < 24; i++) {
        int c = "mrwxepp2weqwyrkcvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).remove3(key);
    }
  }

  /**
   * Like setSession, this has no null check, so a null argument throws in toBundle() after the
   * field is set.
   */
  public final synchronized void setDeviceInfo(AttributionState attributionState) {
    this.deviceInfo = attributionState;
    Object obj = this.store;
    JsonObjectWrapper buildBundle = attributionState.toBundle();
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[19];
    for (int i = 0; i < 19; i++) {
      int c = "mrwxepp2exxvmfyxmsr".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) obj).putEnum(buildBundle, key);
  }

  /**
   * Longs are written with putLong2(value, key), and load() reads the same key with a default of
   * 0.
   */
  public final synchronized void setElapsed(long j) {
    this.elapsed = j;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[18];
    for (int i = 0; i < 18; i++) {
      int c = "mrwxepp2wirxcgsyrx".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putLong2(j, key);
  }

  /**
   * A null result deletes the stored bundle, and load() then leaves pushToken null; otherwise
   * MetaReferrerData.fromBundle restores it.
   */
  public final synchronized void setPushToken(MetaReferrerResult metaReferrerResult) {
    this.pushToken = metaReferrerResult;
    Object prefs = this.store;
    if (metaReferrerResult != null) {
      JsonObjectWrapper bundle = metaReferrerResult.toBundle();
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[21];
      for (int i = 0; i < 21; i++) {
        int c = "mrwxepp2qixecvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).putEnum(bundle, key);
    } else {
      // keys are kept shifted; move each printable character back by 4
      char[] chars = new char[21];
      for (int i = 0; i < 21; i++) {
        int c = "mrwxepp2qixecvijivviv".charAt(i);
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
      String key = new String(chars);
      ((ObservablePrefs) prefs).remove3(key);
    }
  }

  /**
   * The shifted key is the one load() reads into timestamp, and hasTimestamp() depends on it being
   * above 0.
   */
  public final synchronized void setTimestamp(long j) {
    this.timestamp = j;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[24];
    for (int i = 0; i < 24; i++) {
      int c = "mrwxepp2wirxcxmqicqmppmw".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        // A negative remainder is lifted by 94 so that adding 33 lands back in the printable
        // range.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String key = new String(chars);
    ((ObservablePrefs) prefs).putLong2(j, key);
  }

  /**
   * The object is passed to putEnum as is, and load() restores it with getEnum(..., true).
   */
  public final synchronized void setStorage(JsonObject2 jsonObject2) {
    this.storage = jsonObject2;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[24];
    for (int i = 0; i < 24; i++) {
      int c = "mrwxepp2ythexic{exglpmwx".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putEnum(jsonObject2, key);
  }

  /**
   * Stored under the longest key of the flags, and load() defaults it to false when missing.
   */
  public final synchronized void setReady(boolean z) {
    this.ready = z;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[36];
    for (int i = 0; i < 36; i++) {
      int c = "mrwxepp2ythexic{exglpmwxcmrmxmepm~ih".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putBoolean3(key, z);
  }

  /**
   * These three getters return copy() of the held object rather than the field itself, and they
   * depend on load() or a setter having assigned it first.
   */
  public final synchronized JsonObject2 getBackupValue() {
    return this.backupStore.copy();
  }

  public final synchronized JsonObject2 getIdentityValue() {
    return this.identity.copy();
  }

  public final synchronized JsonObject2 getSecretValue() {
    return this.secret.copy();
  }

  /**
   * The record getters return the field directly, which can be null when load() found no stored
   * bundle or a setter was given null.
   */
  public final synchronized ClickPayload getLicense() {
    return this.license;
  }

  public final synchronized ReferrerResult getSigner() {
    return this.signer;
  }

  public final synchronized ReferrerResult getCertificate() {
    return this.certificate;
  }

  public final synchronized SamsungReferrerResult getSubscription() {
    return this.subscription;
  }

  public final synchronized MetaReferrerResult getPushToken() {
    return this.pushToken;
  }

  public final synchronized UpdateRecord getSession() {
    return this.session;
  }

  public final synchronized long getElapsed() {
    return this.elapsed;
  }

  public final synchronized long getTimestamp() {
    return this.timestamp;
  }

  /**
   * Strictly greater than 0, so both the default 0 and any negative value count as no timestamp.
   */
  public final synchronized boolean hasTimestamp() {
    return this.timestamp > 0L;
  }

  public final synchronized boolean isReady() {
    return this.ready;
  }

  /**
   * Assigns a JsonObjectWrapper to a JsonObject2 field, so the wrapper type must be a JsonObject2
   * for this to compile; it is then stored under its own shifted key.
   */
  public final synchronized void setIdentity(JsonObjectWrapper jsonObjectWrapper) {
    this.identity = jsonObjectWrapper;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[21];
    for (int i = 0; i < 21; i++) {
      int c = "mrwxepp2mhirxmx}cpmro".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putEnum(jsonObjectWrapper, key);
  }

  /**
   * Same write-through as setIdentity, under a 33-character key; getSecretValue() later returns a
   * copy() of it.
   */
  public final synchronized void setSecret(JsonObjectWrapper jsonObjectWrapper) {
    this.secret = jsonObjectWrapper;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[33];
    for (int i = 0; i < 33; i++) {
      int c = "mrwxepp2gywxsqchizmgicmhirxmjmivw".charAt(i);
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
    String key = new String(chars);
    ((ObservablePrefs) prefs).putEnum(jsonObjectWrapper, key);
  }

  /**
   * Rebuilds every field from the store, replacing whatever the setters last assigned, so calling
   * it after unsaved changes discards nothing that was written but overwrites in-memory values.
   */
  @Override
  public final synchronized void load() {
    // Keys here come from ReviewConfig.decodeString on the same literals the setters shift inline,
    // so a literal changed in one place must change in the other.
    String profileKey = ReviewConfig.decodeString("mrwxepp2te}pseh");
    JsonObject2 profileJson = ((ObservablePrefs) this.store).getEnum(profileKey, false);
    // getEnum with false may return null; in that case the handler is cleared rather than rebuilt.
    this.profile = profileJson != null ? ActionState.fromStorage(profileJson) : null;
    String sessionKey = ReviewConfig.decodeString("mrwxepp2pewxcmrwxeppcmrjs");
    // The true flag is used for records that have no null branch in their setters, and the result
    // goes straight to fromBundle.
    this.session = UpdateRecord.fromBundle(((ObservablePrefs) this.store).getEnum(sessionKey, true));
    // A missing long falls back to 0L, which hasTimestamp() reports as not set.
    long timestampValue = ((ObservablePrefs) this.store).getLong(ReviewConfig.decodeString("mrwxepp2wirxcxmqicqmppmw"), 0L);
    this.timestamp = timestampValue;
    long elapsedValue = ((ObservablePrefs) this.store).getLong(ReviewConfig.decodeString("mrwxepp2wirxcgsyrx"), 0L);
    this.elapsed = elapsedValue;
    boolean autoSyncValue = ((ObservablePrefs) this.store).getBoolean(ReviewConfig.decodeString("mrwxepp2wirxcpsgepp}"), false);
    this.autoSync = autoSyncValue;
    boolean readyValue = ((ObservablePrefs) this.store).getBoolean(ReviewConfig.decodeString("mrwxepp2ythexic{exglpmwxcmrmxmepm~ih"), false);
    this.ready = readyValue;
    JsonObject2 storageValue = ((ObservablePrefs) this.store).getEnum(ReviewConfig.decodeString("mrwxepp2ythexic{exglpmwx"), true);
    this.storage = storageValue;
    // locked and lastSync are both read here, and the flag's key literal matches the one setLocked
    // shifts.
    boolean lockedValue = ((ObservablePrefs) this.store).getBoolean(ReviewConfig.decodeString("mrwxepp2ettcpmqmxcehcxvegomrk"), false);
    this.locked = lockedValue;
    // lastSync's key extends the locked key literal, and it defaults to 0L when nothing was
    // stored.
    long lastSyncValue = ((ObservablePrefs) this.store).getLong(ReviewConfig.decodeString("mrwxepp2ettcpmqmxcehcxvegomrkcythexihcxmqicqmppmw"), 0L);
    this.lastSync = lastSyncValue;
    JsonObject2 identityValue = ((ObservablePrefs) this.store).getEnum(ReviewConfig.decodeString("mrwxepp2mhirxmx}cpmro"), true);
    this.identity = identityValue;
    JsonObject2 secretValue = ((ObservablePrefs) this.store).getEnum(ReviewConfig.decodeString("mrwxepp2gywxsqchizmgicmhirxmjmivw"), true);
    this.secret = secretValue;
    // backupStore has no setter in this class; it is only filled here and read through
    // getBackupValue().
    JsonObject2 backupValue = ((ObservablePrefs) this.store).getEnum(ReviewConfig.decodeString("mrwxepp2gywxsqczepyiw"), true);
    this.backupStore = backupValue;
    String deviceInfoKey = ReviewConfig.decodeString("mrwxepp2exxvmfyxmsr");
    this.deviceInfo = AttributionState.fromBundle(((ObservablePrefs) this.store).getEnum(deviceInfoKey, true));
    String licenseKey = ReviewConfig.decodeString("mrwxepp2mrwxerxcettchiitpmro");
    JsonObject2 licenseJson = ((ObservablePrefs) this.store).getEnum(licenseKey, false);
    // Each nullable record follows the same pattern: a stored bundle goes to its type's
    // fromBundle, and a missing one leaves the field null.
    if (licenseJson != null) {
      this.license = ClickPayload.fromBundle(licenseJson);
    } else {
      this.license = null;
    }
    String signerKey = ReviewConfig.decodeString("mrwxepp2mrwxeppcvijivviv");
    JsonObject2 signerJson = ((ObservablePrefs) this.store).getEnum(signerKey, false);
    // The signer is rebuilt as a ReferrerRecord, while certificate uses ReferrerSnapshot, though
    // both fields are typed ReferrerResult.
    if (signerJson != null) {
      this.signer = ReferrerRecord.fromBundle(signerJson);
    } else {
      this.signer = null;
    }
    String certificateKey = ReviewConfig.decodeString("mrwxepp2lye{imcvijivviv");
    JsonObject2 certificateJson = ((ObservablePrefs) this.store).getEnum(certificateKey, false);
    if (certificateJson != null) {
      this.certificate = ReferrerSnapshot.fromBundle(certificateJson);
    } else {
      this.certificate = null;
    }
    String subscriptionKey = ReviewConfig.decodeString("mrwxepp2weqwyrkcvijivviv");
    JsonObject2 subscriptionJson = ((ObservablePrefs) this.store).getEnum(subscriptionKey, false);
    if (subscriptionJson != null) {
      this.subscription = SamsungReferrerData.fromBundle(subscriptionJson);
    } else {
      this.subscription = null;
    }
    String pushTokenKey = ReviewConfig.decodeString("mrwxepp2qixecvijivviv");
    JsonObject2 pushTokenJson = ((ObservablePrefs) this.store).getEnum(pushTokenKey, false);
    if (pushTokenJson != null) {
      this.pushToken = MetaReferrerData.fromBundle(pushTokenJson);
    } else {
      this.pushToken = null;
    }
  }

  /**
   * The flag and its stored entry are updated together under the lock, and load() restores it with
   * a default of false.
   */
  public final synchronized void setLocked(boolean z) {
    this.locked = z;
    Object prefs = this.store;
    // keys are kept shifted; move each printable character back by 4
    char[] chars = new char[29];
    for (int i = 0; i < 29; i++) {
      int c = "mrwxepp2ettcpmqmxcehcxvegomrk".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        // Same wrap correction as in setTimestamp, keeping the result in the 33 to 126 range once
        // 33 is added.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String key = new String(chars);
    ((ObservablePrefs) prefs).putBoolean3(key, z);
  }

  /**
   * Returns the in-memory flag, which reflects the last setLocked call or load(), whichever came
   * later.
   */
  public final synchronized boolean isLocked() {
    return this.locked;
  }
}
