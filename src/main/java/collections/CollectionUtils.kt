package collections

object CollectionUtils {
    /**
     * The distinct elements in list order.
     */
    @JvmStatic
    fun <T> toSet(list: Collection<T>): Set<T> = LinkedHashSet(list)
}
