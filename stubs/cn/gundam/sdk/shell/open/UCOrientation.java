// Stand-in for the UC user SDK, which can't be had here: only the members that the project calls.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
