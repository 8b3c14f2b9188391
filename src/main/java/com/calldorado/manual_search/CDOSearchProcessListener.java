package com.calldorado.manual_search;

/**
 * Hears how a manual search goes; a failure carries one of the {@link ErrorCodes} names.
 */
public interface CDOSearchProcessListener {
    void onSearchSent();

    /**
     * Success means the result is ready; no result object is passed.
     */
    void onSearchSuccess();

    void onSearchFailed(String errorCode);
}
