/*
 * Plain holder for the outcome of a URL scan: a list of UrlInfo entries with isSuccess set, or an
 * error code. Until they are set, list is null, isSuccess is false and error is 0. Nothing here
 * keeps both sides from being filled, so readers check isSuccess first.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.urlscan.UrlInfo;

import java.util.List;

/**
 * Outcome of URLScanClient.urlScan: one UrlInfo per URL, or an error code.
 */
public class UrlScanResult {
    private List<UrlInfo> list;
    private boolean isSuccess;
    private int error;

    public List<UrlInfo> getList() {
        return list;
    }

    public void setList(List<UrlInfo> list) {
        this.list = list;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
