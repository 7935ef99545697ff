/*
 * Immutable role record passed to ChannelProxyUser.submitExtraData; every field is a String,
 * numbers included.
 */
package com.zennerel.sdk.models;

/**
 * The game's role data, submitted to the channel.
 */
public class MergeUserExtraData {
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    /**
     * Level and create time stay text, e.g. "12" and "1700000000" in the tests, so nothing is
     * parsed here.
     */
    private final String roleCreateTime;
    private final String serverId;
    private final String serverName;

    /**
     * Arguments follow field order: role id, name, level, create time, then server id and name;
     * swapping two still compiles, since all are Strings.
     */
    public MergeUserExtraData(String roleId, String roleName, String roleLevel, String roleCreateTime, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleCreateTime = roleCreateTime;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
