package gb.cydatra.pro.data.source.database.dbo;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one recommended item as Gson reads it from JSON; it has no ORMLite annotations, so it is
 * never stored as a table row. Only count is renamed, taking its value from the "recommend" key,
 * while the other fields are read from keys matching their own names.
 */
public class RecommendedGood
{
    @SerializedName("recommend")
    private int count;

    private String name;

    /**
     * Floats, so a missing key leaves quantity and volume at 0.0.
     */
    private float quantity;

    private String sku;

    private float volume;

    public int getCount()
    {
        return count;
    }

    public String getName()
    {
        return name;
    }

    public float getQuantity()
    {
        return quantity;
    }

    public String getSku()
    {
        return sku;
    }

    public float getVolume()
    {
        return volume;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setQuantity(float quantity)
    {
        this.quantity = quantity;
    }

    public void setSku(String sku)
    {
        this.sku = sku;
    }

    public void setVolume(float volume)
    {
        this.volume = volume;
    }
}
