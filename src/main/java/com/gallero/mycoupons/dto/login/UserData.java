/*
 * Holds one user's login token, profile and two address blocks as plain mutable fields, with a
 * getter and a setter for each. Two bulk setters write the delivery block and the company block in
 * one call. They share their fields with the single setters, so whichever call runs last decides a
 * value. Every field starts at its default, null for text and 0 for sex, until it is set, and
 * nothing is validated or parsed.
 */
package com.gallero.mycoupons.dto.login;

/**
 * The logged-in user: token, profile, delivery address (codeX is the postcode) and company address.
 */
public class UserData {
    /**
     * Stays null until setAccessToken runs; the class itself never reads or checks it.
     */
    private String accessToken;
    private String userName;
    private String phone;
    private String nickName;
    private String cover;
    /**
     * Defaults to 0 when never set, so an unset value reads the same as an explicit 0.
     */
    private int sex;
    /**
     * Kept as the text it was given; no date format is checked or parsed here.
     */
    private String birthday;
    /**
     * First of the six fields that setAddressMessage writes together.
     */
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String address;
    private String codeX;
    /**
     * First of the four fields that setCompanyAddressMessage writes together.
     */
    private String company;
    private String companyProvince;
    private String companyCity;
    private String companyAddress;

    /**
     * Sets the six fields of the delivery address at once.
     */
    public void setAddressMessage(String receiveName, String receivePhone, String province, String city,
                                  String address, String codeX) {
        // Each of the six fields is overwritten unconditionally, so passing null for one argument
        // clears that field rather than keeping its old value.
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.province = province;
        this.city = city;
        this.address = address;
        this.codeX = codeX;
    }

    /**
     * Sets the four fields of the company address at once.
     */
    public void setCompanyAddressMessage(String company, String companyProvince, String companyCity,
                                         String companyAddress) {
        // As with the delivery block, every argument replaces its field, null included. A call
        // that changes only the company name must still pass the other three current values.
        this.company = company;
        this.companyProvince = companyProvince;
        this.companyCity = companyCity;
        this.companyAddress = companyAddress;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCodeX() {
        return codeX;
    }

    public void setCodeX(String codeX) {
        this.codeX = codeX;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyProvince() {
        return companyProvince;
    }

    public void setCompanyProvince(String companyProvince) {
        this.companyProvince = companyProvince;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
}
