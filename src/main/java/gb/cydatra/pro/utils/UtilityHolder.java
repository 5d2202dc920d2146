/*
 * Declares an empty abstract class with no members or behavior.
 */
package gb.cydatra.pro.utils;

public abstract class UtilityHolder {
}
