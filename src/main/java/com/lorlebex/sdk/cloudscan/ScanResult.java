/*
 * Plain holder for the outcome of a cloud scan: a list of AppInfo verdicts with isSuccess set, or
 * an error code. Until they are set, list is null, isSuccess is false and error is 0. Nothing here
 * keeps both sides from being filled, so readers check isSuccess first.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Outcome of CloudScanClient.cloudScan: the verdicts, or an error code.
 */
public class ScanResult {
    private List<AppInfo> list;
    private boolean isSuccess;
    private int error;

    public List<AppInfo> getList() {
        return list;
    }

    public void setList(List<AppInfo> list) {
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
