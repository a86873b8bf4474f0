/*
 * Sends each mall call of AsyncHttpClientUtil to MallStub, which answers with JSON echoing the
 * scheme, method, route, fields and Cookie header it got. Each call gets a callback from reply()
 * or shareReply() that stores the body, and expect() then pumps the main looper until the body
 * arrives and checks the route and the exact set of fields. Calls must be awaited one at a time,
 * since each reply() clears the shared body. setUp gives every test a new client and the uid and
 * code that calls send as yhid, logonuid and code.
 */
package com.ellaza.yypg.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ellaza.yypg.app.MyApp;
import com.google.gson.Gson;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.cookie.Cookie;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import mall.MallStub;

/** The mall calls, through the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientUtilTest {
	private Application app;
	private AsyncHttpClientUtil mall;
	/**
	 * Shared by all callbacks; null until an answer or failure is written, which is what awaitBody
	 * waits on.
	 */
	private String body;
	/**
	 * The last body parsed by expect, kept for the checks on method, scheme and cookie that follow
	 * it.
	 */
	private Map<String, Object> answer;

	@Before
	public void setUp() throws Exception {
		MallStub.start();
		app = RuntimeEnvironment.getApplication();
		// each test is a new start of the app: a new client with the new app's cookie store
		Field client = AsyncHttpClientUtil.class.getDeclaredField("client");
		client.setAccessible(true);
		// The field is static, so set takes null as its target.
		client.set(null, null);
		mall = AsyncHttpClientUtil.getInstance(app);
		// These show up in the expected fields as yhid=7, logonuid=7 and code=k.
		MyApp.uid = "7";
		MyApp.code = "k";
	}

	/**
	 * Clears body first so an earlier answer can't end the next wait; a failure is also written as
	 * a JSON object, so the parse in expect still works and the route check fails with the error
	 * in its message.
	 */
	private DefaultAsyncCallback reply() {
		body = null;
		return new DefaultAsyncCallback() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] data) {
				body = new String(data);
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] data, Throwable error) {
				body = "{\"failure\":\"" + error + "\"}";
			}
		};
	}

	/**
	 * Like reply() but for DefaultAsyncCallbackShare, which LoadNew takes.
	 */
	private DefaultAsyncCallbackShare shareReply() {
		body = null;
		return new DefaultAsyncCallbackShare() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] data) {
				body = new String(data);
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] data, Throwable error) {
				body = "{\"failure\":\"" + error + "\"}";
			}
		};
	}

	/**
	 * Runs the main looper's queued callbacks until body is set; after ten seconds it returns with
	 * body still null, Gson then parses that to null and the answer.get in expect throws.
	 */
	private void awaitBody() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (body == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Waits for the mall's answer, then checks its route and that exactly these fields arrived. */
	@SuppressWarnings("unchecked")
	private void expect(String route, String... fields) throws InterruptedException {
		awaitBody();
		answer = new Gson().fromJson(body, Map.class);
		assertEquals(body, route, answer.get("route"));
		Map<String, String> sent = new HashMap<String, String>();
		for (String field : fields) {
			// Each argument splits at its first '=', so "cart=[1]" gives cart → [1]; every
			// argument needs an '='.
			sent.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
		}
		// Map equality fails on a missing or an extra field, but not on order; with no arguments
		// it expects the empty object sent for a bodiless GET.
		assertEquals(sent, answer.get("fields"));
	}

	@Test
	public void catalogueAndHome() throws Exception {
		mall.loadAds(reply());
		expect("app/mobile/slides");
		// loadAds goes as GET, loadShopList as POST.
		assertEquals("GET", answer.get("method"));
		mall.loadShopList("new", "2", reply());
		expect("app/mobile/glist", "order=new", "p=2");
		assertEquals("POST", answer.get("method"));
		mall.LoadNew("1", null, shareReply());
		expect("app/mobile/lottery", "p=1");
		mall.loadShopDetails("5", null, null, null, null, reply());
		// With uid set and null extras, only id and the uid as logonuid are sent.
		expect("app/mobile/detail", "id=5", "logonuid=7");
		MyApp.uid = null;
		// With no uid, logonuid is dropped and the four extras go as yhid, qishu, sid and biaoshi.
		mall.loadShopDetails("5", "8", "3", "9", "1", reply());
		expect("app/mobile/detail", "id=5", "yhid=8", "qishu=3", "sid=9", "biaoshi=1");
		MyApp.uid = "7";
		// Type "3" picks the vipShop route and adds the user's yhid and code; type "1" picks glist
		// with only cateid and p.
		mall.loadClassifyList("4", 2, "3", reply());
		expect("app/mobile/vipShop", "cateid=4", "p=2", "yhid=7", "code=k");
		mall.loadClassifyList("4", 2, "1", reply());
		expect("app/mobile/glist", "cateid=4", "p=2");
	}

	@Test
	public void drawsAndTheirRecords() throws Exception {
		// A last argument of "1" sends the given yhid 9; "0" sends the signed-in uid 7 instead.
		mall.LoadIndanaDetailData("5", "9", "1", reply());
		expect("app/mobile/buyDetail", "shopid=5", "yhid=9");
		mall.LoadIndanaDetailData("5", "9", "0", reply());
		expect("app/mobile/buyDetail", "shopid=5", "yhid=7");
	}

	@Test
	public void showOffPosts() throws Exception {
		// A sid picks sp_shaidan and is sent; null picks shaidan and sends no sid.
		mall.loadBaskList(1, "9", reply());
		expect("app/shaidan/sp_shaidan", "p=1", "yhid=7", "sid=9");
		mall.loadBaskList(1, null, reply());
		expect("app/shaidan/shaidan", "p=1", "yhid=7");
		// MallStub reports a file part by its length, so 1234 zero bytes read as "1234 bytes".
		mall.UpLoadImg(new ByteArrayInputStream(new byte[1234]), reply());
		expect("app/home/uploadimg", "img=1234 bytes");
	}

	@Test
	public void account() throws Exception {
		// Empty nickname and tid are left out; the next call sends both once they are given.
		mall.reg("13800000000", "abc123", "", "123456", "", reply());
		expect("app/user/addUser", "mobile=13800000000", "password=abc123", "code=123456");
		assertEquals("https", answer.get("scheme"));
		mall.reg("13800000000", "abc123", "Li", "123456", "8", reply());
		expect("app/user/addUser", "nickname=Li", "mobile=13800000000", "password=abc123", "code=123456", "tid=8");
		// a password goes only over TLS
		mall.fixPwd("13800000000", "abc123", reply());
		expect("app/user/editpass", "mobile=13800000000", "pass=abc123");
		assertEquals("https", answer.get("scheme"));
	}

	@Test
	public void personalCentre() throws Exception {
		// The four bytes of "head" go as img next to the user's yhid and code.
		mall.FixHeadImg(new ByteArrayInputStream("head".getBytes()), reply());
		expect("app/home/editPhoto", "yhid=7", "code=k", "img=4 bytes");
	}

	@Test
	public void cartOrdersAndRecharge() throws Exception {
		// The four arguments go as cart, hid, pid and mid after yhid and code.
		mall.loadOrderSubmit("[1]", "2", "3", "4", reply());
		expect("app/cart/paysubmit", "yhid=7", "code=k", "cart=[1]", "hid=2", "pid=3", "mid=4");
	}

	@Test
	public void signInWelfareRecruitingSettingsAndWishes() throws Exception {
		mall.LoadSignOn("2", reply());
		expect("app/home/qiandao", "yhid=7", "code=k", "type=2");
	}

	@Test
	public void mallCookieComesBackAndIsKept() throws Exception {
		mall.login("13800000000", "abc123", reply());
		expect("app/user/userLogin", "mobile=13800000000", "password=abc123");
		assertEquals("https", answer.get("scheme"));
		mall.loadMsg(reply());
		expect("app/mobile/notice");
		assertEquals("route=app/user/userLogin", answer.get("cookie"));
		boolean kept = false;
		// A new PersistentCookieStore on the same app reads what the client saved, so kept is true
		// only if the notice answer replaced the login value.
		for (Cookie cookie : new PersistentCookieStore(app).getCookies()) {
			kept |= cookie.getName().equals("route") && cookie.getValue().equals("app/mobile/notice");
		}
		assertTrue(kept);
	}

	/**
	 * onPreProcessResponse runs on the request's worker thread, so waiting on held there keeps the
	 * answer from reaching onSuccess while cancelRequests runs.
	 */
	@Test
	public void cancelStopsCallsUnderWay() throws Exception {
		final CountDownLatch held = new CountDownLatch(1);
		// An array so the anonymous callback can write the flag.
		final boolean[] succeeded = new boolean[1];
		body = null;
		mall.loadMsg(new DefaultAsyncCallback() {
			@Override
			public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
				// the answer is held here until the test has cancelled
				try {
					held.await();
				} catch (InterruptedException e) {
				}
			}

			@Override
			public void onSuccess(int status, Header[] headers, byte[] data) {
				succeeded[0] = true;
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] data, Throwable error) {
			}

			@Override
			public void onCancel() {
				body = "cancelled";
			}
		});
		// Cancelling posts onCancel, which awaitBody waits for; only then is the held thread let
		// go.
		mall.cancelRequests();
		awaitBody();
		held.countDown();
		assertEquals("cancelled", body);
		// Awaiting a later answer lets any onSuccess the released call might still post run before
		// succeeded is checked.
		mall.loadAds(reply());
		expect("app/mobile/slides");
		assertFalse(succeeded[0]);
	}
}
