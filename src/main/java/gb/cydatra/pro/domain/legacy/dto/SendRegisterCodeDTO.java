/*
 * Pairs the error message kept by BaseDTO with a list of shops, stored exactly as passed in and
 * not copied.
 */
package gb.cydatra.pro.domain.legacy.dto;

import gb.cydatra.pro.data.source.database.dbo.Shop;

import java.util.List;

public class SendRegisterCodeDTO extends BaseDTO {

	private final List<Shop> shopList;

	public SendRegisterCodeDTO(String errorMessage, List<Shop> shopList) {
		super(errorMessage);

		this.shopList = shopList;
	}

	public List<Shop> getShopList() {
		return this.shopList;
	}
}
