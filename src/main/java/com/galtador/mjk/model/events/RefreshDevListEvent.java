/*
 * Event carrying one boolean, fixed when it is built and read back through isRefreshDevList.
 */
package com.galtador.mjk.model.events;

public class RefreshDevListEvent {
    private boolean isRefreshDevList;

    public RefreshDevListEvent(boolean isRefreshDevList) {
        this.isRefreshDevList = isRefreshDevList;
    }

    public boolean isRefreshDevList() {
        return isRefreshDevList;
    }
}
