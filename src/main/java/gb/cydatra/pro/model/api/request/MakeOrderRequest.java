/*
 * Order request body with three string fields, which Gson writes under the Cyrillic keys in their
 * annotations. Renaming a field leaves its key unchanged, but editing an annotation changes what
 * the server receives.
 */
package gb.cydatra.pro.model.api.request;

import com.google.gson.annotations.SerializedName;

public class MakeOrderRequest {

    @SerializedName("ДатаОтгрузки")
    private String shippingDate;

    @SerializedName("Договор")
    private String contractLink;

    @SerializedName("ТипОплаты")
    private String payment;


    public String getContractLink() {
        return contractLink;
    }

    public String getPayment() {
        return payment;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public void setContractLink(String contractLink) {
        this.contractLink = contractLink;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    /**
     * Leaves all fields null, and default Gson then omits them from the JSON.
     */
    public MakeOrderRequest() {
    }

    /**
     * Arguments are taken in the order date, contract, payment.
     */
    public MakeOrderRequest(String shippingDate, String contractLink, String payment) {
        this.shippingDate = shippingDate;
        this.contractLink = contractLink;
        this.payment = payment;
    }


}
