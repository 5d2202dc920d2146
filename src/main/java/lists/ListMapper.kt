package lists

/**
 * List helpers of the ORMLite DAOs (also imported as mappers.ListMapper).
 */
object ListMapper {
    /**
     * Keeps the first element of each key, in list order: map(groups, Group::getName) drops the
     * groups whose name came before.
     */
    @JvmStatic
    fun <T, K> map(list: List<T>, key: (T) -> K): List<T> = list.distinctBy(key)

    /**
     * The lists one after another, each element once (first occurrence kept).
     */
    @JvmStatic
    fun <T> merge(vararg lists: List<T>): List<T> = lists.flatMap { it }.distinct()
}
