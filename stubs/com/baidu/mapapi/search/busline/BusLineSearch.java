// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.busline.BusLineSearch (not obtainable here). There is no
// transit service here, so a line is never found: each search is answered, on the main thread, with
// RESULT_NOT_FOUND and no stations.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class BusLineSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;

    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    /** A search without a line id can't be made: false, and no answer comes. */
    public boolean searchBusLine(BusLineSearchOption option) {
        if (option == null || option.uid == null) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetBusLineResult(new BusLineResult(SearchResult.ERRORNO.RESULT_NOT_FOUND,
                            new ArrayList<BusLineResult.BusStation>()));
                }
            }
        });
        return true;
    }

    /** Pending answers are dropped. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
