/*
 * Keeps one process-wide instance holding the signed-in user's data and the list of coupon types,
 * with static lookups that scan that list. The list must be stored through setCouponTypes before
 * the lookups can find anything. While it is unset or empty, each lookup returns its not-found
 * value, which is -1 or an empty string. Each lookup is a linear scan that stops at the first
 * match.
 */
package com.gallero.mycoupons.dto;

import com.gallero.mycoupons.dto.coupon.CouponTypeData;
import com.gallero.mycoupons.dto.login.UserData;

import java.util.List;

public class UserMessage {
    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call.
     */
    private static final UserMessage ourInstance = new UserMessage();

    private UserData userData;
    private List<CouponTypeData> couponTypes;

    private UserMessage() {
    }

    public static UserMessage getInstance() {
        return ourInstance;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public List<CouponTypeData> getCouponTypes() {
        return couponTypes;
    }

    public void setCouponTypes(List<CouponTypeData> couponTypes) {
        this.couponTypes = couponTypes;
    }

    /**
     * Returns the list index of the first entry whose id matches; for example, with ids [3, 7], an
     * id of 7 gives 1.
     */
    public static int getTypePos(int typeId){
        if (getInstance() == null
                || getInstance().getCouponTypes() == null
                || !(getInstance().getCouponTypes().size() > 0))
            return -1;

        List<CouponTypeData> couponTypeData = getInstance().getCouponTypes();
        for (int i = 0; i < couponTypeData.size(); i++) {
            if (typeId == couponTypeData.get(i).getId())
                return i;
        }

        return -1;
    }

    /**
     * typeStr must be non-null once the list has entries, because equals is called on it; matching
     * is case-sensitive.
     */
    public static int getTypeId(String typeStr){
        if (getInstance() == null
                || getInstance().getCouponTypes() == null
                || !(getInstance().getCouponTypes().size() > 0))
            return -1;

        List<CouponTypeData> couponTypeData = getInstance().getCouponTypes();
        for (int i = 0; i < couponTypeData.size(); i++) {
            if (typeStr.equals(couponTypeData.get(i).getName()))
                return couponTypeData.get(i).getId();
        }

        return -1;
    }

    /**
     * Gives an empty string, never null, when the list is unset, empty or has no entry with this
     * id.
     */
    public static String getTypeStr(int id){
        if (getInstance() == null
                || getInstance().getCouponTypes() == null
                || !(getInstance().getCouponTypes().size() > 0))
            return "";

        List<CouponTypeData> couponTypeData = getInstance().getCouponTypes();
        for (int i = 0; i < couponTypeData.size(); i++) {
            if (id == couponTypeData.get(i).getId())
                return couponTypeData.get(i).getName();
        }

        return "";
    }
}
