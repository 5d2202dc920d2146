/*
 * Fixed set of labels, each tying an enum constant to a Russian string read through getParamValue;
 * the constants cover screens, actions, options and on/off or success states. getEntries exposes
 * all constants in declaration order as a list built once when the class loads. The strings are
 * not unique, so several constants share one value and the string alone cannot identify a
 * constant.
 */
package gb.cydatra.pro.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UiLabel {
    /**
     * Declaration order sets each ordinal and the order of values() and getEntries, so moving or
     * inserting constants shifts both.
     */
    PAGE("Страница"),
    MAIN("Главная"),
    CATALOG("Каталог"),
    CART("Корзина"),
    ORDERS("Заказы"),
    PROFILE("Профиль"),
    AVOCADO_CLUB("Клуб авокадо"),
    STORY("Сториз"),
    ORDER_ACTIVE("Активный заказ"),
    ORDER_COMPLETED("Выполненный заказ"),
    ORDER_EDITING("Страница редактирования заказа"),
    UNSHIPPED_GOODS("Неотгруженные товары"),
    PRODUCT_CARD("Страница товара"),
    BALANCE("Мой баланс"),
    REPORTS("Отчеты"),
    SETTINGS("Настройки"),
    NOTIFICATIONS("Уведомления"),
    PURCHASE_RULES("Правила покупки"),
    PRIVACY_POLICY("Политика конфиденциальности"),
    EULA("Пользовательское соглашение"),
    SHARE_APP("Поделиться приложением"),
    RATE_APP("Оценить приложение"),
    SEARCH_RESULT("Поисковая выдача"),
    SCAN_BARCODE("Сканирование штрихкода"),
    SEARCH_RESULT_NOT_FOUND("Товар не найден"),
    EDIT_AVAILABLE("Редактирование доступно"),
    EDIT_NOT_AVAILABLE("Редактирование недоступно"),
    CAN_EDIT_ORDER("Заказ доступен к редактированию"),
    DELETE("Удалить"),
    CANCEL("Отменить"),
    CONTINUE("Продолжить"),
    PAGE_SEARCH("Страница поиска"),
    EDIT_ORDER_AVAILABLE("Пользователю доступно редактирование"),
    AVAILABLE("Доступно"),
    NOT_AVAILABLE("Недоступно"),
    DEMO_MAIN_SCREEN("Демокаталог главный экран"),
    MAIN_SCREEN("Главный экран"),
    POPUP_HAS_BUTTON_YES("Есть"),
    POPUP_HAS_BUTTON_NO("Нет"),
    DEMO_CATALOG("Демокаталог"),
    SPEC_CATEGORY("Спецкатегория"),
    SEARCH_BRAND_NOT_FOUND("Бренд не найден"),
    FAVORITE_BRAND("Любимый бренд"),
    FAVORITE_BRANDS("Любимые бренды"),
    PUSH_TYPE("Тип PUSH уведомления"),
    CAN_REVIEW("Пользователь может оставить отзыв о товаре"),
    CAN_NOT_REVIEW("Пользователь не может оставить отзыв о товаре"),
    /**
     * Carries the same string as PRODUCT_CARD.
     */
    PRODUCT_SCREEN("Страница товара"),
    RATINGS_SCREEN("Страница Оценки"),
    RATING_SEND("Первичная публикация"),
    RATING_UPDATE("Публикация после редактирования"),
    PRODUCT_LIST("Список товаров"),
    PRODUCTS_PROMOTIONS("Спецпредложения"),
    PRODUCTS_NEWS("Новинки"),
    PRODUCTS_BESTSELLERS("В тренде"),
    CATALOG_SUBCATEGORY("Подкатегории в каталоге"),
    AVOCADO_NEWS_MAIN_SCREEN("Главная Новости Авокадо"),
    AVOCADO_NEWS_ARTICLE_SCREEN("Страница с описанием новости"),
    AVOCADO_NEWS_LIKE("Лайк"),
    AVOCADO_NEWS_DISLIKE("Дизлайк"),
    /**
     * This constant and the next repeat the strings of MAIN and PROFILE.
     */
    LOYALTY_SYSTEM_MAIN_SCREEN("Главная"),
    LOYALTY_SYSTEM_PROFILE_SCREEN("Профиль"),
    LOYALTY_SYSTEM_DETAILED_PRODUCT_SCREEN("Карточка товара"),
    LOYALTY_SYSTEM_DEEPLINK("Диплинк"),
    LOYALTY_SYSTEM_PUSH("Пуш"),
    LOYALTY_SYSTEM_ACTION("ДействиеПриПереходе"),
    /**
     * Unlike the rest, these two hold digit strings, so anything treating paramValue as display
     * text gets "0" or "1" here.
     */
    LOYALTY_SYSTEM_OPEN_PRODUCTS_ASSIGNMENT("0"),
    LOYALTY_SYSTEM_OPEN_REPORT_ASSIGNMENT("1"),
    ORDER_TEMPLATES_SCREEN("Шаблоны заказов"),
    ORDER_TEMPLATES_MERGE_OPTION("Объединить корзину и список покупок"),
    ORDER_TEMPLATES_REPLACE_OPTION("Очистить корзину и добавить товары из списка"),
    ORDER_TEMPLATES_FROM_PRODUCT_CARD("Из подробной карточки товара"),
    ORDER_TEMPLATES_FROM_ACTIVE_ORDER("Из активного заказа"),
    ORDER_TEMPLATES_FROM_COMPLETED_ORDER("Из истории заказа"),
    ORDER_TEMPLATES_FROM_ORDER_TEMPLATES("Из списка шаблонов"),
    ORDER_TEMPLATES_FROM_SEARCH("Со страницы поиска в подробной странице шаблона"),
    HONEST_SIGN_MARK_VALID("Марка валидна"),
    HONEST_SIGN_MARK_NOT_VALID("Марка не валидна"),
    CONNECT_US_CONTACT_CALL("Позвонить"),
    CONNECT_US_CONTACT_SMS("Написать SMS"),
    CONNECT_US_CONTACT_EMAIL("Отправить по email"),
    /**
     * This value and the three after it start lowercase, unlike most entries.
     */
    SUCCESS("успешно"),
    NOT_SUCCESS("не успешно"),
    PROFILE_FONT_FIXING_ENABLED("включена"),
    PROFILE_FONT_FIXING_DISABLED("выключена");

    /**
     * Set once by the constructor and never changed afterwards.
     */
    private final String paramValue;

    UiLabel(String paramValue) {
        this.paramValue = paramValue;
    }

    public final String getParamValue() {
        return this.paramValue;
    }

    /**
     * Returns the same shared list on every call, whereas values() hands back a fresh copy of the
     * array each time.
     */
    public static EnumEntries<UiLabel> getEntries() {
        return ENTRIES;
    }

    static {
        // Runs only after all constants exist, since enum constants initialize first; assigning
        // ENTRIES, declared below, is legal because a static initializer may assign a later field
        // by simple name.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    private static final EnumEntries<UiLabel> ENTRIES;
}
