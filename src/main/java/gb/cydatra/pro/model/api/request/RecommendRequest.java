/*
 * Recommendation request body: Gson sends shopCode as "contractor_id" and requestCode as
 * "request_code", while email and period keep their own names.
 */
package gb.cydatra.pro.model.api.request;

import com.google.gson.annotations.SerializedName;

public class RecommendRequest {
    private String email;
    @SerializedName("contractor_id")
    private int shopCode;
    /**
     * Boxed so it can stay null, and default Gson then leaves it out of the JSON.
     */
    private Integer period;

    @SerializedName("request_code")
    private Integer requestCode;

    public RecommendRequest() {
    }

    public String getEmail() {
        return email;
    }

    public int getPeriod() {
        // A missing period reads as 0.
        return period != null ? period : 0;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public int getShopCode() {
        return shopCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setShopCode(int shopCode) {
        this.shopCode = shopCode;
    }

    public RecommendRequest(int shopCode, int period) {
        this.shopCode = shopCode;
        this.period = period;
    }

    /**
     * period and requestCode stay null here, while the primitive shopCode is always sent.
     */
    public RecommendRequest(int shopCode) {
        this.shopCode = shopCode;
    }

}
