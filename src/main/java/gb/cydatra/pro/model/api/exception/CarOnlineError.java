/*
 * Unchecked Error subtype with no message, fields or added behaviour.
 */
package gb.cydatra.pro.model.api.exception;

public class CarOnlineError extends Error {

}
