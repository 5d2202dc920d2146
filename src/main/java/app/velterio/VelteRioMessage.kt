/*
 * Scan feedback: the check's description, a repeated code, or a failed scan.
 */
package app.velterio

sealed class VelteRioMessage {
    data class MarkScanned(val text: String) : VelteRioMessage()
    data object AlreadyScanned : VelteRioMessage()
    data object ScanFailed : VelteRioMessage()
}
