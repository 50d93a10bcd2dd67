/*
 * Holds one session's filter lists, flags, parameters and event trail, and applies them to
 * outgoing payload caches. Setters swap in whole lists, and the isAllowed-style checks read them;
 * every instance method is synchronized on the state object. applyConfig first lets params,
 * settings, device info and the optional dispatcher write into the two caches, then strips
 * excluded keys according to the event source. The dispatcher is created by reflection and stays
 * null if that fails.
 */
package app.session7;

import app.attribution3.BackFillRequest;
import app.attribution3.Consent;
import app.attribution3.ConsentState;
import app.attribution3.EventType;
import app.json4.JsonObject2;
import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.content.Context;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SessionState implements CommandMarker {
   /**
    * Keys already appended to the trail; each key is recorded at most once.
    */
   public final HashMap recordedKeys = new HashMap();
   public boolean enabled = false;
   /**
    * Replaced by a copy in setSkipList and handed to every dispatch call in applyConfig.
    */
   public ArrayList skipList = new ArrayList();
   /**
    * Keys removed from both caches for every event source when applyConfig runs enabled.
    */
   public List excludedKeys = new ArrayList();
   public List disabledEventTypes = new ArrayList();
   public List blockedEvents = new ArrayList();
   public List allowedEvents = new ArrayList();
   /**
    * When true, only names in allowedEvents pass isAllowed, and blockedEvents still applies.
    */
   public boolean allowlistEnabled = false;
   /**
    * Keys removed from the nested object in the install cache, only for Install events.
    */
   public List installExcludedKeys = new ArrayList();
   /**
    * Keys removed from both caches for every source except Init.
    */
   public List nonInitExcludedKeys = new ArrayList();
   public List suppressedEventTypes = new ArrayList();
   public boolean active = false;
   public Consent consent = null;
   /**
    * Time of the last newly recorded key, starting at creation, so each trail delta is the gap
    * since the previous new key.
    */
   public long lastEventTime = System.currentTimeMillis();
   public String eventTrail;
   public final SessionParams params;
   public final SettingsCommand settings;
   public final DeviceInfo2 deviceInfo;
   public final EventDispatcher dispatcher;

   public SessionState() {
      this.eventTrail = ReviewConfig.decodeString("") + this.lastEventTime;
      this.params = new SessionParams();
      this.settings = new SettingsCommand();
      this.deviceInfo = new DeviceInfo2();
      EventDispatcher handlerInstance = null;
      // The dispatcher is loaded by name. newInstance needs an accessible no-argument constructor,
      // and any Throwable, from a missing class to a failing constructor, is caught and logged,
      // leaving dispatcher null so that applyConfig skips it.
      String className = ReviewConfig.decodeString("gsq2osgleze2xvegoiv2hexetsmrxrix{svo2mrxivrep2HexeTsmrxGsppigxmsrRix{svo");

      try {
         Object obj = Class.forName(className).newInstance();
         // An object of the wrong type is turned into an exception so that it takes the same
         // logging path.
         if (!(obj instanceof EventDispatcher)) {
            // rotate printable ASCII back by four places
            char[] cs = new char[35];
            for (int i = 0; i < 35; i++) {
               int charAt = "HexeTsmrxGsppigxmsr sj mrzepmh x}ti".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37;
                  int shifted = charAt % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[i] = (char) charAt;
            }
            throw new Exception(new String(cs));
         }

         handlerInstance = (EventDispatcher)obj;
      } catch (Throwable e) {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[39];
         for (int i = 0; i < 39; i++) {
            int charAt = "Yrefpi xs fymph hexe gsppigxmsr qshypi ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
               charAt -= 37;
               int shifted = charAt % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
         }
         EventDispatcher.LOGGER.info(CharLoopHelper.appendAll(cs, builder, className));
      }

      this.dispatcher = handlerInstance;
   }

   /**
    * Removes each non-empty key from one nested object in source, then drops that object when it
    * ends up empty; if the nested object is absent, nothing changes. Entries must be Strings or
    * the cast throws.
    */
   public static void removeNestedKeys(List keysToDelete, JsonObject2 source) {
      char[] cs = new char[13];
      for (int i = 0; i < 13; i++) {
         int charAt = "mhirxmx}cpmro".charAt(i);
         if (charAt <= 127 && charAt >= 33) {
            int shifted = DB.hW(charAt, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            charAt = shifted + 33;
         }
         cs[i] = (char) charAt;
      }
      JsonObject2 targetObject = source.getObject(new String(cs), false);
      if (targetObject != null) {
         for (Object entry : keysToDelete) {
            String key = (String)entry;
            if (!key.isEmpty()) {
               targetObject.remove(key);
            }
         }

         if (targetObject.length() == 0) {
            char[] cs1 = new char[13];
            for (int i = 0; i < 13; i++) {
               int charAt = "mhirxmx}cpmro".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs1[i] = (char) charAt;
            }
            // Removing the emptied object keeps an empty nested object out of the payload.
            source.remove(new String(cs1));
         }
      }

   }

   /**
    * Example: lastEventTime 1000 and now 1250 give a delta of 250, so the separator, the key and
    * 250 are appended and lastEventTime becomes 1250; a repeated key changes nothing, not even the
    * time.
    */
   public final synchronized void recordKey(InstallEvent event) {
      if (!this.recordedKeys.containsKey(event.key)) {
         long now = System.currentTimeMillis();
         long delta = now - this.lastEventTime;
         this.lastEventTime = now;
         char[] cs = new char[1];
         int charAt = "0".charAt(0);
         if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
         }
         cs[0] = (char) charAt;
         this.eventTrail = this.eventTrail + new String(cs) + event.key + delta;
         this.recordedKeys.put(event.key, true);
      }
   }

   public final synchronized SettingsCommand getRequestHandler() {
      return this.settings;
   }

   public final synchronized String getTrace() {
      return this.eventTrail;
   }

   public final synchronized SessionParams getParams() {
      return this.params;
   }

   public final synchronized Consent getConfig() {
      return this.consent;
   }

   public final synchronized boolean isActive() {
      return this.active;
   }

   /**
    * The enabled argument decides whether keys are stripped here, while the field of the same name
    * is only forwarded to the dispatch calls.
    */
   public final synchronized void applyConfig(Context context, BackFillRequest state, boolean enabled, JsonObject2 topLevelCache, JsonObject2 installCache) {
      this.params.dispatch(context, state, enabled, this.enabled, this.skipList, this.excludedKeys, this.nonInitExcludedKeys, this.installExcludedKeys, topLevelCache, installCache);
      this.settings.dispatch(context, state, enabled, this.enabled, this.skipList, this.excludedKeys, this.nonInitExcludedKeys, this.installExcludedKeys, topLevelCache, installCache);
      this.deviceInfo.dispatch(context, state, enabled, this.enabled, this.skipList, this.excludedKeys, this.nonInitExcludedKeys, this.installExcludedKeys, topLevelCache, installCache);
      if (this.dispatcher != null) {
         this.dispatcher.dispatch(context, state, enabled, this.enabled, this.skipList, this.excludedKeys, this.nonInitExcludedKeys, this.installExcludedKeys, topLevelCache, installCache);
      }

      if (enabled) {
         for (Object entry : this.excludedKeys) {
            String key = (String)entry;
            if (!key.isEmpty()) {
               installCache.remove(key);
               topLevelCache.remove(key);
            }
         }

         // Example: a key in nonInitExcludedKeys is removed for an Install event but kept for an
         // Init event.
         if (state.source != EventType.Init) {
            for (Object entry : this.nonInitExcludedKeys) {
               String key = (String)entry;
               if (!key.isEmpty()) {
                  installCache.remove(key);
                  topLevelCache.remove(key);
               }
            }
         }

         if (state.source == EventType.Install) {
            removeNestedKeys(this.installExcludedKeys, installCache);
         }

      }
   }

   public final synchronized boolean isAllowed(String eventName) {
      // Example: with the allowlist on and allowed list [a], b is refused, and a is still refused
      // if it is also in blockedEvents. With the allowlist off, only blockedEvents counts.
      if (this.allowlistEnabled && !this.allowedEvents.contains(eventName)) {
         return false;
      } else {
         return !this.blockedEvents.contains(eventName);
      }
   }

   public final synchronized void setSkipList(ArrayList skipList) {
      // Copies the list, so later changes by the caller do not reach it; the other setters keep
      // the caller's list itself.
      this.skipList = new ArrayList(skipList);
   }

   public final synchronized boolean isAllowedFor(EventType eventType, String eventName) {
      // Mirrors applyConfig's per-source removal rules: a name is refused if it is in
      // excludedKeys, or in nonInitExcludedKeys for any type but Init.
      return !this.excludedKeys.contains(eventName) && (eventType == EventType.Init || !this.nonInitExcludedKeys.contains(eventName));
   }

   public final synchronized boolean isNotExcluded(String eventName) {
      // Checks only installExcludedKeys, whatever the event type.
      return !this.installExcludedKeys.contains(eventName);
   }

   public final synchronized void setBlockedEvents(ArrayList eventNames) {
      this.blockedEvents = eventNames;
   }

   public final synchronized boolean isStateAllowed(EventType eventType) {
      // A type passes only if it is in neither the disabled list nor the suppressed list.
      return !this.disabledEventTypes.contains(eventType) && !this.suppressedEventTypes.contains(eventType);
   }

   public final synchronized void setConfig(ConsentState state) {
      this.consent = state;
   }

   public final synchronized void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final synchronized void setActive(boolean active) {
      this.active = active;
   }

   public final synchronized void setExcludedKeys(ArrayList eventNames) {
      this.excludedKeys = eventNames;
   }

   public final synchronized void setAllowedEvents(ArrayList eventNames, boolean enabled) {
      // The list and the flag are set under the same lock, so isAllowed never sees one without the
      // other.
      this.allowedEvents = eventNames;
      this.allowlistEnabled = enabled;
   }

   public final synchronized void setDisabledEventTypes(ArrayList eventTypes) {
      this.disabledEventTypes = eventTypes;
   }

   public final synchronized void setSuppressedEventTypes(ArrayList eventTypes) {
      this.suppressedEventTypes = eventTypes;
   }

   public final synchronized void setInstallExcludedKeys(ArrayList eventNames) {
      this.installExcludedKeys = eventNames;
   }

   public final synchronized void setNonInitExcludedKeys(ArrayList eventNames) {
      this.nonInitExcludedKeys = eventNames;
   }
}
