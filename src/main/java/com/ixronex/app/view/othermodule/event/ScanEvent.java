/*
 * Carries one scanned string; the constructor sets it and the setter can replace it later.
 */
package com.ixronex.app.view.othermodule.event;

public class ScanEvent {

    private String scanString;

    public ScanEvent(String scanString) {
        this.scanString = scanString;
    }

    public String getScanString() {
        return scanString;
    }

    public void setScanString(String scanString) {
        this.scanString = scanString;
    }
}
