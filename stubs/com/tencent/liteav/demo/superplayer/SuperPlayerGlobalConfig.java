// Stand-in for Tencent's SuperPlayerKit demo module com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig (not obtainable here).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /** Whether the player view offers its floating-window button. */
    public boolean enableFloatWindow = true;
    /** Hardware decoding; the platform player here decides this itself. */
    public boolean enableHWAcceleration = true;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
