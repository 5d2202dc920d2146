/*
 * Defines the display model for one loyalty-programme assignment card and a set of lazily built
 * sample instances for previews. Type splits cards into a product assignment carrying an
 * assignment id, a group holding nested AssignmentUiModel children with an expanded flag, and a
 * report carrying a url. Each sample is derived from a base item through data-class copy, so
 * reading one sample also builds the samples it copies from. testAssignments gathers these
 * samples, plus fresh recoloured copies, into one flat list.
 */
package gb.cydatra.pro.ui.model.loyaltysystem.assignments

import lists.ListItem
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import gb.cydatra.pro.domain.model.loyaltysystem.ProgressBar

/**
 * Only the constructor parameters count in the generated equals, hashCode, toString and copy, so
 * two instances with the same fields compare equal whatever their id values.
 */
data class AssignmentUiModel(
    val title: String,
    val description: String?,
    val backgroundColorHex: String?,
    val bonusesLabel: String?,
    val progressBar: ProgressBar,
    val isSubAssignment: Boolean,
    val showArrow: Boolean,
    val type: Type,
) {

    /**
     * Declared in the body, so each construction, copy() included, calls ListItem.create() again
     * instead of carrying the source's value over.
     */
    val id = ListItem.create()

    /**
     * Selects how a card behaves, and a Group nests whole AssignmentUiModel values, so the model
     * can form a tree.
     */
    sealed interface Type {
        // An empty assignmentId appears only in sample data.
        data class Products(val assignmentId: String) : Type {

            /**
             * Every variant below starts from testItem, or from testItemLongTitle in one case, and
             * swaps a single field group, so each one tests one missing value.
             */
            companion object {

                /**
                 * Created on first access and cached afterwards; the description joins
                 * LoremIpsum(50).values with ", ".
                 */
                val testItem: AssignmentUiModel by lazy {
                    // Base product sample, with no background colour, no arrow and single-target
                    // progress.
                    AssignmentUiModel(
                        title = "Магазин ФЛАГМАН",
                        description = LoremIpsum(50).values.joinToString(),
                        backgroundColorHex = null,
                        bonusesLabel = "90000 Б",
                        progressBar = ProgressBar.Type.SingleTarget.testData,
                        isSubAssignment = false,
                        showArrow = false,
                        type = Type.Products(assignmentId = ""),
                    )
                }

                /**
                 * The title becomes ten placeholder words joined with ", ", while description and
                 * the other fields stay as in testItem.
                 */
                val testItemLongTitle: AssignmentUiModel by lazy {
                    testItem.copy(title = LoremIpsum(10).values.joinToString())
                }

                /**
                 * Built on testItemLongTitle, not testItem, so it combines a long title with a
                 * null bonuses label.
                 */
                val testItemNoBonusesLabel: AssignmentUiModel by lazy {
                    testItemLongTitle.copy(bonusesLabel = null)
                }

                val testItemShortDescription: AssignmentUiModel by lazy {
                    testItem.copy(description = "Короткое описание")
                }

                /**
                 * randomColorHex is read only once, on first access, so this sample keeps the same
                 * colour for the rest of the process.
                 */
                val testItemColored: AssignmentUiModel by lazy {
                    testItem.copy(backgroundColorHex = randomColorHex)
                }

                val testItemEmptyDescription: AssignmentUiModel by lazy {
                    testItem.copy(description = null)
                }

                /**
                 * Each of these variants copies the single-target progress sample and nulls
                 * completed, total, completionTerm or a mix, leaving the rest of testItem
                 * unchanged.
                 */
                val testItemEmptyCompleted: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.SingleTarget.testData.copy(completed = null))
                }

                val testItemEmptyTotal: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.SingleTarget.testData.copy(total = null))
                }

                val testItemEmptyCompletionTerm: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.SingleTarget.testData.copy(completionTerm = null))
                }

                val testItemEmptyCompletedAndEmptyTotal: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.SingleTarget.testData.copy(completed = null, total = null))
                }

                /**
                 * Every progress value is null here, the emptiest single-target case.
                 */
                val testItemEmptyTotalAndEmptyCompletionTermAndEmptyCompleted: AssignmentUiModel by lazy {
                    testItem.copy(
                        progressBar = ProgressBar.Type.SingleTarget.testData.copy(
                            completed = null,
                            total = null,
                            completionTerm = null,
                        ),
                    )
                }

                /**
                 * These five variants repeat the single-target null cases against
                 * MultipleTarget.testData, so both progress kinds get the same coverage.
                 */
                val testItemEmptyCompletedMultipleTarget: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.MultipleTarget.testData.copy(completed = null))
                }

                val testItemEmptyTotalMultipleTarget: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.MultipleTarget.testData.copy(total = null))
                }

                val testItemEmptyCompletionTermMultipleTarget: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.MultipleTarget.testData.copy(completionTerm = null))
                }

                val testItemEmptyCompletedAndEmptyTotalMultipleTarget: AssignmentUiModel by lazy {
                    testItem.copy(progressBar = ProgressBar.Type.MultipleTarget.testData.copy(completed = null, total = null))
                }

                val testItemEmptyTotalAndEmptyCompletionTermAndEmptyCompletedMultipleTarget: AssignmentUiModel by lazy {
                    testItem.copy(
                        progressBar = ProgressBar.Type.MultipleTarget.testData.copy(
                            completed = null,
                            total = null,
                            completionTerm = null,
                        ),
                    )
                }
            }
        }

        // expanded defaults to true, so a group built without that argument starts out open.
        data class Group(val subAssignments: List<AssignmentUiModel>, val expanded: Boolean = true) : Type {

            companion object {

                /**
                 * A parent card whose four children mix single- and multiple-target progress, null
                 * and set descriptions, and random colours on the last two, with ids "1" to "4".
                 * Every child has isSubAssignment = false and showArrow = true. Its own colour and
                 * the children's colours are drawn once, when it is first built.
                 */
                val testItem: AssignmentUiModel by lazy {
                    AssignmentUiModel(
                        title = "Магазин ФЛАГМАН",
                        description = LoremIpsum(50).values.joinToString(),
                        backgroundColorHex = randomColorHex,
                        bonusesLabel = "1000Б",
                        progressBar = ProgressBar.Type.SingleTarget.testData,
                        isSubAssignment = false,
                        showArrow = false,
                        type = Type.Group(
                            subAssignments = listOf(
                                AssignmentUiModel(
                                    title = "Непродовольственные товары",
                                    description = null,
                                    backgroundColorHex = null,
                                    bonusesLabel = null,
                                    progressBar = ProgressBar.Type.SingleTarget.testData,
                                    isSubAssignment = false,
                                    showArrow = true,
                                    type = Type.Products(assignmentId = "1"),
                                ),
                                AssignmentUiModel(
                                    title = "Непродовольственные товары",
                                    description = null,
                                    backgroundColorHex = null,
                                    bonusesLabel = null,
                                    progressBar = ProgressBar.Type.MultipleTarget.testData,
                                    isSubAssignment = false,
                                    showArrow = true,
                                    type = Type.Products(assignmentId = "2"),
                                ),
                                AssignmentUiModel(
                                    title = "Закупка определённых товаров очень длинное название не влезает в 2 строки",
                                    description = "Закажи все товары из раздела  «Овощи» и получи 250 бонусов",
                                    backgroundColorHex = randomColorHex,
                                    bonusesLabel = null,
                                    progressBar = ProgressBar.Type.SingleTarget.testData,
                                    isSubAssignment = false,
                                    showArrow = true,
                                    type = Type.Products(assignmentId = "3"),
                                ),
                                AssignmentUiModel(
                                    title = "Закупка определённых товаров",
                                    description = "Закажи все товары из раздела  «Овощи» и получи 250 бонусов",
                                    backgroundColorHex = randomColorHex,
                                    bonusesLabel = "90000 Б",
                                    progressBar = ProgressBar.Type.MultipleTarget.testData,
                                    isSubAssignment = false,
                                    showArrow = true,
                                    type = Type.Products(assignmentId = "4"),
                                ),
                            ),
                        ),
                    )
                }
            }
        }

        // Carries only a url.
        data class Report(val url: String) : Type

        // Returns this Type as a Group, or null for Products and Report.
        fun castToGroup(): Group? = this as? Group
    }

    /**
     * Holds the colour generator and the combined sample list.
     */
    companion object {

        // A new random color such as "#3FA09C" on every read
        private val randomColorHex: String
            get() = (1..6).map { ('0'..'9').plus('A'..'F').random() }.joinToString(separator = "", prefix = "#")

        /**
         * Gathers the samples in display order, some of them more than once. Listed entries with
         * no copy() are the same shared instance each time, so they also share its id. Every
         * copy(backgroundColorHex = randomColorHex) creates a new instance with a fresh id and its
         * own colour. That is why the three recoloured Group entries differ from one another and
         * from the Group entry whose colour is nulled.
         */
        val testAssignments: List<AssignmentUiModel> by lazy {
            listOf(
                Type.Products.testItem,
                Type.Products.testItemColored,
                Type.Products.testItemNoBonusesLabel,
                Type.Products.testItemLongTitle,
                Type.Products.testItemShortDescription,
                Type.Products.testItemEmptyDescription,
                Type.Products.testItemEmptyCompleted,
                Type.Products.testItemEmptyTotal,
                Type.Products.testItemEmptyCompletionTerm,
                Type.Products.testItemEmptyCompletedAndEmptyTotal,
                Type.Products.testItemEmptyTotalAndEmptyCompletionTermAndEmptyCompleted,
                Type.Products.testItemEmptyCompletedMultipleTarget,
                Type.Products.testItemEmptyTotalMultipleTarget,
                Type.Products.testItemEmptyCompletionTermMultipleTarget,
                Type.Products.testItemEmptyCompletedAndEmptyTotalMultipleTarget,
                Type.Products.testItemEmptyTotalAndEmptyCompletionTermAndEmptyCompletedMultipleTarget,

                Type.Group.testItem.copy(backgroundColorHex = null),

                // long title
                Type.Products.testItemLongTitle.copy(backgroundColorHex = randomColorHex),

                Type.Products.testItemShortDescription,

                Type.Group.testItem.copy(backgroundColorHex = randomColorHex),
                Type.Group.testItem.copy(backgroundColorHex = randomColorHex),
                Type.Products.testItem,

                // without bonus label
                Type.Products.testItem.copy(backgroundColorHex = randomColorHex, bonusesLabel = null),

                Type.Products.testItemLongTitle,

                Type.Group.testItem.copy(backgroundColorHex = randomColorHex),
            )
        }
    }
}
