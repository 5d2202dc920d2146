/*
 * The stand-in backend's data, kept in memory for one run (see StubBackend): the shops, users,
 * catalog, prices, carts, orders and the rest that the endpoints read and change.
 */
package backend;

public final class Store {
}
