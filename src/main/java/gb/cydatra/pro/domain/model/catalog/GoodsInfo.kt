/*
 * Describes a catalog item's details as immutable data: a list of Data entries, each grouping
 * nutrient rows, name/value parameters, multiline parameters and photos. Param and Nutrients hold
 * every value as text, so figures keep their written form. The companion objects of Param and
 * Nutrients hold fixed sample lists. No state is shared.
 */
package gb.cydatra.pro.domain.model.catalog

import gb.cydatra.pro.domain.model.PhotoWithPreview

data class GoodsInfo (
    val dataList: List<Data>
) {
    /**
     * multilineParams uses the same Param type as params, so the only difference between them is
     * which list an item is placed in.
     */
    data class Data (
        val nutrients: List<Nutrients>,
        val params: List<Param>,
        val multilineParams: List<Param>,
        val photos: List<PhotoWithPreview>,
    )
    /**
     * The value is kept as written, so "3.2" and "+2" keep their decimal point and sign.
     */
    data class Param(val name: String, val value: String) {
        companion object {
            val testParams = listOf(
                GoodsInfo.Param("БЗМЖ",
                    "Да"), GoodsInfo.Param("Жирность",
                    "3.2"), GoodsInfo.Param("t° min хранения",
                    "+2"), GoodsInfo.Param("t° max хранения",
                    "+6")
            )
            /**
             * These values are long paragraphs, unlike the short values in testParams, which suits
             * the multilineParams list.
             */
            val testMultipleParams = listOf(
                GoodsInfo.Param("Состав",
                    "Начинка: говядина, филе куриное, телятина, вода, лук репчатый, мясо птицы механической обвалки, молоко сухое обезжиренное, соль, специи (лук, чеснок, лавровый лист), яичный порошок, декстроза, экстракты специй (перец черный, имбирь), усилитель вкуса и аромата глутамат натрия 1-замещенный, регуляторы кислотности (диацетат натрия, ацетат натрия, цитрат натрия 3-замещенный), ароматизатор; тесто: мука пшеничная высшего сорта, вода, соль, масло растительное. В заботе о вашем здоровье, мы обязаны указать возможность содержания в продукте аллергенов- сельдерея, горчицы и продукты их переработки."),
                GoodsInfo.Param("Описание",
                    "«Снежок» - кисломолочный йогуртный напиток, произведенный резервуарным способом из нормализованного пастеризованного молока с добавлением подслащителя, сквашенного чистыми культурами молочнокислых микроорганизмов. Напиток кисломолочный йогуртный «Снежок» имеет чистый, кисломолочный, в меру сладкий, освежающий, вкус и запах, однородную в меру вязкую консистенцию. Не имеет искусственных компонентов и ГМО. Напиток можно использовать как самостоятельный продукт, употребляя с  и фруктами, или добавлять в процессе приготовления некоторых блюд и выпечки.")
            )
        }
    }
    /**
     * count is a String and is never parsed, so "10,8" keeps its comma, and unit stays separate
     * (for example "кКал" or "г").
     */
    data class Nutrients (val name: String, val count: String, val unit: String) {
        companion object {
            val testNutrients = listOf(
                Nutrients("Калории","10,8", "кКал"),
                Nutrients("Белки","10,4", "г"),
                Nutrients("Жиры","12", "г"),
                Nutrients("Углеводы","11", "г")
            )
        }
    }
}
