/*
 * Builds a Room raw query over productentity from a CatalogFilter. buildConditions seeds a Query
 * with the shop clause, then each active filter adds one AND-ed condition. Every placeholder's
 * value is appended to the shared argument list at the moment its SQL text is produced, so text
 * and arguments stay in the same order. buildQuery then adds the ORDER BY from toSqlOrderBy and an
 * optional LIMIT.
 */
package gb.cydatra.pro.data.source.database.query

import androidx.sqlite.db.SimpleSQLiteQuery
import app.date.DateUtils
import gb.cydatra.pro.domain.model.filters.CatalogFilter
import java.util.Calendar

/**
 * Строит [SimpleSQLiteQuery] для запроса к таблице productentity по [CatalogFilter].
 *
 * Внутренний [Query] накапливает WHERE-условия последовательно.
 * Все условия вызывают [Query.where], что автоматически добавляет
 * соответствующие bind-аргументы в нужном порядке.
 */
class ProductFilterSqlBuilder {

    fun buildQuery(filter: CatalogFilter, shopId: String, limit: Long): SimpleSQLiteQuery {
        val (whereSql, args) = buildConditions(filter, shopId)
        // A null ordering gives an empty string; otherwise a leading space separates the clause
        // from the WHERE text.
        val orderBy = filter.orderType.toSqlOrderBy()?.let { " $it" } ?: ""
        // A zero or negative limit means no LIMIT, e.g. 20 gives " LIMIT 20" and 0 gives nothing.
        val limitClause = if (limit > 0) " LIMIT $limit" else ""
        val sql = "SELECT * FROM productentity p WHERE $whereSql$orderBy$limitClause"
        return SimpleSQLiteQuery(sql, args.toTypedArray())
    }

    fun buildConditions(filter: CatalogFilter, shopId: String): Pair<String, List<Any?>> {
        val q = Query(shopId)

        // ── По артикулам ─────────────────────────────────────────────────────

        if (filter.articles.isNotEmpty()) {
            // Articles are inlined as quoted literals, so no bind arguments are added here; single
            // quotes are doubled, e.g. A'1 becomes 'A''1'.
            q.where("p.article ${q.stringLiteralInList(filter.articles)}")
        }

        // ── Акции ─────────────────────────────────────────────────────────────

        if (filter.isActions) {
            // Keeps products that have at least one promo row for this shop, whatever the
            // promotion.
            q.where(
                "p.article IN (" +
                "SELECT DISTINCT article FROM promoproductentity WHERE shopId = ?" +
                ")",
                shopId,
            )
        }

        if (filter.promotionCode != null) {
            q.where(
                "p.article IN (" +
                "SELECT DISTINCT article FROM promoproductentity WHERE shopId = ? AND promotionCode = ?" +
                ")",
                shopId, filter.promotionCode,
            )
        }

        // ── Текстовый поиск ───────────────────────────────────────────────────

        if (filter.queryText.isNotEmpty()) {
            // Wildcards in the text are escaped so it matches literally anywhere in the name, e.g.
            // 5%_a is bound as %5\%\_a%.
            q.where("p.name LIKE ? ESCAPE '\\'", "%${filter.queryText.escapeLike()}%")
        }

        // ── Товарные группы ───────────────────────────────────────────────────

        applyGroupFilters(q, filter, shopId)

        // ── Атрибуты (бренды, страны, производители, тип) ───────────────────

        applyAttributeFilters(q, filter, shopId)

        // ── История покупок ───────────────────────────────────────────────────

        filter.historyPeriod?.let { period ->
            val (today, periodStart) = DateUtils.startOfToday().let {
                // The left side reads today's start before apply moves the same Calendar back by
                // period.value days; e.g. with 7 the range runs from midnight seven days ago to
                // today's midnight.
                it.timeInMillis to it.apply { add(Calendar.DAY_OF_MONTH, -period.value) }.timeInMillis
            }
            // BETWEEN is inclusive at both ends; the start is bound first to match its
            // placeholder.
            q.where("p.historyDate BETWEEN ? AND ?", periodStart, today)
        }

        // ── Флаги ─────────────────────────────────────────────────────────────

        applyFlagFilters(q, filter, shopId)

        return q.result()
    }

    // ── Группы ────────────────────────────────────────────────────────────────

    private fun applyGroupFilters(q: Query, filter: CatalogFilter, shopId: String) {
        val ids = filter.ids

        // When a subgroup is set the parent is not used, and the subgroup check below applies
        // instead.
        if (!ids.parentGroupId.isNullOrEmpty() && ids.subGroupId.isNullOrEmpty()) {
            // Только родительская группа без подгруппы
            q.where(
                "p.id IN (" +
                "SELECT productId FROM productgroupentity WHERE shopId = ? AND groupCode = ?" +
                ")",
                shopId, ids.parentGroupId,
            )
        }

        if (!ids.subGroupId.isNullOrEmpty()) {
            q.where(
                "p.id IN (" +
                "SELECT productId FROM productgroupentity WHERE shopId = ? AND groupCode = ?" +
                ")",
                shopId, ids.subGroupId,
            )
        }

        if (ids.categorySubGroupId != null) {
            q.where(
                "p.article IN (" +
                "SELECT article FROM productcategoryentity WHERE shopId = ? AND code = ?" +
                ")",
                shopId, ids.categorySubGroupId,
            )
        }

        // Expands the group to its child category codes, then to their articles; shopId is passed
        // twice, once for each placeholder.
        if (ids.categoryGroupId != null) {
            q.where(
                "p.article IN (" +
                "SELECT DISTINCT article FROM productcategoryentity " +
                "WHERE shopId = ? AND code IN (" +
                "SELECT code FROM categorygroupentity WHERE shopId = ? AND parentCode = ?" +
                ")" +
                ")",
                shopId, shopId, ids.categoryGroupId,
            )
        }
    }

    // ── Атрибуты ──────────────────────────────────────────────────────────────

    private fun applyAttributeFilters(q: Query, filter: CatalogFilter, shopId: String) {
        if (filter.brandFilter.isNotEmpty()) {
            // inList appends the brand values to the arguments before where adds the text, which
            // matches the order of their placeholders.
            q.where("p.brand ${q.inList(filter.brandFilter.map { it.value })}")
        }

        // Each list becomes its own AND-ed IN condition, so when both brand lists are set a
        // product's brand must appear in both.
        if (filter.favoriteBrandFilters.isNotEmpty()) {
            q.where("p.brand ${q.inList(filter.favoriteBrandFilters.map { it.value })}")
        }

        if (filter.countryFilter.isNotEmpty()) {
            q.where("p.country ${q.inList(filter.countryFilter.map { it.value })}")
        }

        if (filter.manufacturerFilter.isNotEmpty()) {
            q.where("p.manufacturer ${q.inList(filter.manufacturerFilter.map { it.value })}")
        }

        if (filter.productTypeFilter.isNotEmpty()) {
            // The IN values are appended by inList while this string is built, before where adds
            // shopId, matching groupCode IN (...) coming before shopId = ?.
            q.where(
                "p.id IN (" +
                "SELECT productId FROM productgroupentity " +
                "WHERE groupCode ${q.inList(filter.productTypeFilter.map { it.valueString })} " +
                "AND shopId = ?" +
                ")",
                shopId,
            )
        }
    }

    // ── Флаги ─────────────────────────────────────────────────────────────────

    private fun applyFlagFilters(q: Query, filter: CatalogFilter, shopId: String) {
        // Each set flag requires its column to equal a bound 1.
        if (filter.isBestseller) q.where("p.isBestseller = ?", 1)

        if (filter.isNews) q.where("p.isNew = ?", 1)

        if (filter.isFavorites) q.where("p.isFavorite = ?", 1)

        if (filter.isBargain) {
            q.where(
                "p.article IN (" +
                "SELECT article FROM promoproductentity WHERE shopId = ? AND isBonusPromotion = 1" +
                ")",
                shopId,
            )
        }
    }

    // ── Внутренний помощник ───────────────────────────────────────────────────

    /**
     * Аккумулирует WHERE-условия и их bind-аргументы.
     * Инициализируется условием `p.shopId = ?`.
     */
    private class Query(shopId: String) {
        /**
         * Both lists start with the shop clause and its value, so the shop condition always comes
         * first and the first placeholder is the shop id.
         */
        private val parts = mutableListOf("p.shopId = ?")
        private val args = mutableListOf<Any?>(shopId)

        /**
         * Добавляет SQL-условие [sql] и его аргументы [params].
         */
        fun where(sql: String, vararg params: Any?) {
            parts += sql
            args.addAll(params)
        }

        /**
         * Строит SQL `IN (?, ?, ...)` и добавляет [values] как аргументы.
         */
        fun inList(values: List<Any?>): String {
            // Arguments are added immediately, so the returned text must go into the condition
            // passed to the next where call; an empty list would give IN (), which callers avoid
            // by checking isNotEmpty.
            args.addAll(values)
            return "IN (${values.joinToString(",") { "?" }})"
        }

        /**
         * Строит SQL `IN ('a', 'b', ...)` для строковых артикулов.
         * Одиночные кавычки в значениях экранируются удвоением.
         */
        fun stringLiteralInList(values: List<String>): String {
            return "IN (${values.joinToString(",") { "'${it.replace("'", "''")}'"}})"
        }

        /**
         * Conditions are joined with AND, e.g. shop plus a name search gives p.shopId = ? AND
         * p.name LIKE ? ESCAPE '\' with two arguments.
         */
        fun result(): Pair<String, List<Any?>> = Pair(parts.joinToString(" AND "), args.toList())
    }
}

/**
 * Backslash is escaped first so the backslashes added for % and _ are not doubled again.
 */
private fun String.escapeLike(): String = replace("\\", "\\\\")
    .replace("%", "\\%")
    .replace("_", "\\_")
