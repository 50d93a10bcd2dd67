package app.fields;

import app.network.ServerConfig;

/**
 * Holds the server settings that PaySdk.init hands in (through ClickHandler.config); the request
 * constants and the network config read them from here.
 */
public class AppConfigHolder {

    public static ServerConfig config;
}
