package base

/** The old screens' back navigation of the host activity. Nothing in the program implements it. */
interface Navigator {
    fun goBack()
}
