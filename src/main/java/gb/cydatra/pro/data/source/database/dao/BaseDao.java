package gb.cydatra.pro.data.source.database.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Обобщённый Dao для управления сущностями базы данных Room.
 * <p>
 * Поддерживает вставку, удаление, обновление, "UPSERT",
 * а также чтение данных по произвольному SQL-запросу.
 * </p>
 *
 * @param <T> Тип сущности базы данных.
 */
public interface BaseDao<T> {

    /**
     * Вставляет одну запись в таблицу.
     *
     * @param data объект для вставки.
     * @return идентификатор вставленной записи (row id).
     */
    Object insert(T data, Continuation<? super Long> continuation);

    /**
     * Вставляет список записей.
     *
     * @param data список объектов для вставки.
     * @return список идентификаторов вставленных записей.
     */
    Object insertList(List<? extends T> data, Continuation<? super List<Long>> continuation);

    /**
     * Обновляет запись по primary key.
     *
     * @param data объект с обновлёнными данными.
     * @return количество затронутых строк (обычно 1).
     */
    Object update(T data, Continuation<? super Integer> continuation);

    /**
     * Обновляет список записей по primary key.
     *
     * @param data список объектов для обновления.
     * @return количество затронутых строк.
     */
    Object updateList(List<? extends T> data, Continuation<? super Integer> continuation);

    /**
     * Удаляет запись по primary key.
     *
     * @param data объект для удаления.
     * @return количество затронутых строк (обычно 1).
     */
    Object delete(T data, Continuation<? super Integer> continuation);

    /**
     * Удаляет список записей по primary key.
     *
     * @param data список объектов для удаления.
     * @return количество затронутых строк.
     */
    Object deleteList(List<? extends T> data, Continuation<? super Integer> continuation);

    /**
     * Массовая вставка с поддержкой UPSERT.
     *
     * @param data список объектов для вставки.
     * @return список идентификаторов вставленных/обновлённых записей.
     */
    Object upsertList(List<? extends T> data, Continuation<? super List<Long>> continuation);

    /**
     * Возвращает количество записей по произвольному SQL-запросу.
     *
     * @param query {@link SupportSQLiteQuery} с SQL-запросом и аргументами.
     * @return количество записей.
     */
    Object getCountByRawQuery(SupportSQLiteQuery query, Continuation<? super Integer> continuation);

    /**
     * Возвращает список записей по произвольному SQL-запросу.
     *
     * @param query {@link SupportSQLiteQuery} с кастомным SQL-запросом и аргументами.
     * @return список объектов типа T, соответствующих запросу.
     */
    Object getItemsByRawQuery(SupportSQLiteQuery query, Continuation<? super List<? extends T>> continuation);

}
