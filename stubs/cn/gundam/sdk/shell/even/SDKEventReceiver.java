// Stand-in for the UC user SDK, which can't be had here: only the members that the project calls.
package cn.gundam.sdk.shell.even;

/**
 * Subclassed by the game: its methods marked with Subscribe hear the SDK's events.
 */
public abstract class SDKEventReceiver {
}
