package com.gallero.mycoupons.dto.common.location;

/**
 * Answer of the geocoder: status is "OK" on success, result holds the address.
 */
public class LocationResult {
    private String status;
    private LocationData result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocationData getResult() {
        return result;
    }

    public void setResult(LocationData result) {
        this.result = result;
    }
}
