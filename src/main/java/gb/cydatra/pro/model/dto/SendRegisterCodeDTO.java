/*
 * Server response to sending a registration code: the BaseDTO message plus a list of shops.
 */
package gb.cydatra.pro.model.dto;

import gb.cydatra.pro.model.database.dbo.Shop;

import java.util.List;

public class SendRegisterCodeDTO extends BaseDTO
{

    private final List<Shop> shopList;
    public SendRegisterCodeDTO(String serverMessage, List<Shop> shopList) {
        super(serverMessage);
        this.shopList = shopList;
    }

    public List<Shop> getShopList() {
        return shopList;
    }
}
