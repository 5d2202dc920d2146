/*
 * Gson target for an authorization reply; fields are filled only by reflection, and the JSON key
 * eid lands in sid, tm in time and au in userName.
 */
package gb.cydatra.pro.model.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * полученный ответ на авторизацию
 */
public class WialonAuthResponse {
    @SerializedName("wsdk_version")
    private String sdkVersion;
    @SerializedName("eid")
    private String sid;
    @SerializedName("tm")
    private long time;
    @SerializedName("au")
    private String userName;

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSid() {
        return sid;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }
}
