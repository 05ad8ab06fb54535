/*
 * Singleton holding settings parsed from a properties asset. loadFromAssets reads the asset once,
 * and each getter looks up one key with a default. getUrlFilter and getInitMode cache their result
 * on first call, so a later load no longer changes them.
 */
package ixlevia.net;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Settings come from the talradex/properties asset. Every getter has a default, so the getters
 * work before loading or if loading fails.
 */
public class GuardConfig {
    private static final String environmentProperty = "environment";

    private static final GuardConfig instance = new GuardConfig();

    private static final String logsEnabledProperty = "logsEnabled";

    private static final String apiModeProperty = "ixleViaApi";

    private static final String initModeProperty = "ixleViaInit";

    private static final String urlFilterProperty = "urlFilter";

    private static final String accountProtectionValue = "account-protection";

    private static final String botDefenseValue = "bot-defense";

    private static final String defaultValue = "default";

    private static final String onApplicationCreateValue = "on-application-create";

    private static final String onActivityCreateValue = "on-activity-create";

    private static final String propertiesPath = "talradex/properties";

    private static final String allUrlPattern = "^(.*)$";

    private static final String nullDefault = null;

    private static final String botDefenseDefault = botDefenseValue;

    private static final String onApplicationCreateDefault = onApplicationCreateValue;

    private final Properties properties = new Properties();

    private boolean loaded = false;

    private RunMode initMode = null;

    private Pattern urlPattern = null;


    public static synchronized GuardConfig getInstance() {
        return instance;
    }

    GuardConfig() {
    }

    /**
     * Does nothing if already loaded or if assets is null. An IOException, such as a missing
     * asset, is ignored and leaves loaded false, so a later call tries again.
     */
    public void loadFromAssets(AssetManager assets) {
        if (loaded || assets == null)
            return;

        try (InputStream stream = assets.open(propertiesPath)) {
            loadProperties(stream);
        } catch (IOException ex) {
            //ignore
        }
    }

    /**
     * loaded is set only after load returns, so a stream that throws leaves the flag false.
     * Package-private, so code in this package can load from any stream.
     */
    void loadProperties(InputStream stream) throws java.io.IOException {
        properties.load(stream);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * An absent key means bot-defense. The match is exact and case-sensitive, so a value such as
     * "Bot-Defense" throws IllegalArgumentException.
     */
    public GuardMode getApiMode() {
        String value = properties.getProperty(apiModeProperty, botDefenseDefault);

        switch (value) {
            case accountProtectionValue:
                return GuardMode.accountProtection;
            case botDefenseValue:
                return GuardMode.botDefense;
            default:
                throw new IllegalArgumentException("Unknown configuration property: " + apiModeProperty + "=" + value);
        }
    }

    public String getEnvironment() {
        return properties.getProperty(environmentProperty, defaultValue);
    }

    /**
     * Compiled on first call and then reused. The default matches any string. An invalid regex
     * throws PatternSyntaxException here.
     */
    public Pattern getUrlFilter() {
        if (urlPattern == null)
            urlPattern = Pattern.compile(properties.getProperty(urlFilterProperty, allUrlPattern));
        return urlPattern;
    }

    /**
     * A missing key passes null to parseBoolean, which returns false. Only "true", in any letter
     * case, enables logs.
     */
    public boolean isLogsEnabled() {
        return Boolean.parseBoolean(properties.getProperty(logsEnabledProperty, nullDefault));
    }

    public boolean isApplicationCreateInit() {
        return getInitMode() == RunMode.APPLICATION_CREATE;
    }

    /**
     * Normalizes before matching, so "On_Application_Create" becomes "on-application-create" and
     * gives APPLICATION_CREATE. A missing key gives the same result, and any other value gives
     * ACTIVITY_CREATE.
     */
    private RunMode getInitMode() {
        if (initMode == null) {
            String value = properties.getProperty(initModeProperty, onApplicationCreateDefault)
                    .toLowerCase(Locale.ROOT)
                    .replace('_', '-');
            switch (value) {
                case onApplicationCreateValue:
                    initMode = RunMode.APPLICATION_CREATE;
                    break;
                case onActivityCreateValue:
                default:
                    initMode = RunMode.ACTIVITY_CREATE;
                    break;
            }
        }
        return initMode;
    }
}
