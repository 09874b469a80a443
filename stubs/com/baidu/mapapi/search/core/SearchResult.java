// Stand-in for Baidu Map SDK's com.baidu.mapapi.search.core.SearchResult (not obtainable here): a search answer and its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
