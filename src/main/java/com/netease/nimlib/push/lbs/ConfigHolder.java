/*
 * Holds connection timings and feature switches read once from AbTestPrefs, behind a lazily
 * created process-wide singleton. A BasicConfig is built only when the legacy switch is on, and an
 * ExtendedConfig only when the prefetch switch is on, so either may be null. The public getters
 * ask the extended config first, then the basic one, then return a fixed default. Both configs
 * store whole seconds and convert to milliseconds on read. Values are captured at construction, so
 * the existing instance never sees later preference changes.
 */
package com.netease.nimlib.push.lbs;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import textutil.BooleanAppender;

import unnamed.StringHelper;

import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.log.facade.LogFacade;

public class ConfigHolder {
    
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static ConfigHolder instance;

    private final ExtendedConfig extendedConfig;
    private final BasicConfig basicConfig;

    /**
     * Snapshot of the extended settings. Apart from the two flags, every field is in whole
     * seconds, and each getter converts one field to milliseconds; check the getter body to see
     * which field it reads.
     */
    public static class ExtendedConfig {
        private final boolean fastFallback;
        private final boolean multiRoute;

        private final int timeoutSeconds;
        private final int retryCount;
        private final int intervalSeconds;

        private final int backoffSeconds;
        private final int probeSeconds;

        private final int checkSeconds;
        private final int refreshSeconds;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("UymgoPskmrGsrjmk!irefpihA"));
            BooleanAppender.appendBoolean(sb, this.fastFallback, "0 mwVikypevEwJmvwxA");
            BooleanAppender.appendBoolean(sb, this.multiRoute, "0 xmqisyxXsxepA");
            StringHelper.appendIndexed(sb, this.retryCount, "0 xxpWyggiihPmroA");
            StringHelper.appendIndexed(sb, this.intervalSeconds, "0 xmqisyxVikypevA");
            StringHelper.appendIndexed(sb, this.timeoutSeconds, "0 xmqisyxXgtA");
            StringHelper.appendIndexed(sb, this.checkSeconds, "0 xmqisyxHrwA");
            StringHelper.appendIndexed(sb, this.backoffSeconds, "0 xmqisyxTvsxsgspA");
            StringHelper.appendIndexed(sb, this.probeSeconds, "0 xmqisyx[ifWsgoixA");
            return MessageBuilder2.appendAndBuild(sb, this.refreshSeconds, '}');
        }

        /**
         * The constructor is private, so only ConfigHolder creates instances. fastFallback is read
         * from the same preference that ConfigHolder checks before creating this object.
         */
        private ExtendedConfig() {
            this.timeoutSeconds = AbTestPrefs.baseIntervalSeconds;
            this.fastFallback = AbTestPrefs.isPrefetchEnabled();
            this.multiRoute = AbTestPrefs.isRetryOnFailureEnabled();
            this.retryCount = AbTestPrefs.getPrefetchCount();
            this.intervalSeconds = AbTestPrefs.getSyncIntervalSeconds();
            this.backoffSeconds = AbTestPrefs.getMaxRequests();
            this.probeSeconds = AbTestPrefs.getRetryLimit();
            this.checkSeconds = AbTestPrefs.getPoolSize();
            this.refreshSeconds = AbTestPrefs.getHeartbeatCount();
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxEFXiwx"), String.format(ReviewConfig.decodeString("gsrwxvygxsv> )w"), this));
        }

        public boolean isFastFallback() {
            return this.fastFallback;
        }

        public boolean isMultiRoute() {
            return this.multiRoute;
        }

        /**
         * The long cast before multiplying avoids int overflow: 3,000,000 seconds is 3,000,000,000
         * ms, which is above Integer.MAX_VALUE but fits in a long.
         */
        public long getTimeout() {
            return ((long) this.timeoutSeconds) * 1000;
        }

        /**
         * Reads checkSeconds, which comes from getPoolSize. ConfigHolder.getRequestTimeout returns
         * this value whenever an extended config exists.
         */
        public long getRetryDelay() {
            return ((long) this.checkSeconds) * 1000;
        }

        /**
         * Reads retryCount, which comes from getPrefetchCount. ConfigHolder.getRetryInterval
         * returns this value, and LbsConnector bounds a round with it.
         */
        public long getIntervalDelay() {
            return ((long) this.retryCount) * 1000;
        }

        /**
         * Reads intervalSeconds, which comes from getSyncIntervalSeconds, and serves as the
         * refresh interval; for example, 30 gives 30000.
         */
        public long getRefreshDelay() {
            return ((long) this.intervalSeconds) * 1000;
        }

        /**
         * Reads backoffSeconds, which comes from getMaxRequests. ConfigHolder.getHandshakeTimeout
         * returns this value.
         */
        public long getBackoffDelay() {
            return ((long) this.backoffSeconds) * 1000;
        }

        /**
         * Reads probeSeconds, which comes from getRetryLimit.
         */
        public long getProbeDelay() {
            return ((long) this.probeSeconds) * 1000;
        }

        /**
         * Reads refreshSeconds, which comes from getHeartbeatCount. ConfigHolder.getCheckInterval
         * returns this value.
         */
        public long getCheckDelay() {
            return ((long) this.refreshSeconds) * 1000;
        }
    }

    /**
     * Smaller snapshot built from the legacy preferences. Every ConfigHolder getter except
     * isAnyFeatureEnabled reads it only when no ExtendedConfig exists.
     */
    public static class BasicConfig {
        private final boolean switchEnabled;
        private final boolean probeEnabled;

        private final int timeoutSeconds;
        private final int retryCount;
        private final int intervalSeconds;

        private final int backoffSeconds;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("UymgoGsrrigxGsrjmk!irefpihA"));
            BooleanAppender.appendBoolean(sb, this.switchEnabled, "0 mwVikypevEwJmvwxA");
            BooleanAppender.appendBoolean(sb, this.probeEnabled, "0 xmqisyxUymgoA");
            StringHelper.appendIndexed(sb, this.retryCount, "0 xmqisyxXsxepA");
            StringHelper.appendIndexed(sb, this.intervalSeconds, "0 xxpWyggiihPmroA");
            StringHelper.appendIndexed(sb, this.backoffSeconds, "0 xmqisyxVikypevA");
            return MessageBuilder2.appendAndBuild(sb, this.timeoutSeconds, '}');
        }

        /**
         * timeoutSeconds comes from the same static field as in ExtendedConfig, so both configs
         * give the same connect timeout.
         */
        private BasicConfig() {
            this.timeoutSeconds = AbTestPrefs.baseIntervalSeconds;
            this.switchEnabled = AbTestPrefs.isLegacyEnabled();
            this.probeEnabled = AbTestPrefs.isLegacyFlagEnabled();
            this.retryCount = AbTestPrefs.getLegacyRetryCount();
            this.intervalSeconds = AbTestPrefs.getLegacyPrefetchCount();
            this.backoffSeconds = AbTestPrefs.getLegacySyncLimit();
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxEFXiwx"), String.format(ReviewConfig.decodeString("gsrwxvygxsv> )w"), this));
        }

        public boolean isSwitchEnabled() {
            return this.switchEnabled;
        }

        public boolean isProbeEnabled() {
            return this.probeEnabled;
        }

        public long getTimeout() {
            return ((long) this.timeoutSeconds) * 1000;
        }

        public long getRetryDelay() {
            return ((long) this.retryCount) * 1000;
        }

        public long getIntervalDelay() {
            return ((long) this.intervalSeconds) * 1000;
        }

        public long getBackoffDelay() {
            return ((long) this.backoffSeconds) * 1000;
        }
    }

    /**
     * Each config exists only if its switch was on at this moment, and a null config is skipped by
     * every getter below.
     */
    private ConfigHolder() {
        if (AbTestPrefs.isLegacyEnabled()) {
            this.basicConfig = new BasicConfig();
        } else {
            this.basicConfig = null;
        }

        if (AbTestPrefs.isPrefetchEnabled()) {
            this.extendedConfig = new ExtendedConfig();
        } else {
            this.extendedConfig = null;
        }
    }

    /**
     * synchronized, so threads racing on first use still share one instance.
     */
    public static synchronized ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    /**
     * With neither config present, or both flags off, this returns false, and
     * LbsConnector.doConnect then refuses to connect.
     */
    public boolean isAnyFeatureEnabled() {
        if (this.extendedConfig != null && this.extendedConfig.isFastFallback()) {
            return true;
        }
        return this.basicConfig != null && this.basicConfig.isSwitchEnabled();
    }

    public boolean isExtendedEnabled() {
        return this.extendedConfig != null && this.extendedConfig.isFastFallback();
    }

    /**
     * When an extended config exists, its multiRoute value wins even if false; the basic probe
     * flag is read only when there is no extended config.
     */
    public boolean isFallbackEnabled() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.isMultiRoute();
        }
        if (this.basicConfig != null) {
            return this.basicConfig.isProbeEnabled();
        }
        return false;
    }

    public long getConnectTimeout() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getTimeout();
        }
        if (this.basicConfig != null) {
            return this.basicConfig.getTimeout();
        }
        // Default when neither config exists: the base interval converted to milliseconds.
        return ((long) AbTestPrefs.baseIntervalSeconds) * 1000;
    }

    /**
     * Extended, then basic, then 5000 ms. For example, a basic config with retryCount 8 gives
     * 8000.
     */
    public long getRequestTimeout() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getRetryDelay();
        }
        if (this.basicConfig != null) {
            return this.basicConfig.getRetryDelay();
        }
        return 5000L;
    }

    /**
     * The default uses fallbackIntervalSeconds rather than the base interval. LbsConnector
     * compares the time since a round's first attempt against this value.
     */
    public long getRetryInterval() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getIntervalDelay();
        }
        if (this.basicConfig != null) {
            return this.basicConfig.getIntervalDelay();
        }
        return ((long) AbTestPrefs.fallbackIntervalSeconds) * 1000;
    }

    /**
     * Only the extended config has a probe value, so any basic config is ignored here and the
     * default is 5000 ms.
     */
    public long getProbeInterval() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getProbeDelay();
        }
        return 5000L;
    }

    /**
     * As with the probe interval, only the extended config counts here, and the default is 5000
     * ms.
     */
    public long getCheckInterval() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getCheckDelay();
        }
        return 5000L;
    }

    /**
     * Extended intervalSeconds, else basic backoffSeconds, else 14400000 ms, which is four hours.
     */
    public long getRefreshInterval() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getRefreshDelay();
        }
        if (this.basicConfig != null) {
            return this.basicConfig.getBackoffDelay();
        }
        return 14400000;
    }

    /**
     * Only the extended config supplies this value. LbsConnector uses it as the name-lookup time
     * limit when the extended flag is on.
     */
    public long getHandshakeTimeout() {
        if (this.extendedConfig != null) {
            return this.extendedConfig.getBackoffDelay();
        }
        return 3000;
    }
}
