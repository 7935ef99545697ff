// Stand-in for the UC user SDK, which can't be had here: only the members that the project calls.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
