/*
 * Reply holding one string, htmlText, and a list of strings, imageUrlList, each read from a
 * Cyrillic key and null when that key is absent.
 */
package gb.cydatra.pro.model.api.response;

import gb.cydatra.pro.data.source.api.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGoodsAdditionalResponse extends BaseResponse {

    @SerializedName("ДопИнформация")
    private String htmlText;

    @SerializedName("Фото")
    private List<String> imageUrlList;



    /* __________ Getters __________ */
    public String getHtmlText() {
        return htmlText;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }
}
