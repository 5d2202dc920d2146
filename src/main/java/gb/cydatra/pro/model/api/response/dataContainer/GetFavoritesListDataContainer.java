/*
 * Holds the favorites list read from the "favoritesList" key; each entry exposes only vendorCode,
 * read from a Cyrillic key.
 */
package gb.cydatra.pro.model.api.response.dataContainer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoritesListDataContainer {

    private List<Favorites> favoritesList;

    public List<Favorites> getFavoritesList() {
        return favoritesList;
    }

    public GetFavoritesListDataContainer setFavoritesList(final List<Favorites> favoritesList) {
        this.favoritesList = favoritesList;
        return this;
    }

    public static class Favorites {

        @SerializedName("Артикул")
        public String vendorCode;

        /**
         * Returns vendorCode itself, so a list of entries prints as its codes, e.g. [A1, B2].
         */
        @Override
        public String toString() {
            return vendorCode;
        }
    }
}
