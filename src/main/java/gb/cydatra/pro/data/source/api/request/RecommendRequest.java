/*
 * Request body for the recommendations call: Gson writes email under its own name, shopCode as
 * "contractor_id", requestCode as "request_code" and period, and by default leaves out the boxed
 * fields while they are null.
 */
package gb.cydatra.pro.data.source.api.request;

import com.google.gson.annotations.SerializedName;

public class RecommendRequest {
    private String email;
    @SerializedName("contractor_id")
    private int shopCode;
    @SerializedName("request_code")
    private Integer requestCode;

    /**
     * Boxed so that the one-argument constructor can leave it null and unsent; getPeriod reports
     * that case as 0 instead of failing on unboxing.
     */
    private Integer period;

    public RecommendRequest(){ }

    public String getEmail() {
        return email;
    }

    public int getPeriod() {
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

    /**
     * Both constructors leave email and requestCode null, so those keys are absent from the
     * serialized body until their setters run.
     */
    public RecommendRequest(int shopCode, int period){
        this.shopCode = shopCode;
        this.period = period;
    }

    public RecommendRequest(int shopCode){
        this.shopCode = shopCode;
    }
}
