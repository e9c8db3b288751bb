/*
 * Realm model of a customer whose thirteen string fields Gson also fills from JSON keys that match
 * the field names. Every public getter and setter goes through the matching realmGet$ or realmSet$
 * method of the proxy interface. On a plain instance those methods just read or write the field,
 * while a RealmObjectProxy subclass can override them. Both constructors inject the object context
 * when the instance is a proxy, and do so before any value is set.
 */
package com.zalteto.ecommerce.Module;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zalteto_ecommerce_Module_CustomerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Customer extends RealmObject implements com_zalteto_ecommerce_Module_CustomerRealmProxyInterface {

    @SerializedName("id")
    private String id;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("photo")
    private String photo;
    /**
     * status and date are stored as the strings that were sent, and nothing here checks their
     * format.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;
    @SerializedName("phone")
    private String phone;
    @SerializedName("token")
    private String token;
    @SerializedName("userType")
    private String userType;
    @SerializedName("full_name")
    private String full_name;


    /**
     * Sets all thirteen values through realmSet$ rather than the fields, so a proxy instance
     * receives them as well.
     */
    public Customer(String id, String fname, String lname, String username, String email, String password, String photo, String status, String date, String phone, String token, String userType, String full_name) {
        // The context is injected first, ahead of the setter calls that follow, so a proxy has it
        // when they run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$fname(fname);
        realmSet$lname(lname);
        realmSet$username(username);
        realmSet$email(email);
        realmSet$password(password);
        realmSet$photo(photo);
        realmSet$status(status);
        realmSet$date(date);
        realmSet$phone(phone);
        realmSet$token(token);
        realmSet$userType(userType);
        realmSet$full_name(full_name);
    }

    /**
     * An empty constructor that Realm and Gson can use to create an instance before filling it. It
     * still injects the context for a proxy.
     */
    public Customer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters never touch the fields directly. They call the matching realm accessor,
     * so on a proxy they reach whatever that proxy's override does.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFname() {
        return realmGet$fname();
    }

    public void setFname(String fname) {
        realmSet$fname(fname);
    }

    public String getLname() {
        return realmGet$lname();
    }

    public void setLname(String lname) {
        realmSet$lname(lname);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getUserType() {
        return realmGet$userType();
    }

    public void setUserType(String userType) {
        realmSet$userType(userType);
    }

    public String getFull_name() {
        return realmGet$full_name();
    }

    public void setFull_name(String full_name) {
        realmSet$full_name(full_name);
    }

    /**
     * These accessors are the only code that reads the fields, and each returns its field
     * unchanged.
     */
    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fname() {
        return fname;
    }

    @Override
    public String realmGet$full_name() {
        return full_name;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lname() {
        return lname;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public String realmGet$userType() {
        return userType;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    /**
     * The setters store the value exactly as given, with no checks, so null is accepted.
     */
    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fname(String fname) {
        this.fname = fname;
    }

    @Override
    public void realmSet$full_name(String full_name) {
        this.full_name = full_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lname(String lname) {
        this.lname = lname;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userType(String userType) {
        this.userType = userType;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
