/*
 * Static helpers for the payment SDK's launch step: they turn intent extras into JSON, clear
 * unpacked SDK files and the native library when the bundled SDK version is newer, read the
 * bundled version from the asset entry.xml, check free space, validate required intent extras and
 * parse an "&"-joined order string into intent extras. The methods share CommonVars.SDK_VERSION.
 * loadOriginalSdkVersion writes it, and cleanOldSdkFiles reads it after calling that method first.
 */
package cn.uc.paysdk.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StatFs;
import android.text.TextUtils;

import cn.uc.paysdk.config.SdkVersionReader;
import cn.uc.paysdk.storage.LocalFileStore;
import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.FileUtil;
import cn.uc.paysdk.common.utils.NativeApi;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class PayUtils {
	private PayUtils() {
	}
	private static final String TAG = "Utils";
	/**
	 * Returns "" for a null intent or one with no extras. Otherwise it builds a JSON object where
	 * each non-null extra is stored as its toString(), so nested bundles or arrays become plain
	 * strings, and any key whose read or put throws is skipped silently.
	 */
	public static String intentExtrasToJson(Intent intent) {
		if (null == intent) {
			return "";
		}
		Bundle bundle = intent.getExtras();
		if (null == bundle || bundle.size() < 1) {
			return "";
		}
		JSONObject object = new JSONObject();
		Set<String> keys = bundle.keySet();
		Object val = null;
		for (String key : keys) {
			try {
				val = bundle.get(key);
				if (null != val) {
					object.put(key, bundle.get(key).toString());
				}
			} catch (Throwable throwable) {
			}
		}
		return object.toString();
	}
	/**
	 * Always deletes the pay image first. If the unpacked entry.xml yields no version, only the
	 * native library is removed. If the bundled version is newer, the whole unpacked folder and
	 * the library are removed. An equal or older bundled version leaves both in place.
	 */
	public static void cleanOldSdkFiles(Context c) {
		// Must run before the comparison so SDK_VERSION holds the version from the asset
		// entry.xml; if that read fails, the previous value is kept.
		loadOriginalSdkVersion(c);
		String sdkFolder = c.getFilesDir().getAbsolutePath() + File.separator
				+ "UCPaySDK";
		String sdkXml = sdkFolder + File.separator + "jars"
				+ File.separator + "entry.xml";
		String imagePath = c.getFilesDir().getAbsolutePath() + File.separator
				+ PAY_IMAGE_PATH;
		File image = new File(imagePath);
		if (image.exists()) {
			image.delete();
		}
		String version = LocalFileStore.readVersion(sdkXml);
		if (TextUtils.isEmpty(version)) {
			LocalFileStore.delete(NativeApi.getSoFullPath(c));
		} else {
			int result = VersionUtil.versionCompare(CommonVars.SDK_VERSION,
					version);
			// the bundled SDK is newer than the unpacked one
			if (result > 0) {
				LocalFileStore.delete(sdkFolder);
				LocalFileStore.delete(NativeApi.getSoFullPath(c));
			}
		}
	}
	/**
	 * Any exception is caught and logged, and SDK_VERSION is only overwritten when the parsed
	 * version is non-empty.
	 */
	public static void loadOriginalSdkVersion(Context context) {
		try {
			String tempXmlPath = context.getFilesDir().getAbsolutePath()
					+ File.separator + "AssetsTemp" + File.separator
					+ "entry.xml";
			boolean exist = copyAssetEntryXml(context, tempXmlPath);
			if (exist) {
				SdkVersionReader reader = new SdkVersionReader();
				reader.parse(tempXmlPath);
				String version = reader.getVersion();
				if (TextUtils.isEmpty(version) == false) {
					CommonVars.SDK_VERSION = version;
				}
			}
			// Runs whether or not the copy succeeded, removing a partial file left by a failed
			// copy.
			FileUtil.delete(tempXmlPath);
		} catch (Exception e) {
			SdkLogger.e("updateSdkVersion", "读取原始版本失败");
		}
	}
	/**
	 * Returns true only after the asset has been fully copied, replacing any old temp file. Each
	 * failure path (low space, IO error, runtime error) is reported and returns false.
	 */
	private static boolean copyAssetEntryXml(Context c,
			String assetXmlTempPath) {
		SdkLogger.d("releaseAssetsTempXml", "==releaseAssetsTempXml==");
		// Needs more than 1 MB free in the files directory before writing the temp copy.
		if (hasFreeSpace(c, 1)) {
			byte[] buffer = new byte[1024];
			String path = "UCPaySDK" + File.separator + "jars";
			try (InputStream stream = c.getAssets().open(
						path + File.separator + "entry.xml")) {
				File xmlTemp = new File(assetXmlTempPath);
				if (!xmlTemp.getParentFile().exists()) {
					xmlTemp.getParentFile().mkdirs();
				}
				if (xmlTemp.exists()) {
					xmlTemp.delete();
				}
				xmlTemp.createNewFile();
				try (FileOutputStream outputStream = new FileOutputStream(xmlTemp)) {
					int count = 0;
					// Copies in 1 KB chunks until read returns -1 at end of stream.
					while ((count = stream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, count);
					}
				}
				return true;
			} catch (IOException e) {
				ErrorReporter.report("init", "init.module_xml_parse_error",
						e.getMessage(), "读取Assets目录entry.xml配置文件失败!",
						CommonVars.SDK_VERSION, "7.0.3.0",
						CommonVars.GAME_SDK_CI);
				SdkLogger.e("releaseAssetsTempXml", "读取Assets目录entry.xml配置文件失败!");
				return false;
			} catch (RuntimeException e) {
				ErrorReporter.report("init", "init.module_xml_parse_error",
						e.getMessage(), "", CommonVars.SDK_VERSION,
						"7.0.3.0", CommonVars.GAME_SDK_CI);
				e.printStackTrace();
				return false;
			}
		} else {
			ErrorReporter
					.report("init", "init.module_no_space",
							"内存不足，读取Assets目录entry.xml配置文件失败!", "",
							CommonVars.SDK_VERSION,
							"7.0.3.0", CommonVars.GAME_SDK_CI);
			SdkLogger.w("releaseAssetsTempXml", "内存不足，读取Assets目录entry.xml配置文件失败!");
			return false;
		}
	}
	/**
	 * The comparison is strict, so exactly 1.0 MB free fails a 1 MB requirement.
	 */
	public static boolean hasFreeSpace(Context c, int requiredMb) {
		return getFreeSpaceMb(c) > requiredMb;
	}
	// free space of the app's files directory, in megabytes
	private static double getFreeSpaceMb(Context c) {
		String path = c.getFilesDir().getPath();
		StatFs statFs = new StatFs(path);
		long blockSize = statFs.getBlockSize();
		// getAvailableBlocks is promoted to long before multiplying, so large volumes don't
		// overflow int. For example, 2560 blocks of 4096 bytes gives 10,485,760 bytes, which is
		// 10.0 MB.
		double available = statFs.getAvailableBlocks() * blockSize;
		return available / (1024 * 1024);
	}
	// params holds triples of (extra key, display name, fail title)
	public static String checkRequiredParams(Intent intent, String taskId,
			List<String> params) {
		for (int i = 0; i < params.size() / 3; i++) {
			String key = params.get(i * 3);
			String name = params.get(i * 3 + 1);
			String title = params.get(i * 3 + 2);
			if (!intent.hasExtra(key)) {
				Logger.markFail(taskId, title, "");
				return name;
			}
			if (TextUtils.isEmpty(intent.getStringExtra(key))) {
				Logger.markFail(taskId, title, "");
				return name;
			}
			SdkLogger.d(TAG, "检查参数是否为空->key:" + key + " name:" + name);
		}
		return null;
	}
	/**
	 * A null or empty string leaves the intent untouched. Empty segments are skipped, so
	 * "game_id=12&&user_id=5" yields two pairs.
	 */
	public static void parseOrderParams(String s, Intent intent) {
		if (!TextUtils.isEmpty(s)) {
			String[] pairs = s.split("\\&");
			for (String pair : pairs) {
				if (!TextUtils.isEmpty(pair)) {
					putOrderParam(pair, intent);
				}
			}
		}
	}
	// maps a single "key=value" pair onto the matching intent extra
	private static void putOrderParam(String param, Intent intent) {
		// String.split drops trailing empty parts, so "game_id=" gives one part and is ignored, as
		// is any value containing "=". Keys match case-insensitively, and unknown keys are
		// ignored.
		String values[] = param.split("\\=");
		if (values.length != 2) {
			return;
		}
		if (values[0].equalsIgnoreCase("game_id")) {
			intent.putExtra("game_id", values[1]);
		} else if (values[0].equalsIgnoreCase("order_id")) {
			intent.putExtra("cp_order_id", values[1]);
		} else if (values[0].equalsIgnoreCase("user_id")) {
			intent.putExtra("user_id", values[1]);
		} else if (values[0].equalsIgnoreCase("prd_name")) {
			// Only the product name is URL-decoded; all other values are stored raw.
			try {
				intent.putExtra("product_name",
						URLDecoder.decode(values[1], "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (values[0].equalsIgnoreCase("order_amt")) {
			intent.putExtra("order_amount", values[1]);
		} else if (values[0].equalsIgnoreCase("notify_url")) {
			intent.putExtra("notify_url", values[1]);
		} else if (values[0].equalsIgnoreCase("attach_info")) {
			intent.putExtra("attach_info", values[1]);
		}
	}
	/**
	 * Relative to the app's files directory; cleanOldSdkFiles deletes it on every call.
	 */
	private static final String PAY_IMAGE_PATH = "images/pay.png";
}
