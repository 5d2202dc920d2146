/*
 * Error subclass with no message or fields, so a catch (Exception) block does not catch it.
 */
package gb.cydatra.pro.data.source.api.exception;

public class CarOnlineError extends Error {}
