/*
 * Declares the getter and setter pairs through which Realm's proxy reads and writes a Customer's
 * stored values. All thirteen values are Strings, so every setter takes a String and every getter
 * returns one.
 */
package io.realm;


/**
 * Accessors Realm's annotation processor generates for Customer, one realmGet$/realmSet$ pair per
 * persisted field, in field order.
 */
public interface com_zalteto_ecommerce_Module_CustomerRealmProxyInterface {
    /**
     * Each pair's type matches its field's declared type, so changing a field's type in Customer
     * means changing its pair here to match.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$fname();
    public void realmSet$fname(String value);
    public String realmGet$lname();
    public void realmSet$lname(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$userType();
    public void realmSet$userType(String value);
    public String realmGet$full_name();
    public void realmSet$full_name(String value);
}
