// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.Overlay (not obtainable here): something drawn on a BaiduMap,
// kept as a value by the map until removed.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;

public abstract class Overlay {
    BaiduMap map;
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Takes it off the map it was added to; removing twice does nothing. */
    public void remove() {
        if (map != null) {
            BaiduMap owner = map;
            map = null;
            owner.detach(this);
        }
    }

    abstract void draw(Canvas canvas, Projection projection, Context context);
}
