// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch (not obtainable here). There is no place
// service here, so every search is answered, on the main thread, with an empty result and no error.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** A search without a point can't be made: false, and no answer comes. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) return false;
        answer();
        return true;
    }

    /** A search without a city can't be made: false, and no answer comes. */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.city == null) return false;
        answer();
        return true;
    }

    private void answer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.NO_ERROR, new ArrayList<PoiInfo>()));
                }
            }
        });
    }

    /** Pending answers are dropped. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
