package survey

/**
 * Типизированный контейнер ответа на вопрос анкеты. Каждый подтип
 * соответствует конкретному типу вопроса.
 */
sealed class Answer {

    /** Свободный текстовый ответ. */
    data class Text(val value: String) : Answer()

    /** Ответ с числовым значением, хранящийся в [value] строкой. */
    data class Number(val value: String) : Answer()

    /** Ответ-дата, хранящийся в [value] строкой. */
    data class Date(val value: String) : Answer()

    /**
     * Ответ да/нет. [value] содержит выбранный вариант, [isSelected] указывает,
     * был ли сделан выбор.
     */
    data class BooleanValue(
        val value: Boolean = false,
        val isSelected: Boolean = false
    ) : Answer()

    /** Ответ-шкала. [value] — выбранная отметка; [isSelected] указывает, был ли сделан выбор. */
    data class Scale(
        val value: Int,
        val isSelected: Boolean
    ) : Answer()

    /**
     * Ответ с одним выбором. [answerId] — выбранный ответ, [detailedAnswers] —
     * развёрнутые ответы.
     */
    data class SingleChoice(
        val answerId: String = "",
        val detailedAnswers: Map<String, String> = emptyMap()
    ) : Answer()

    /**
     * Ответ с множественным выбором. [answerIds] — выбранные ответы,
     * [detailedAnswers] — по необходимости развёрнутые ответы.
     */
    data class MultipleChoice(
        val answerIds: Set<String> = emptySet(),
        val detailedAnswers: Map<String, String> = emptyMap()
    ) : Answer()
}
