/*
 * Turns several catalog lookup records (manufacturers, brands, category groups, product groups,
 * countries, actions) into one uniform filter item of a display name plus a value, so the catalog
 * can treat every filter kind alike. Each static factory walks its source list in order and builds
 * one item per record. An empty list yields an empty list, and a null list throws
 * NullPointerException in the for-each. A value is held either as an int or as a string, with the
 * unused slot set to 0 or an empty string, plus an optional meta string. Items are immutable and
 * pass between Android components as Parcelables.
 */
package gb.cydatra.pro.model.modelInterfaces;

import android.os.Parcel;
import android.os.Parcelable;

import gb.cydatra.pro.data.source.database.dbo.Action;
import gb.cydatra.pro.data.source.database.dbo.Brand;
import gb.cydatra.pro.data.source.database.dbo.CategoryGroup;
import gb.cydatra.pro.data.source.database.dbo.Country;
import gb.cydatra.pro.data.source.database.dbo.Group;
import gb.cydatra.pro.data.source.database.dbo.Manufacturer;

import java.util.ArrayList;
import java.util.List;

/**
 * Фильтр для каталога
 * Value - значение с API
 */

public class FilterModel implements Parcelable {
    static public List<FilterModel> createFromManufacturer(List<Manufacturer> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (Manufacturer item: list)
        {
            // Which constructor overload runs depends on the declared return type of getValue, so
            // the value lands in either the int or the string slot; the same holds for the getCode
            // calls below.
            filterModels.add(new FilterModel(item.getName(), item.getValue()));
        }

        return filterModels;
    }
    static public List<FilterModel> createFromBrand(List<Brand> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (Brand item: list)
        {
            filterModels.add(new FilterModel(item.getName(), item.getValue()));
        }

        return filterModels;
    }
    static public List<FilterModel> createFromCategoryGroup(List<CategoryGroup> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (CategoryGroup item: list)
        {
            filterModels.add(new FilterModel(item.getName(), item.getCode()));
        }

        return filterModels;
    }

    static public List<FilterModel> createFromProductType(List<Group> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (Group item: list)
        {
            filterModels.add(new FilterModel(item.getName(), item.getCode()));
        }

        return filterModels;
    }

    static public List<FilterModel> createFromCounty(List<Country> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (Country item: list)
        {
            filterModels.add(new FilterModel(item.getName(), item.getValue()));
        }

        return filterModels;
    }

    static public List<FilterModel> createFromAction(List<Action> list)
    {
        List<FilterModel> filterModels = new ArrayList<>();
        for (Action item: list)
        {
            // Only actions carry meta: the image URL goes there, and the code becomes the value.
            filterModels.add(new FilterModel(item.getName(), item.getCode(), item.getImageUrl()));
        }

        return filterModels;
    }

    /**
     * Int-valued items leave valueString empty and string-valued ones leave value at 0, so callers
     * must know which getter applies; for example new FilterModel("A", 5) gives value 5, string
     * value "" and meta "".
     */
    public FilterModel(String name, int value, String meta) {
        this.name = name;
        this.value = value;
        this.valueString = "";
        this.meta = meta;
    }
    public FilterModel(String name, String valueString, String meta) {
        this.name = name;
        this.value = 0;
        this.valueString = valueString;
        this.meta = meta;
    }
    public FilterModel(String name, String valueString) {
        this.name = name;
        this.value = 0;
        this.valueString = valueString;
        this.meta = "";
    }
    public FilterModel(String name, int value) {
        this.name = name;
        this.value = value;
        this.valueString = "";
        this.meta = "";
    }

    /**
     * No constructor checks for null, so a null name or string reaches the getters and the parcel
     * as null.
     */
    private final String name;
    private final int value;
    private final String valueString;
    private final String meta;

    public String getMeta() {
        return meta;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getStringValue() {
        return valueString;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly: name, value, valueString,
        // meta; reordering either side shifts every later field on read.
        dest.writeString(this.name);
        dest.writeInt(this.value);
        dest.writeString(this.valueString);
        dest.writeString(this.meta);
    }

    protected FilterModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readInt();
        this.valueString = in.readString();
        this.meta = in.readString();
    }

    public static final Parcelable.Creator<FilterModel> CREATOR = new Parcelable.Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel source) {
            return new FilterModel(source);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };
}
