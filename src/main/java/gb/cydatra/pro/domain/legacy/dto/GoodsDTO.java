/*
 * Bundles one Goods record with its Brand, Country and Manufacturer so they can be passed around
 * as a single object. Each field is a plain reference that is assigned only through its setter and
 * stays null until set.
 */
package gb.cydatra.pro.domain.legacy.dto;

import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Goods;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;

public class GoodsDTO {

	private Brand        brand;
	private Country      country;
	private Goods        goods;
	private Manufacturer manufacturer;

	/**
	 * Makes a shallow copy: the new holder gets the same four references. Reassigning a field on
	 * the copy leaves this holder unchanged, but changes made inside a shared Goods, Brand,
	 * Country or Manufacturer are seen through both.
	 */
	public GoodsDTO copy() {
		final GoodsDTO copy = new GoodsDTO();
		copy.setGoods(this.goods);
		copy.setCountry(this.country);
		copy.setBrand(this.brand);
		copy.setManufacturer(this.manufacturer);
		return copy;
	}

	public Brand getBrand() {
		return this.brand;
	}

	public Country getCountry() {
		return this.country;
	}

	public Goods getGoods() {
		return this.goods;
	}

	public Manufacturer getManufacturer() {
		return this.manufacturer;
	}

	public void setBrand(final Brand brand) {
		this.brand = brand;
	}

	public void setCountry(final Country country) {
		this.country = country;
	}

	public void setGoods(final Goods goods) {
		this.goods = goods;
	}

	public void setManufacturer(final Manufacturer manufacturer) {
		this.manufacturer = manufacturer;
	}
}
