/*
 * Holds one recommended item read from JSON by Gson: a recommendation count plus name, quantity,
 * SKU and volume, with plain getters and setters and no ORMLite annotations.
 */
package gb.cydatra.pro.model.database.dbo;

import com.google.gson.annotations.SerializedName;

public class RecommendedGood {
    /**
     * Gson fills count from the JSON key recommend, while the other fields use their own names as
     * keys.
     */
    @SerializedName("recommend")
    private int count;

    private String name;
    private float quantity;
    private String sku;
    private float volume;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public float getVolume() {
        return volume;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
