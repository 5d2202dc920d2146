package gb.cydatra.pro.domain.model.contactus

import gb.cydatra.pro.domain.model.WebPortal
import java.time.DayOfWeek

/**
 * Контакты
 * @param persons - контактные лица
 * @param socials - соцсети/мессенджеры
 * @param websites - сайты
 * @param message - сообщение
 */
data class ContactUs(
    val persons: List<Person>,
    val socials: List<WebPortal>,
    val websites: List<WebPortal>,
    val message: String,
) {
    companion object {
        /**
         * Built once on first companion access and then shared, unlike CheckVersion.empty, which
         * makes a new object on every get. The websites list has the same entry twice, so it holds
         * duplicates.
         */
        val testData : ContactUs = ContactUs(
                listOf(Person.testData),
                listOf(
                    WebPortal("test", "vk", "test"),
                    WebPortal("test", "ok", "test"),
                    WebPortal("test", "yt", "test"),
                    WebPortal("test", "tg", "test")
                ),
                listOf(
                    WebPortal("test", "swnn", "test"),
                    WebPortal("test", "avocado", "test"),
                    WebPortal("test", "swnn", "test")
                ),
                ""
            )
    }

    /**
     * Контактное лицо
     * @param id - идентификатор
     * @param name - имя
     * @param description - описание деятельности
     * @param rating - рейтинг
     * @param reviewsCount - кол-во отзывов
     * @param phone - телефон
     * @param email - электронная почта
     * @param sort - сортировка
     * @param smsAllowed - разрешена отправка смс
     * @param photoUrl - ссылка на картинку
     * @param schedule - расписание
     */
    data class Person(
        val id : String,
        val name : String,
        val description : String,
        val rating : Float,
        val reviewsCount : Int,
        val phone : String,
        val email : String,
        val sort : Int,
        val smsAllowed : Boolean,
        val photoUrl : String,
        val schedule : Schedule,
    ) {
        /**
         * Shared fixture that ContactUs.testData wraps as its only person.
         */
        companion object {
            /**
             * Each week lists all seven DayOfWeek values in order, Monday first, with one entry
             * per day. Only Friday is enabled this week, and Tuesday and Wednesday next week. The
             * rating keeps four decimals (4.8345) rather than a rounded value, and photoUrl is
             * left empty.
             */
            val testData : Person = Person(
                    "123",
                    "Петров Сергей Николаевич",
                    "Торговый представитель",
                    4.8345f,
                    193,
                    "8 (800) 000 00 00",
                    "sales@company.example",
                    0,
                    true,
                    "",
                    Schedule(
                        listOf(
                            ScheduleDay(DayOfWeek.MONDAY, false),
                            ScheduleDay(DayOfWeek.TUESDAY, false),
                            ScheduleDay(DayOfWeek.WEDNESDAY, false),
                            ScheduleDay(DayOfWeek.THURSDAY, false),
                            ScheduleDay(DayOfWeek.FRIDAY, true),
                            ScheduleDay(DayOfWeek.SATURDAY, false),
                            ScheduleDay(DayOfWeek.SUNDAY, false),
                        ),
                        listOf(
                            ScheduleDay(DayOfWeek.MONDAY, false),
                            ScheduleDay(DayOfWeek.TUESDAY, true),
                            ScheduleDay(DayOfWeek.WEDNESDAY, true),
                            ScheduleDay(DayOfWeek.THURSDAY, false),
                            ScheduleDay(DayOfWeek.FRIDAY, false),
                            ScheduleDay(DayOfWeek.SATURDAY, false),
                            ScheduleDay(DayOfWeek.SUNDAY, false),
                        )
                    )
                )
        }

        /**
         * Расписание
         * @param currentWeek - текущая неделя
         * @param nextWeek - следующая неделя
         */
        data class Schedule(
            val currentWeek : List<ScheduleDay>,
            val nextWeek : List<ScheduleDay>
        )

        /**
         * День недели
         * @param day - день недели
         * @param enabled - отмечен ли день в расписании
         */
        data class ScheduleDay(
            val day : DayOfWeek,
            val enabled : Boolean,
        )
    }
}
