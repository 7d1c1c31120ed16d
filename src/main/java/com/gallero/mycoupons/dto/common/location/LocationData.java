/*
 * Wraps the address component of a geocoder result, from which only province and city are read;
 * LocationResult holds it under result.
 */
package com.gallero.mycoupons.dto.common.location;

/**
 * The result of the geocoder: the address component of the location.
 */
public class LocationData {
    /**
     * Null until set, so callers check it before reading province or city.
     */
    private AddressComponentBean addressComponent;

    public AddressComponentBean getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(AddressComponentBean addressComponent) {
        this.addressComponent = addressComponent;
    }

    /**
     * Province and city of the location.
     */
    public static class AddressComponentBean {
        /**
         * Either name is null when it is never set.
         */
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
