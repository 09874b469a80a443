// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions (not obtainable here): what BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
