/*
 * Describes a progress bar's state: a fill percentage, optional text labels and a Type. The Type
 * is either one target or a list of milestone targets, each with a position, a label and a reward.
 * Companion fixtures cover fill exactly on a milestone, just below one, between two, full and
 * empty. They also cover different milestone counts and uneven spacing.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

data class ProgressBar(
    val completionPercent: Float,
    val completionTerm: String?,
    val completed: String?,
    val total: String?,
    val type: Type
) {
    /**
     * Being sealed lets a when over Type be exhaustive across SingleTarget and MultipleTarget.
     */
    sealed interface Type {
        //Means completionPercent is from 0 to 100%
        data object SingleTarget : Type {
            /**
             * Fixture at 80% whose labels agree with the fill value.
             */
            val testData = ProgressBar(
                completionPercent = 80f,
                completionTerm = "Необходимо выполнить до 31 марта",
                completed = "80%",
                total = "из 100%",
                type = Type.SingleTarget
            )
        }

        //Means completionPercent is from 0% to 100%, but there are multiple targets (e.g., 10k rubles, 100k rubles) that can be completed at a time
        data class MultipleTarget(
            val targets: List<Target>,
        ): Type{
            /**
             * targetPercent places the milestone on the same 0 to 100 scale as completionPercent;
             * target and reward are display text only.
             */
            data class Target(
                val targetPercent: Int,
                val target: String,
                val reward: String
            )

            companion object{
                /**
                 * Five entries spaced 25 points apart, starting with a 0% entry whose reward is
                 * empty.
                 */
                private val testTargets = listOf(
                    Target(0, "0", ""),
                    Target(25, "10 т.р.", "100 Б"),
                    Target(50, "50 т.р.", "500 Б"),
                    Target(75, "150 т.р.", "1000 Б"),
                    Target(100, "1 млн.", "11000 Б")
                )

                /**
                 * Base fixture at 80%, past the 75 milestone but short of 100; the variants below
                 * copy it, changing only the fill or the targets.
                 */
                val testData = ProgressBar(
                    completionPercent = 80f,
                    completionTerm = "Необходимо выполнить до 31 марта",
                    completed = "80%",
                    total = "из 100%",
                    type = Type.MultipleTarget(testTargets)
                )

                //Percents exactly match those from [testTargets]
                val testDataMatchingPercents = testData.copy(completionPercent = 75f)

                /**
                 * 74.9 sits just under the 75 milestone, so that target is not yet reached.
                 */
                val testDataAlmostFilledTarget = testData.copy(completionPercent = 74.9f)

                /**
                 * 62.5 lies halfway between the 50 and 75 milestones.
                 */
                val testDataHalfFilledTarget = testData.copy(completionPercent = 62.5f)

                val testDataAllCompleted = testData.copy(completionPercent = 100f)

                val testDataNothingCompleted = testData.copy(completionPercent = 0f)


                /**
                 * Only the 0% starting entry, so no milestone lies beyond the start.
                 */
                val testDataNoTargets = testData.copy(type = Type.MultipleTarget(listOf(testTargets[0])))

                /**
                 * The 0% start plus the 100% entry, giving one real milestone.
                 */
                val testDataOneTarget = testData.copy(type = Type.MultipleTarget(listOf(testTargets[0], testTargets[4])))

                val testDataTwoTargets = testData.copy(type = Type.MultipleTarget(listOf(testTargets[0], testTargets[2], testTargets[4])))

                /**
                 * Milestones at 33 and 66 split the bar into rough thirds; fill at 80 passes both.
                 */
                val testDataThreeTargets = testData.copy(
                    type = Type.MultipleTarget(
                        listOf(
                            testTargets[0],
                            Target(33, "300 т.р.", "1000 Б"),
                            Target(66, "700 т.р", "3000 Б"),
                            testTargets[4]
                        )
                    )
                )

                /**
                 * Milestones at 12, 48 and 63 are unevenly spaced; at 80% all of them except the
                 * 100% one are passed.
                 */
                val testDataUnevenTargetPercents = testData.copy(
                    type = Type.MultipleTarget(
                        listOf(
                            testTargets[0],
                            testTargets[1].copy(targetPercent = 12),
                            testTargets[2].copy(targetPercent = 48),
                            testTargets[3].copy(targetPercent = 63),
                            testTargets[4]
                        )
                    )
                )
            }
        }
    }

}
