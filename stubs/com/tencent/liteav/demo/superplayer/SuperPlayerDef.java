// Stand-in for Tencent's SuperPlayerKit demo module com.tencent.liteav.demo.superplayer.SuperPlayerDef (not obtainable here).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN
    }
}
