/*
 * Mutable holder for a maintenance flag and an optional message, off and null by default.
 */
package com.seltetor.cheetahdirectoryandroidlib.utils;

/**
 * Maintenance information used during maintenance alerts
 */
public class MaintenanceInfo {
    public boolean maintenance = false;
    public String message = null;

    public MaintenanceInfo() {
    }

    public MaintenanceInfo(boolean maintenance, String message) {
        this.maintenance = maintenance;
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints, for example, "MaintenanceInfo(true, null)" when no message is set.
        return "MaintenanceInfo(" + Boolean.toString(maintenance) + ", " + message + ")";
    }
}
