/*
 * Stores a base URL, login and password as plain getter and setter pairs.
 */
package repository;

public interface TokenStorage {
    void setBaseUrl(String url);

    void setPassword(String password);

    String getBaseUrl();

    String getLogin();

    String getPassword();

    void setLogin(String login);
}
