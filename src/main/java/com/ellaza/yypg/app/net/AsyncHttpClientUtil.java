/*
 * Builds and sends every backend request the app makes, through one AsyncHttpClient shared by the
 * whole process. Each method packs its arguments into form parameters (RequestParams) and issues a
 * GET or POST to a fixed endpoint, and the caller's callback receives the response asynchronously.
 * The client and its persistent cookie store are created once. Every request is tagged with the
 * context of the first caller, so cancelRequests aborts all in-flight calls together. Many methods
 * read MyApp.uid and MyApp.code at call time as the logged-in identity, so those must be set
 * before calling endpoints that send them.
 */
package com.ellaza.yypg.app.net;

import android.content.Context;

import com.ellaza.yypg.app.MyApp;
import com.ellaza.yypg.app.dialog.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.InputStream;

/**
 * Every request method returns void as soon as the request is queued and returns no handle, so
 * cancelRequests is the only way to stop a request from outside.
 */
public class AsyncHttpClientUtil {
	/**
	 * Static and never reset in this class, so once created it serves every later instance, and
	 * the constructor's setup block runs only once per process.
	 */
	private static AsyncHttpClient client;
	private LoadingDialog mLoadingDialog;
	/**
	 * Set only in the constructor run that creates the client, so it keeps the first caller's
	 * context for the life of the process.
	 */
	private Context mContext;
	/**
	 * Cached singleton returned by getInstance.
	 */
	private static AsyncHttpClientUtil instance;

	/**
	 * The context argument matters only on the first call. Example: if screen A calls first and
	 * screen B calls later, B gets the same instance, and B's requests are still tagged with A's
	 * context.
	 */
	public static AsyncHttpClientUtil getInstance(Context context) {
		// Both fields are set together on the first call, so after that this test fails and the
		// cached instance comes back unchanged.
		if (instance == null || client == null) {
			instance = new AsyncHttpClientUtil(context);
		}
		return instance;
	}

	private AsyncHttpClientUtil(Context context) {
		if (client == null) {
			// 每个请求都带上mContext，cancelRequests()才能取消它们
			client = new AsyncHttpClient() {
				@Override
				protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
						String contentType, ResponseHandlerInterface responseHandler, Context context) {
					// Whatever context the library passes in is replaced with mContext. This
					// includes get/post calls that pass no context at all, so every request is
					// grouped under one key that cancelRequests can match.
					return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, mContext);
				}
			};
			// Cookies from server responses are stored through the context and kept between
			// launches, so a server-side session carries over to later requests and restarts.
			PersistentCookieStore myCookieStore = new PersistentCookieStore(
					context);
			client.setCookieStore(myCookieStore);
			// Assigned after the client is built, which is fine because nothing can send a request
			// before the constructor returns.
			mContext = context;
		}
	}

	/**
	 * Because every request carries mContext, this cancels all pending requests from every caller,
	 * not just the current screen's. Passing true also interrupts requests that are already
	 * running.
	 */
	public void cancelRequests() {
		client.cancelRequests(mContext, true);
	}

	// 获取广告
	public void loadAds(DefaultAsyncCallback callback) {
		// These argument-free lookups send no parameters. loadAds, loadCates and loadMsg use GET,
		// and most of the other methods POST.
		client.get("http://www.mall.example/?/app/mobile/slides", callback);
	}
	
	//列表分类
	public void loadCates(DefaultAsyncCallback callback){
		client.get("http://www.mall.example/?/app/mobile/xmdb_column", callback);
	}
	
	//系统公告
	public void loadMsg(DefaultAsyncCallback callback){
		client.get("http://www.mall.example/?/app/mobile/notice", callback);
	}
	
	//新品推荐
	public void LoadNewShopRecommend(DefaultAsyncCallbackShare callback) {
		client.post("http://www.mall.example/?/app/mobile/newproduct", callback);
	}

	// 加载商品列表
	public void loadShopList(String Order, String p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("order", Order);
		params.put("p", p);
		System.out.println("-------商品列表par ："+params);
		client.post("http://www.mall.example/?/app/mobile/glist", params, callback);
	}
	//如何购买
	public void loadQuestion(DefaultAsyncCallback callback){
		client.post("http://www.mall.example/?/app/mobile/article", callback);
	}

	// 加载商品详情
	public void loadShopDetails(String id,String prizeId,String qishu,String sid ,String biaoshi,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		if (prizeId != null) {
			params.put("yhid", prizeId);
		}
		if(biaoshi !=null){
			params.put("biaoshi",biaoshi);
		}
		if(sid !=null){
			params.put("sid", sid);
		}
		if(qishu != null){
			params.put("qishu", qishu);
		}
		if(MyApp.uid != null){
			params.put("logonuid",MyApp.uid);
		}
		System.out.println("----------商品详情par："+params);
		client.post("http://www.mall.example/?/app/mobile/detail", params, callback);
	}

	//所有夺宝/揭晓记录
	public void loadAllRecord(String shopid,int p,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		params.put("p",String.valueOf(p));
		System.out.println("-----------所有参与记录par："+params);
		client.post("http://www.mall.example/?/app/mobile/buyrecords", params, callback);
	}
	
	//往期揭晓
	public void loadBefore(String sid, DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		System.out.println("-----------往期揭晓par："+params);
		client.post("http://www.mall.example/?/app/mobile/agoshop", params, callback);
	}
	
	//热门搜索
	public void loadHotSearch(DefaultAsyncCallback callback){
		client.post("http://www.mall.example/?/app/mobile/search", callback);
	}
	//自动搜索
	public void loadFind(DefaultAsyncCallback callback){
		client.post("http://www.mall.example/?/app/mobile/find", callback);
	}
	//晒单分享
	public void loadBaskList(int p,String sid,DefaultAsyncCallback callback){
		RequestParams params=new RequestParams();
		params.put("p",String.valueOf(p));
		if (MyApp.uid != null) {
			params.put("yhid", MyApp.uid);
		}
		if(sid !=null){
			params.put("sid",sid);
			client.post("http://www.mall.example/?/app/shaidan/sp_shaidan", params, callback);
		}else{
			client.post("http://www.mall.example/?/app/shaidan/shaidan", params, callback);
		}
		// Logging after post still shows every key, because all parameters are put in before the
		// request is queued.
		System.out.println("-----------晒单分享par ："+params);
	}
	//晒单详情
	public void loadBaskDetails(String id,DefaultAsyncCallback callback){
		RequestParams params=new RequestParams();
		params.put("sd_id",id);
		if (MyApp.uid != null) {
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------晒单详情par ："+params);
		client.post("http://www.mall.example/?/app/shaidan/detail", params, callback);
	}
	
	//晒单评论列表
	public void loadBaskComment(String sdId,int p,DefaultAsyncCallbackShare callback){
		RequestParams params=new RequestParams();
		params.put("sd_id",sdId);
		params.put("p",String.valueOf(p));
		System.out.println("-----------晒单评论列表par ："+params);
		client.post("http://www.mall.example/?/app/shaidan/comment", params, callback);
	}
	
	//晒单添加评论
	public void loadBaskAddComment(String sdId,String content,DefaultAsyncCallback callback){
		RequestParams params=new RequestParams();
		params.put("sd_id",sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("content",content);
		System.out.println("-----------晒单添加评论par ："+params);
		client.post("http://www.mall.example/?/app/shaidan/addcomment", params, callback);
	}
	
	//晒单点赞
	public void loadBaskParise(String sdId,DefaultAsyncCallback callback){
		RequestParams params=new RequestParams();
		params.put("sd_id",sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("-----------晒单点赞par ："+params);
		client.post("http://www.mall.example/?/app/shaidan/dian_zan", params, callback);
	}
	
	
	
	/**************************************用户登录、注册*******************************************************/
	//发送验证码
	public void SendSMS(String mobile,DefaultAsyncCallback callback){
		// Sends the phone number to request a registration code; the code the user receives is
		// later passed to reg as acode.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		System.out.println("------------发送验证par："+params);
		client.post("http://www.mall.example/?/app/user/sendCode", params, callback);
	}
	
	/**
	 * name and recommend must be non-null, because equals is called on them. An empty string means
	 * the field is left out of the form, so nickname and tid are optional.
	 */
	public void reg(String phone, String password, String name,String acode,String recommend,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		if (!name.equals("")) {
			params.put("nickname", name);
		}
		params.put("mobile", phone);
		params.put("password", password);
		// The registration code travels as "code", the same key that other methods use for the
		// session code.
		params.put("code", acode);
		if (!recommend.equals("")) {
			params.put("tid", recommend);
		}
		// Only the phone number is printed, so the password stays out of the log.
		System.out.println("-----------注册par ：mobile="+phone);
		client.post("https://www.mall.example/?/app/user/addUser", params, callback);
	}

	public void login(String loginName, String password, 
			DefaultAsyncCallback callback) {
		// The login name is sent under "mobile", so callers pass the phone number here.
		RequestParams params = new RequestParams();
		params.put("mobile", loginName);
		params.put("password", password);
		System.out.println("---------登陆par：mobile="+loginName);
		client.post("https://www.mall.example/?/app/user/userLogin", params, callback);
	}

	/**
	 * Takes uid and code as arguments instead of reading MyApp, so the caller decides which
	 * identity to end.
	 */
	public void logout(String uid, String code,
			DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", uid);
		params.put("code", code);
		client.post("http://www.mall.example/?/app/user/cook_end", params, callback);
	}
	
	//修改，检测手机号
		public void sendSMSfind(String phone, DefaultAsyncCallback callback){
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			System.out.println("-----------修改，检查号码par："+params);
			client.post("http://www.mall.example/?/app/user/findpass", params, callback);		
		}
		
		//修改，发送验证码
		public void sendSMScode(String phone, DefaultAsyncCallback callback){
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			System.out.println("-----------修改，发验证码par："+params);
			client.post("http://www.mall.example/?/app/user/send_code", params, callback);		
			
		}
		
		//检测验证码
		public void CheckCode(String phone,String acode, DefaultAsyncCallback callback){
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			params.put("yzm", acode);
			System.out.println("---------------检测验证码par："+params);
			client.post("http://www.mall.example/?/app/user/_checkcode", params, callback);
		}
		
		//修改，修改密码
		public void fixPwd(String phone,String password, DefaultAsyncCallback callback) {
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			params.put("pass", password);
			System.out.println("-----------修改，修改密码par：mobile="+phone);
			client.post("https://www.mall.example/?/app/user/editpass", params, callback);
		}
		
		
		
	/**********************个人中心相关接口**********************************************/

	// 修改昵称
	public void modifyNickName(String nickname, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("username",nickname);
		client.post("http://www.mall.example/?/app/home/nickname", params, callback);
	}
	
	//个人中心修改手机号码一
	public void ModifyPhoneNumSendCode(String phonenumber,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
	
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("mobile", phonenumber);
			System.out.println("-----------修改手机号码 发送验证码"+params);
		client.post("http://www.mall.example/?/app/home/phone", params, callback);
	}
	//个人中心修改手机号码二
	public void ModifyPhoneNum(String phonenumber,String acode,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("mobile", phonenumber);
		params.put("yzm", acode);
		System.out.println("-----------修改手机号码"+params);
		client.post("http://www.mall.example/?/app/home/editPhone", params, callback);
	}

	// 晒单列表
	public void MyBaskList(int pgnm,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("p",String.valueOf(pgnm));
		client.post("http://www.mall.example/?/app/home/myShaidan", params, callback);
	}

	// 更改头像
	public void FixHeadImg(InputStream is,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("img",is);
		System.out.println("----------修改头像："+params);
		client.post("http://www.mall.example/?/app/home/editPhoto", params, callback);
	}

	// 上传图片
	public void UpLoadImg(InputStream is,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("img",is);
		System.out.println("----------上传图片："+params);
		client.post("http://www.mall.example/?/app/home/uploadimg", params, callback);
	}
		
	//保存修改
	public void SaveAddress(String Adname,String Adnumber ,String Adaddress,String province,String city,String area,String isDefalAd,String type,String id
			,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("sheng", province);
		params.put("shi", city);
		params.put("xian",area);
		params.put("shouhuoren", Adname);
		params.put("mobile",Adnumber);
		params.put("jiedao",Adaddress);
		params.put("moren", isDefalAd);
		params.put("type",type);
		params.put("id", id);
		System.out.println("----------保存/修改 par:"+params);
		client.post("http://www.mall.example/?/app/home/modification", params, callback);
		
	}
	
	//拼购记录（全部记录，进行中，已揭晓）
	public void IndianaList(String type,int pgnm,DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code",MyApp.code);
		par.put("type", type);
		par.put("p", String.valueOf(pgnm));
		System.out.println("----------拼购记录"+par);
		client.post("http://www.mall.example/?/app/home/myBuyList", par, callback);	
		
	}

	/****************************************首页相关*************************************/
    //搜索列表
	public void loadSearchList(String search,int pgnm,DefaultAsyncCallback callback){
		// The search term and page go to the same glist endpoint as loadShopList. Here the page is
		// put as an Integer object, not pre-converted to a string.
		RequestParams par = new RequestParams();
		par.put("search", search);
		par.put("p", Integer.valueOf(pgnm));
		client.post("http://www.mall.example/?/app/mobile/glist", par, callback);
	}
	
	// 商品分类列表
	public void loadClassifyList(String cateid,int pgnm,String type,DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("cateid", cateid);
		params.put("p",String.valueOf(pgnm));
		// Printed before the VIP branch adds yhid and code, so in that branch the log omits them.
		System.out.println("----------分类列表par："+params);
		if("3".equals(type)){
			params.put("yhid", MyApp.uid);
			params.put("code",MyApp.code);			
			client.post("http://www.mall.example/?/app/mobile/vipShop", params, callback);
		}else{			
			client.post("http://www.mall.example/?/app/mobile/glist", params, callback);
		}
		
	}
	
	//个人资料
	public void LoadInfo(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code", MyApp.code);
		System.out.println("----------个人资料par"+par);
		client.post("http://www.mall.example/?/app/home/myhome", par, callback);			
	}
	//商品分类
	public void  loadClassify(DefaultAsyncCallback callback){
		
		client.post("http://www.mall.example/?/app/mobile/category",callback);
	}
	
	//拼购详情页数据
	public void LoadIndanaDetailData(String shop_id,String user_id,String ta,DefaultAsyncCallback callback){
		RequestParams par= new RequestParams();
		par.put("shopid", shop_id);
		if(ta.equals("1")){
			par.put("yhid", user_id);
		}else{
			par.put("yhid", MyApp.uid);
		}
		System.out.println("-----------拼购详情par"+par);
		client.post("http://www.mall.example/?/app/mobile/buyDetail", par, callback);
		
	}
	//拼购号码
	public void  LoadIndanaNumberData(String id,DefaultAsyncCallback callback){
		// Sends only the record id; no identity is needed.
		RequestParams par = new RequestParams();
		par.put("id", id);
		System.out.println("-------拼购号码par"+par);
		client.post("http://www.mall.example/?/app/mobile/buynumber",par,callback);
	}
	
	//中奖纪录
	public void LoadWinRecord(int p,DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("p", String.valueOf(p));
		System.out.println("-------中奖纪录par"+par);
		client.post("http://www.mall.example/?/app/home/orderlist", par, callback);
	}
	
	//中奖纪录详情
	public void LoadWinRecordDetails(String id,DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("id", id);
		System.out.println("----++++中奖纪录详情par"+par);
		client.post("http://www.mall.example/?/app/home/orderlist", par, callback);
		
	}
	//软件升级
	public void LoadVersion(String version,DefaultAsyncCallback callback){
		// type is fixed at "1" on every call, and only the caller's version string varies.
		RequestParams par = new RequestParams();
		par.put("version", version);
		par.put("type", "1");
		System.out.println("----------升级par："+par);
		client.post("http://www.mall.example/?/app/home/version",par,callback);
	}
	
	//个人中心拼购记录
	public void  LoadUserCenter(String id,String type,int pgnm,DefaultAsyncCallback callback){
		// Two user ids are sent: "now_yhid" is the logged-in viewer and "yhid" is the user whose
		// records are listed.
		RequestParams par = new RequestParams();
		par.put("now_yhid",MyApp.uid);
		par.put("yhid", id);
		par.put("type",type);
		par.put("p",String.valueOf(pgnm));
		System.out.println("----------个人中心par："+par);
		client.post("http://www.mall.example/?/app/mobile/getUserBuyList",par,callback);
		
	}
	//最新揭晓
	public void LoadNew(String p,String cateID,DefaultAsyncCallbackShare callback){
		// cateid is added only when non-null; p is taken as a string and forwarded unchanged.
		RequestParams par = new RequestParams();
		if(cateID!= null){
			par.put("cateid", cateID);	
		}
		par.put("p",p);
		System.out.println("----------最新揭晓par："+par);
		client.post("http://www.mall.example/?/app/mobile/lottery", par, callback);	
	}
	
	//猜您喜欢
	public void LoadGuess(DefaultAsyncCallbackShare callback){
		
		client.post("http://www.mall.example/?/app/mobile/userlike", callback);
	}
	
	//购物车
	public void LoadCarList(String shopid,DefaultAsyncCallback callback){
		// Sends only the shop id string, with no identity.
		RequestParams par = new RequestParams();
		par.put("shopid", shopid);
		System.out.println("----------购物车清单页par："+par);
		client.post("http://www.mall.example/?/app/cart/cartlist", par, callback);
	}
	
	//提醒信息加载
	public void loadInfo(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/tongzhi", par, callback);
	}
	
	//地址 列表
	public void LoadAddress(String id,DefaultAsyncCallback callback){
		// LoadAddress and DeleteAddress send identical fields; only the endpoint decides whether
		// the address is listed or removed.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		System.out.println("----------地址列表"+params);
		client.post("http://www.mall.example/?/app/home/site", params,callback);
	}
	
	//删除地址
	public void DeleteAddress(String id,DefaultAsyncCallback callback){
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		System.out.println("----------删除地址"+params);
		client.post("http://www.mall.example/?/app/home/remove",params,callback);
	}
	
	//充值记录
	public void LoadRechargeRecord(int p, DefaultAsyncCallback callback){
		RequestParams params=new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code",MyApp.code);
		params.put("p", String.valueOf(p));
		System.out.println("----------充值记录par："+params);
		client.post("http://www.mall.example/?/app/home/getUserRecharge", params, callback);		
	}
	/**
	 * 我的红包
	 */
	public void LoadMyPacketInfo(String type,DefaultAsyncCallback callback){
		RequestParams par =new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("status", type);
		System.out.println("-----我的红包"+par);
		client.post("http://www.mall.example/?/app/home/hongbao", par, callback);
	}
	
	/**
	 * Fetches the rich-text details for a product id, sent as "shopid".
	 */
	public void  LoadContentDet(String id,DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("shopid", id);
		System.out.println("--------图文详情par:"+par);
		client.post("http://www.mall.example/?/app/mobile/content", par, callback);
		
	}
	//别人的个人中心
	public void LoadUserCenterInfo(String id,DefaultAsyncCallback callback){
		// Sends the other user's id as "yhid" with no session code, so it does not depend on
		// login.
		RequestParams par = new RequestParams();
		par.put("yhid", id);
		System.out.println("---------------别人的个人中心par："+par);
		client.post("http://www.mall.example/?/app/mobile/userindex", par, callback);
	}
	//兑换积分
	public void LoadExchangScore(String score,DefaultAsyncCallback callback){
		// The amount to exchange goes out as "jifen" with the session identity.
		RequestParams par =new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code",MyApp.code);
		par.put("jifen",score);
		System.out.println("------------兑换积分par："+par);
		client.post("http://www.mall.example/?/app/home/getjifen", par, callback);
		
	}
	//兑换红包
	public void LoadExchangeRedBeg(String exchangeNum,DefaultAsyncCallback callback){
		// The exchange count goes out as "number".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code",MyApp.code);
		par.put("number",exchangeNum);
		System.out.println("------------兑换红包par："+par);
		client.post("http://www.mall.example/?/app/home/gethongbao",par,callback);
	}
	//我的兑换记录
	public void LoadMyExchangRecord(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code", MyApp.code);
		System.out.println("++++++我的兑换par"+par);
		client.post("http://www.mall.example/?/app/home/record", par, callback);
		
	}
	//关于我们获取地址
	public void loadAbout(DefaultAsyncCallback callback){
		// Sends the uid only, with no session code.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		client.post("http://www.mall.example/?/app/home/about", par, callback);
	}
	//计算（算法）详情
	public void  LoadCount(String shopid,DefaultAsyncCallback callback){
		// Fetches the draw calculation details for one product, sent as "shopid".
		RequestParams par = new RequestParams();
		par.put("shopid",shopid);
		System.out.println("---------计算详情par："+par);
		client.post("http://www.mall.example/?/app/mobile/calResult", par, callback);
	}
	
	//开奖视频地址
	public void loadOpenPirze(DefaultAsyncCallback callback){
		client.post("http://www.mall.example/?/app/mobile/getURL",callback);
	}
	//推广分享
	public void loadGeneralizeShare(DefaultAsyncCallbackShare callback){
		// The only identity sent is the uid.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		client.post("http://www.mall.example/?/app/home/share",par, callback);
		}
	
	/******************************购物流程相关接口***********************************************/
	//上传收货信息  id ： 拼购记录表id
	public void UpLoadShouHuoInfo(String site_id,String record_id,DefaultAsyncCallback callback){
		// site_id goes out as "siteid" and record_id as "id".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("id", record_id);
		par.put("siteid", site_id);
		System.out.println("++++++确定地址par"+par);
		client.post("http://www.mall.example/?/app/home/peisong", par, callback);
	}
	
	//完成订单
	public void LoadAccomplishOrder(String record_id,DefaultAsyncCallback callback){
		// Marks a purchase record complete; the record id goes out as "id".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("id", record_id);
		client.post("http://www.mall.example/?/app/home/accomplish", par, callback);
	}
	
	//提交分享晒单
	public void SubmitShareBask(String id,String imgPath,String shopID,String title,String content,DefaultAsyncCallback callback){
		// imgPath is sent as a plain string under "fileurl_tmp", not as file content, unlike the
		// InputStream uploads above.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("fileurl_tmp", imgPath);
		par.put("shopid", shopID);
		par.put("title",title);
		par.put("content", content);
		par.put("id", id);
		System.out.println("++++++添加晒单par"+par);
		client.post("http://www.mall.example/?/app/home/singleinsert", par, callback);
	}
	
	//购物清单结算
	public void LoadCarJiesuan(String shopinfo,DefaultAsyncCallback callback){
		// The cart description string is sent as "cart". loadOrderSubmit sends a cart string under
		// the same key when the order is submitted.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("cart",shopinfo);
		System.out.println("----------购物清单结算par："+par);
		client.post("http://www.mall.example/?/app/cart/pay", par, callback);
	}
	
	//结算支付提交  
	public void loadOrderSubmit(String shopinfo,String hongbaoID,String payID,String moneyID,DefaultAsyncCallback callback){
		// The red-packet, payment and money choices are sent under the short keys "hid", "pid" and
		// "mid".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("cart", shopinfo);
		par.put("hid", hongbaoID);
		par.put("pid", payID);
		par.put("mid", moneyID);
		System.out.println("----------结算支付提交par："+par);
		client.post("http://www.mall.example/?/app/cart/paysubmit", par, callback);
	}
	
	//支付成功回调
	public void loadCallBack(String ordernumber,int status,String shopid,String hongbaoID,String payID,String moneyID,DefaultAsyncCallback callback){
		// Posts the order number and shopid, the latter under "id", with the session identity.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("ordernumber", ordernumber);
		par.put("id", shopid);
		System.out.println("----------订单提交回调par："+par);
		client.post("http://www.mall.example/?/app/cart/qiantai", par, callback);
		
	}
	
	//充值支付列表
	public void loadRechargePayList(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		System.out.println("-----------充值支付列表par ："+par);
		client.post("http://www.mall.example/?/app/home/userrecharge", par, callback);
	}
	//充值支付提示
	public void loadRechargePayListTishi(DefaultAsyncCallbackShare callback){
		// Sends an empty form with no identity; the empty parameters are printed for the log.
		RequestParams par= new RequestParams();	
		System.out.println("-----------充值支付列表par ："+par);
		client.post("http://www.mall.example/?/app/mobile/recharge", par, callback);
	}
	
	//充值提交
	public void loadRechargeSubmit(String money,String zhifu,DefaultAsyncCallback callback){
		// The amount and chosen payment method go out as "money" and "zhifu".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("money", money);
		par.put("zhifu", zhifu);
		System.out.println("----------充值提交par："+par);
		client.post("http://www.mall.example/?/app/home/addmoney", par, callback);
	}
	
	//充值提交回调
	public void loadRechargeCallBack(String ordernumber,int status,DefaultAsyncCallback callback){
		// The order number goes out as "order", and the int status is turned into a string.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("order",ordernumber);
		par.put("status", String.valueOf(status));
		System.out.println("----------充值提交回调par："+par);
		client.post("http://www.mall.example/?/app/home/appcalback", par, callback);
	}
	
	//我的兑换金额
	public void LoadScoreValue(DefaultAsyncCallback callback){	
		client.post("http://www.mall.example/?/app/home/duihuan", callback);
	}
	//晒单赚钱记录
	public void loadMyIncome(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/shareList", par, callback);
	}

	/***********************************第三方登录****************************************/
	public void ThirdLogin(final String openid,final String uid ,final String nickname,final String profileImage,final int loginType,DefaultAsyncCallback callback){
		// uid here is the third-party account id passed in, not MyApp.uid. loginType is turned
		// into a string before it is sent.
		final RequestParams params = new RequestParams();
		params.put("openid", openid);
		params.put("uid", uid);
		params.put("nickname", nickname);
		params.put("profileImage", profileImage);
		params.put("loginType", String.valueOf(loginType));
		System.out.println("---------第三方登录par："+params);
		client.post("http://www.mall.example/?/app/user/callback", params, callback);
	}

	/****************************新用户福利**************************************/
	//签到金额
	public void LoadSignOnInfo(DefaultAsyncCallback callback){
		// Fetches the check-in amount for the logged-in user.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/dj_qiandao", par, callback);	
	}
	
	//首页签到提示
	public void LoadSignOnVlaue(DefaultAsyncCallbackShare callback){
		// type is fixed at "1", and no identity is sent.
		RequestParams par = new RequestParams();
		par.put("type", "1");
		client.post("http://www.mall.example/?/app/home/tishi", par, callback);
	}
	
	
	//每日签到
	public void LoadSignOn(String type,DefaultAsyncCallback callback){
		// The caller's type string is forwarded with the session identity.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code",MyApp.code);
		par.put("type",type);
		System.out.println("每日签到par："+par);
		client.post("http://www.mall.example/?/app/home/qiandao", par, callback);
	}
	
	//新手大礼包
	public void loadNewBag(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/new_bag", par, callback);
	}

	//分享成功回调
	public void loadShareSuccess(String status,DefaultAsyncCallback callback){
		// Reports the share outcome with the uid only, with no session code.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("status", status);
		System.out.println("分享是否成功par："+par);
		client.post("http://www.mall.example/?/app/home/addTuiGuang",par,callback);
	}
	
	/************************************	招募*****************************************/
	//招募首页
	public void loadRecruit(DefaultAsyncCallback callback){
		// The recruitment methods below all send uid and code; only the record list adds a page.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/zhaomu", par, callback);
		
	}
	//招募规则提示
	public void loadRecruitRuleMessage(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/td_article", par, callback);
	}
	//招募规则
	public void loadRecruitRule(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/zhaorule", par, callback);
	}
	
	//我的招募记录
	public void loadRecruitRecord(int p,DefaultAsyncCallback callback){
		// Page p is turned into a string "p".
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("p", String.valueOf(p));
		client.post("http://www.mall.example/?/app/mobile/tdrecord", par, callback);
	}
	//招募排行
	public void loadRecruitRanking(DefaultAsyncCallback callback){
		RequestParams par = new RequestParams();
		par.put("yhid",MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/tdlist", par, callback);
		}
	/**************************************	设置*************************************************/
	//领取红包
	public void loadGetHongbao(DefaultAsyncCallback callback){
		// Claims a red packet for the logged-in user with no further arguments.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/get_hongbao", par, callback);
	}
	public void loadSetInfo(DefaultAsyncCallback callback){
		
		client.post("http://www.mall.example/?/app/home/setup", callback);
	}
	//意见反馈
	public void loadFeedBack(String type,String mobile,String content,DefaultAsyncCallback callback){
		// Sends no identity, so the contact number must come from the caller.
		RequestParams par = new RequestParams();
		par.put("type", type);
		par.put("mobile", mobile);
		par.put("content", content);
		System.out.println("---------意见反馈par："+par);
		client.post("http://www.mall.example/?/app/home/feedback", par, callback);
	}
	
	//服务协议
	public void  loadServiceContract(DefaultAsyncCallback callback){
		client.post("http://www.mall.example/?/app/home/service", callback);
	}
	/*************************************	心愿清单************************************************/

	//心愿清单列表
	public void loadWishList(int p,DefaultAsyncCallback callback){
		// The wish-list page is sent as string "p" with the session identity.
		RequestParams par= new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("p",String.valueOf(p));
		System.out.println("---------心愿清单par："+par);
		client.post("http://www.mall.example/?/app/home/wish", par, callback);
		
	}
	
	//添加心愿
	public void loadAddWish(String title,String content,DefaultAsyncCallback callback){
		// The title and content are sent with the session identity.
		RequestParams par = new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("code", MyApp.code);
		par.put("title", title);
		par.put("content",content);
		System.out.println("---------添加心愿par："+par);
		client.post("http://www.mall.example/?/app/home/addwish", par, callback);
	}
	
	
	/**************************************计算详情提示**********************************/
	public void loadComputeDetailTishi(DefaultAsyncCallbackShare callback){
		// Posts an empty form; this tishi endpoint is a different one from the tishi endpoint used
		// by LoadSignOnVlaue.
		RequestParams par = new RequestParams();
		System.out.println("-----------计算详情提示par ："+par);
		client.post("http://www.mall.example/?/app/mobile/tishi", par, callback);
	}
	/**
	 * 商品分享
	 */
	public void loadShare(String sid,DefaultAsyncCallback callback){
		// Sends the product id as "sid" with the uid only.
		RequestParams par=new RequestParams();
		par.put("yhid", MyApp.uid);
		par.put("sid", sid);
		System.out.println("---------商品详情分享par："+par);
		client.post("http://www.mall.example/?/app/home/detaile_share", par, callback);
	}
	
}
