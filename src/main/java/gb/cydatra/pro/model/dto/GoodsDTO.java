/*
 * Mutable holder that gathers one product with its brand, country, manufacturer and the current
 * cart summary. Every field starts null and is filled through its setter, so a getter returns null
 * for any part not yet set.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.model.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.model.database.dbo.Goods;
import gb.cydatra.pro.model.database.dbo.Manufacturer;

public class GoodsDTO {
    private Brand brand;
    /**
     * A CartDTO is attached here so one object can carry both the product and the cart totals.
     */
    private CartDTO cartDTO;
    private Country country;
    private Goods goods;
    private Manufacturer manufacturer;

    public Brand getBrand() {
        return brand;
    }

    public CartDTO getCartDTO() {
        return cartDTO;
    }

    public Country getCountry() {
        return country;
    }

    public Goods getGoods() {
        return goods;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setCartDTO(CartDTO cartDTO) {
        this.cartDTO = cartDTO;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

}
