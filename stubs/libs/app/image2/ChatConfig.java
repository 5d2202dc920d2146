/* Stand-in for the chat library's settings (see ChatSdk): the one setting the app passes. */
package app.image2;

public enum ChatConfig {
    DefaultSettings
}
