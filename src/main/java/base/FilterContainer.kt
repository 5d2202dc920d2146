package base

/**
 * The panel that holds the old filter screens (the parent fragment, see BaseFragment.container, or
 * the host activity as BaseFilterFragment.host): it closes the filter or steps back within it.
 * Nothing in the program implements it.
 */
interface FilterContainer {
    fun closeFilter()
    fun navigateBack()
    fun closeEmbedded()
}
