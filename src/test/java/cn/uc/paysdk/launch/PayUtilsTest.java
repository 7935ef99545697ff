/*
 * Robolectric tests of PayUtils: turning Intent extras into JSON text, clearing an unpacked SDK
 * left by another version, checking free space, validating required extras and parsing an order
 * query string into extras. setUp points every file at the app's files folder and fakes its free
 * space, and unpack builds the folder layout the cleanup looks for, so each cleanup test differs
 * only in its entry.xml.
 */
package cn.uc.paysdk.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.NativeApi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {
	private Context context;
	private File sdkFolder;
	/**
	 * Both version tests expect the image deleted, whether or not the unpacked SDK is older.
	 */
	private File image;
	private File so;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// 512 blocks of 4096 bytes: 2 MB free
		ShadowStatFs.registerStats(context.getFilesDir(), 512, 512, 512);
		sdkFolder = new File(context.getFilesDir(), "UCPaySDK");
		image = new File(context.getFilesDir(), "images/pay.png");
		// Same path NativeApi gives the code under test, so the test and PayUtils agree on where
		// the .so lives.
		so = new File(NativeApi.getSoFullPath(context));
	}

	private static void write(File file, String text) throws IOException {
		// FileWriter creates no folders, so parents such as UCPaySDK/jars must exist first.
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(text);
		}
	}

	// an unpacked SDK with the given entry.xml, the pay image and the .so
	private void unpack(String entryXml) throws IOException {
		write(new File(sdkFolder, "jars/entry.xml"), entryXml);
		write(image, "png");
		write(so, "so");
	}

	@Test
	public void intentExtrasToJsonGivesTheExtrasText() throws Exception {
		Intent intent = new Intent().putExtra("game_id", "1").putExtra("count", 5);
		JSONObject json = new JSONObject(PayUtils.intentExtrasToJson(intent));
		assertEquals("1", json.get("game_id"));
		// The int extra comes back as the string "5", so every value is written as text.
		assertEquals("5", json.get("count"));
		// An Intent with no extras and a null Intent both give empty text rather than "{}".
		assertEquals("", PayUtils.intentExtrasToJson(new Intent()));
		assertEquals("", PayUtils.intentExtrasToJson(null));
	}

	@Test
	public void cleanOldSdkFilesDeletesAnOlderUnpackedSdk() throws IOException {
		unpack("<entry version=\"7.0.2.9\" />");
		PayUtils.cleanOldSdkFiles(context);
		assertEquals("7.0.3.0", CommonVars.SDK_VERSION);
		assertFalse(image.exists());
		assertFalse(sdkFolder.exists());
		assertFalse(so.exists());
	}

	@Test
	public void cleanOldSdkFilesKeepsAnUnpackedSdkThatIsNotOlder() throws IOException {
		unpack("<entry version=\"7.0.10.0\" />");
		PayUtils.cleanOldSdkFiles(context);
		assertFalse(image.exists());
		assertTrue(sdkFolder.exists());
		assertTrue(so.exists());
	}

	@Test
	public void cleanOldSdkFilesDeletesOnlyTheSoWhenTheVersionIsUnreadable() throws IOException {
		unpack("not xml");
		PayUtils.cleanOldSdkFiles(context);
		// With no readable version the folder is left alone and only the .so is removed.
		assertTrue(sdkFolder.exists());
		assertFalse(so.exists());
	}

	@Test
	public void hasFreeSpaceOnlyAboveTheRequiredSize() {
		// With 2 MB free, a request of 1 passes and 2 fails, so free space merely equal to the
		// request is not enough.
		assertTrue(PayUtils.hasFreeSpace(context, 1));
		assertFalse(PayUtils.hasFreeSpace(context, 2));
	}

	@Test
	public void checkRequiredParamsNamesTheFirstAbsentOrEmptyExtra() {
		Intent intent = new Intent().putExtra("game_id", "1").putExtra("user_id", "");
		// Triples of extra key, the name returned on failure and a third entry; checks run in list
		// order.
		List<String> params = List.of("game_id", "Game", "t1", "user_id", "User", "t2", "order_id", "Order", "t3");
		// game_id is set but user_id is empty, so its name User comes back first.
		assertEquals("User", PayUtils.checkRequiredParams(intent, "task", params));
		intent.putExtra("user_id", "u");
		// Once user_id has a value, the absent order_id is next.
		assertEquals("Order", PayUtils.checkRequiredParams(intent, "task", params));
		// the leftover "order_id", "Order" is not a whole triple
		assertNull(PayUtils.checkRequiredParams(intent, "task", params.subList(0, 8)));
	}

	@Test
	public void parseOrderParamsMapsThePairs() {
		Intent intent = new Intent();
		// Keys become extras, with order_id, prd_name and order_amt renamed, and values are
		// URL-decoded: 100%20Gems becomes 100 Gems.
		PayUtils.parseOrderParams("game_id=1&order_id=o1&user_id=u1&prd_name=100%20Gems&order_amt=6&notify_url=n&attach_info=a", intent);
		assertEquals("1", intent.getStringExtra("game_id"));
		assertEquals("o1", intent.getStringExtra("cp_order_id"));
		assertEquals("u1", intent.getStringExtra("user_id"));
		assertEquals("100 Gems", intent.getStringExtra("product_name"));
		assertEquals("6", intent.getStringExtra("order_amount"));
		assertEquals("n", intent.getStringExtra("notify_url"));
		assertEquals("a", intent.getStringExtra("attach_info"));
	}

	@Test
	public void parseOrderParamsDropsPairsWithoutOneEqualsAndIgnoresKeyCase() {
		Intent intent = new Intent();
		// Key case is ignored, while the empty pair, a key with no value, a key with an empty
		// value and a value holding a second equals sign are all dropped.
		PayUtils.parseOrderParams("GAME_ID=1&&user_id&notify_url=&attach_info=a=b", intent);
		assertEquals("1", intent.getStringExtra("game_id"));
		assertFalse(intent.hasExtra("user_id"));
		assertFalse(intent.hasExtra("notify_url"));
		assertFalse(intent.hasExtra("attach_info"));
	}
}
