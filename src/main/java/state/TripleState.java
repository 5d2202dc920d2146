/*
 * Immutable holder of three values in which the second and third may be marked absent with
 * Absent.INSTANCE; each with method returns a new holder with one slot replaced and the other two
 * carried over.
 */
package state;

import sentinel.Absent;

public final class TripleState {
  private final Object first;

  private final Object second;

  private final Object third;

  public TripleState(Object first, Object second, Object third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  // Missing slots are filled with the Absent.INSTANCE marker
  public TripleState(Object first) {
    this(first, Absent.INSTANCE, Absent.INSTANCE);
  }

  public TripleState(Object first, Object second) {
    this(first, second, Absent.INSTANCE);
  }

  public final boolean hasSecond() {
    // Absence is checked by identity against Absent.INSTANCE, so a null second counts as present.
    Object value = this.second;
    Absent absent = Absent.INSTANCE;
    return (value != absent);
  }

  public final boolean hasThird() {
    // Same identity test as hasSecond; first has no such check, and the shorter constructors never
    // fill it with the marker.
    boolean result;
    Object value = this.third;
    Absent absent = Absent.INSTANCE;
    if (value != absent) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  public final Object getThird() {
    return this.third;
  }

  public final Object getSecond() {
    return this.second;
  }

  public final Object getFirst() {
    return this.first;
  }

  public final TripleState withThird(Object third) {
    // Passing Absent.INSTANCE here marks the third slot absent again.
    return new TripleState(this.first, this.second, third);
  }

  public final TripleState withSecond(Object second) {
    return new TripleState(this.first, second, this.third);
  }

  public final TripleState withFirst(Object first) {
    return new TripleState(first, this.second, this.third);
  }
}
