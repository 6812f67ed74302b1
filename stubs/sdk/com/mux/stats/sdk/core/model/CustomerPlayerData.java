// Stand-in for Mux Data's CustomerPlayerData: environment key, player name and version.
package com.mux.stats.sdk.core.model;

/**
 * Keeps three fields, where the Mux class carries many more player and viewer dimensions.
 */
public class CustomerPlayerData {
    private String environmentKey;
    private String playerName;
    private String playerVersion;

    public String getEnvironmentKey() { return environmentKey; }

    public void setEnvironmentKey(String environmentKey) { this.environmentKey = environmentKey; }

    public String getPlayerName() { return playerName; }

    public void setPlayerName(String playerName) { this.playerName = playerName; }

    public String getPlayerVersion() { return playerVersion; }

    public void setPlayerVersion(String playerVersion) { this.playerVersion = playerVersion; }
}
