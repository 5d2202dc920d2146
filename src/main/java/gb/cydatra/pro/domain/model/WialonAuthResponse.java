/*
 * Reply to the Wialon token login. It has no setters and no constructor, so it is filled only by
 * Gson, and short keys such as eid, tm and au map to readable field names.
 */
package gb.cydatra.pro.domain.model;

import com.google.gson.annotations.SerializedName;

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
