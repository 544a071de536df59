package com.garralio.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garralio.app.NetConfig;
import com.garralio.bean.JUPayInfos;
import com.garralio.bean.JURolerInfo;
import com.garralio.bean.JUUserInfo;
import com.garralio.config.AppConfig;
import com.garralio.listener.JUExitListener;
import com.garralio.listener.JUInitListener;
import com.garralio.listener.JULoginListener;
import com.garralio.listener.JULogoutListener;
import com.garralio.listener.JUPayListener;
import com.garralio.listener.SDKInterface;
import com.garralio.pay.activity.GarraLioPayActivity;
import com.garralio.utils.GARRALIOGetPaySignUtils;
import com.garralio.utils.GARRALIOLoginResultTokenUtils;
import com.garralio.utils.MD5Utils;
import com.garralio.utils.MyLog;
import com.garralio.utils.NetWorkIsUseUtils;
import com.garralio.utils.ReportUseInfoUtils;
import com.garralio.utils.TaskUtils;
import com.garralio.utils.ToastUtils;
import com.garralio.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields hold state across calls, so a flag set in one entry point (such as isSwitch in
 * the account center) changes what a later login reports.
 */
public class Matrix implements SDKInterface {

	/**
	 * Used as the tag for MyLog calls; submitExtraData passes its own labels instead.
	 */
	public static final String TAG = Matrix.class.getSimpleName(); // 设置tag标签
	// 单例模式实现
	private boolean isInit = false;
	/**
	 * Set true by either login button's token success and cleared by both logout options and by
	 * exit; showAccountCenter refuses to open while it is false.
	 */
	private boolean isloginSuccess = false; // 是否登录成功
	/**
	 * Set true only by the account center's switch-and-login button; each later login success then
	 * marks loginType "1", and only logout or exit set it back to false.
	 */
	boolean isSwitch = false;
	/**
	 * Replaced with a new JUUserInfo on every successful token, so the listener never gets the
	 * previous object back.
	 */
	private JUUserInfo loginInfo;
	/**
	 * Rebuilt from scratch on each pay call before it is sent.
	 */
	private List<NameValuePair> params;
	private JUInitListener juInitListener;
	private Activity initActivity;

	/**
	 * Holder-class idiom: the JVM creates the instance once, when Singleton is first loaded on the
	 * first call here.
	 */
	public static Matrix getInstance() {
		return Singleton.instance;
	}

	private static class Singleton {
		/**
		 * Created without arguments; activities and listeners are attached later by init and
		 * login.
		 */
		private static Matrix instance = new Matrix();
	}

	/**
	 * 1.项目入口初始化 （在Activity onCreate里调用Init） 接口名： init 说明： 项目在Activity
	 * onCreate里，调用JUSDK init
	 * 
	 * 如果init错误，就立马回调onFail() 如果没有错误，立即回调onSucces()
	 */
	private JURolerInfo roleInfo = null;

	@Override
	public void init(Activity activity, JUInitListener initListener) {
		// The activity and listener are kept in fields so the rest of init can use them.
		initActivity = activity;
		juInitListener = initListener;
		// 此处可获取游戏MetaData里信息
		AppConfig.GAMEID = Utils.getIntMetaData(initActivity, "HI_GAMEID")
				+ "";
		// These metadata reads run before the network check, so AppConfig holds the game id, key
		// and screen value even when init ends in onFail. GAMEID is an int made into a String by
		// appending "".
		AppConfig.GAMEKEY = Utils.getStrMetaData(initActivity, "HI_GAMEKEY");
		AppConfig.GAMESCREEN = Utils.getIntMetaData(initActivity,
				"GAMESCREEN");
		//如果网络未链接则不执行操作
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			// After onFail, isInit stays false and nothing is retried; the game must call init
			// again.
			juInitListener.onFail(); 
			return;
		}
		//默认初始化成功
		// isInit is set only here, so an init that reported onFail keeps login behind its guard.
		isInit = true;
		// The success callback runs before the usage report is sent, so the game goes on whether
		// or not the report works.
		juInitListener.onSuccess();
		MyLog.d(TAG, "garralio->调用init()->已给初始化成功回调", MyLog.getLine());
		// 数据上报
		ReportUseInfoUtils.ReportUseInfo(activity,
				NetConfig.CHANNELNAME, AppConfig.tokenKey,
				AppConfig.USERINIT, NetConfig.UNION_ID, roleInfo);
	}

	/**
	 * 2.SDK登录 接口名： login 说明： 项目登录
	 * 
	 * login成功，会回调onSuccess() 如果login过程失败，则回调onLoginFailed() 中途
	 * 点击取消login，则回调onLoginCancel()
	 */
	private static String uid = ""; // 用户的userid
	/**
	 * Stored by login and reused by logout's SDK-side switch and by both account center buttons.
	 */
	private JULoginListener juLoginListener;
	/**
	 * Also the context for the toasts shown by logout and the account center, whichever activity
	 * those calls were given.
	 */
	private Activity loginActivity;
	/** 登录*/
	@SuppressLint("NewApi")
	@Override
	public void login(Activity activity, JULoginListener loginListener) {
		MyLog.d(TAG, "garralio->调用login()", MyLog.getLine());
		// The listener is stored before the checks, so it is replaced even when this call returns
		// early.
		loginActivity = activity;
		juLoginListener = loginListener;
		//判断网络是否连接
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			// Returns with no listener callback; the game hears nothing from this login attempt.
			return;
		}
		//如果未初始化成功 则不执行以下代码
		if(!isInit){
			// Also returns with no callback when init never succeeded.
			Toast.makeText(loginActivity, "游戏初始化启动失败，请您重启游戏！",
					Toast.LENGTH_SHORT).show();
				return;
		}
		// The positive button cancels, the negative button logs in account one and the neutral
		// button logs in account two.
		Dialog alertDialog = new AlertDialog.Builder(activity)
		.setTitle("JUSDK模拟登录界面")
				.setMessage("【强调】账号一和账号二登录，应该对应不同的游戏角色")
				.setPositiveButton("取消登录", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel reports onLoginCancel and changes no login state.
						juLoginListener.onLoginCancel();
						
					}
				})
				.setNegativeButton("账号一登录", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Map<String, String> data = new HashMap<String, String>();
								// The guid is the current time in milliseconds, so each press of
								// this button sends a new guid.
								data.put("guid",System.currentTimeMillis() + "");
								// The token request is asynchronous; the result comes back through
								// onSuccess or onFailed below.
								GARRALIOLoginResultTokenUtils.LoginResultToken(
										loginActivity, NetConfig.UNION_ID, data,
										AppConfig.VersionNum,
										new GARRALIOLoginResultTokenUtils.ResponseTokenListener() {
									
									public void onSuccess(String token) {
										// token回调在此进行处理
										loginInfo = new JUUserInfo();
										loginInfo.setToken(token);
										// Only a login started from the account center's
										// switch-and-login button reaches here with isSwitch true.
										if (isSwitch) {
											loginInfo.setLoginType("1");
										}
										isloginSuccess = true;
										// The token is also stored globally because the usage
										// reports in exit and submitExtraData send
										// AppConfig.tokenKey.
										AppConfig.tokenKey=token;
										// The game is told before the report is sent.
										juLoginListener.onSuccess(loginInfo);
										MyLog.d(TAG,
												"garralio->juLoginListener.onSuccess | JUUserInfo : "+loginInfo.toString(),
												MyLog.getLine());
												// roleInfo is not assigned anywhere in this class,
												// so this report passes it as null.
												ReportUseInfoUtils.ReportUseInfo(
														loginActivity,
														NetConfig.CHANNELNAME,
														AppConfig.tokenKey,
														AppConfig.SDK_LOGINGAME,
														NetConfig.UNION_ID, roleInfo);
											}
										
										@Override
										public void onFailed(String failMsg) {
											// 回调失败
											juLoginListener.onLoginFailed(failMsg);
	
										}
									});
						
						
							}
						})
				.setNeutralButton("账号二登录", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Map<String, String> data = new HashMap<String, String>();
								// Unlike account one, this guid is fixed, so each press asks for
								// the same test identity.
								data.put("guid", "test_account_2");
								GARRALIOLoginResultTokenUtils.LoginResultToken(
										loginActivity, NetConfig.UNION_ID, data,
										AppConfig.VersionNum,
										new GARRALIOLoginResultTokenUtils.ResponseTokenListener() {
									
									// Same handling as account one: new user info, loginType "1"
									// when isSwitch is set, flag and global token set, then the
									// listener and the report.
									public void onSuccess(String token) {
										loginInfo = new JUUserInfo();
										loginInfo.setToken(token);
										if (isSwitch) {
											loginInfo.setLoginType("1");
										}
										isloginSuccess = true;
										AppConfig.tokenKey=token;
										juLoginListener.onSuccess(loginInfo);
										MyLog.d(TAG,
												"garralio->juLoginListener.onSuccess | JUUserInfo : "+loginInfo.toString(),
												MyLog.getLine());
												ReportUseInfoUtils.ReportUseInfo(
														loginActivity,
														NetConfig.CHANNELNAME,
														AppConfig.tokenKey,
														AppConfig.SDK_LOGINGAME,
														NetConfig.UNION_ID, roleInfo);
											}
	
									@Override
									public void onFailed(String failMsg) {
										// 回调失败
										juLoginListener.onLoginFailed(failMsg);
									}
								});
							}
						})
				.create();
   alertDialog.show();
	}


	/**
	 * Static and public, and replaced on every pay call; the reply handler reads it when the reply
	 * arrives, so a second pay before that reply moves the first order's callbacks to the newer
	 * listener.
	 */
	public static JUPayListener juPayListener;

	/**
	 * 3.SDK支付 接口名：pay 说明：充值支付 订单验证通过后弹出模拟充值界面，确定则打开支付页面
	 * 如果订单验证失败，则调用onFail 点击取消，则回调onCancel
	 */
	private static String orderId ; //商品创建的订单号
	@Override
	public void pay(final Activity activity, final JUPayInfos payInfo,
			 JUPayListener payListener) {
		MyLog.d(TAG, "jusdk->调用pay()", MyLog.getLine());
		//判断网络是否连接
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			// Returns without any JUPayListener callback.
			return;
		}
	
		// Stored only after the network check, so a call that fails that check leaves the previous
		// listener in place.
		juPayListener = payListener;
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", payInfo.getUid()));
		// money and product_price both come from getProPrice.
		params.add(new BasicNameValuePair("money", String.valueOf(payInfo.getProPrice())));
		params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
		params.add(new BasicNameValuePair("union_id", NetConfig.UNION_ID));// 渠道id;
		params.add(new BasicNameValuePair("product_id", payInfo.getProId()));
		params.add(new BasicNameValuePair("product_name", payInfo.getProName()));
		params.add(new BasicNameValuePair("product_desc", payInfo.getProDes()));
		params.add(new BasicNameValuePair("product_number", String.valueOf(payInfo
				.getProAmount())));
		params.add(new BasicNameValuePair("order_id", payInfo.getOrderId()));
		params.add(new BasicNameValuePair("product_price", String.valueOf(payInfo.getProPrice())));
		params.add(new BasicNameValuePair("notify_url", payInfo.getNotifyUrl()));
		// user_extend is sent only when the extend value is non-null and non-empty.
		if (payInfo.getExtend() != null && !payInfo.getExtend().equals("")) {
			params.add(new BasicNameValuePair("user_extend", payInfo.getExtend()));
		}
		// Writes the shared NetConfig.PayUrl, so the new URL stays in effect for later pay calls
		// too, even ones that do not send "1".
		if ("1".equals(payInfo.getComfrom())) {
			NetConfig.PayUrl = AppConfig.PayUrl;
		}
		params.add(new BasicNameValuePair("server_id", payInfo.getServerId()));
		// The sign is built from payInfo and the union id, not from the params list, and then
		// MD5-hashed.
		params.add(new BasicNameValuePair("sign", MD5Utils
				.MD5(GARRALIOGetPaySignUtils.getPaySign(payInfo, NetConfig.UNION_ID))));
		// run() starts the request; onPostExecute gets the reply text.
		new TaskUtils(activity, NetConfig.PayUrl, params, true, "支付参数验证中...") {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				MyLog.e(TAG, "garralio-> result= " + result, MyLog.getLine());
				// An empty reply shows a toast and calls onFail("fail").
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(activity, "订单验证参数为空！", Toast.LENGTH_SHORT)
							.show();
					juPayListener.onFail("fail");
					return;
				} else {
					try {
						JSONObject json = new JSONObject(result);
						// getString throws JSONException when "code" is missing, which leads to
						// the catch below and onFail.
						String code = json.getString("code");
						
						// Only the code "0" counts as a valid order; any other code shows a toast
						// and calls onFail("fail").
						if ("0".equals(code)) {
							JSONObject data = json.getJSONObject("data");
							
							orderId = data.getString("order_id");
							// 充值面额
							final String price = data.getString("money");
							// The message calls getGameRolerInfo() three times, so payInfo must
							// carry non-null role info, or building the dialog throws before it is
							// shown.
							Dialog alertDialog = new AlertDialog.Builder(
							activity)
							.setTitle("JUSDK模拟充值界面")
							.setMessage(
							"充值金额:"
							+ price
							+ "\n\r商品名称："
							+ payInfo.getProName()
							+ "\n\r商品数量："
							+ payInfo.getProAmount()
							+ "\n\r商品ID："
							+ payInfo.getProId()
							+ "\n\r兑换比列："
							+ payInfo.getExchangeRate()
							+ "\n\rServerId："
							+ payInfo.getServerId()
							+ "\n\rServerName："
							+ payInfo.getServerName()
							+ "\n\r游戏货币名称："
							+ payInfo.getGameMoneyName()
							+ "\n\r角色等级："
							+ payInfo.getGameRolerInfo()
							.getRole_Grade()
							+ "\n\r角色id："
							+ payInfo.getGameRolerInfo()
							.getRole_Id()
							+ "\n\r角色名称："
							+ payInfo.getGameRolerInfo()
							.getRole_Name()
							+ "\n\ruid："
							+ payInfo.getUid()
							)
							.setPositiveButton(
							"确定",
							new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
							// Confirm only opens GarraLioPayActivity with the amount and order id;
							// no JUPayListener method is called in this branch.
							Intent intent = new Intent(
							activity,
							GarraLioPayActivity.class);
									intent.putExtra(GarraLioPayActivity.INTENT_BUNDLE_DATA_MONEY, price);
									intent.putExtra(GarraLioPayActivity.INTENT_BUNDLE_DATA_ORDER_ID, orderId);
									activity.startActivity(intent);
									}
									})
									.setNegativeButton(
									"取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Cancel calls onCancel and leaves orderId set.
											juPayListener.onCancel();

										}
									}).create();
							alertDialog.show();
						} else {
							Toast.makeText(activity, "订单验证参数有误！",
									Toast.LENGTH_SHORT).show();
							juPayListener.onFail("fail");
						}
					} catch (JSONException e) {
						// A malformed reply is printed and calls onFail("fail").
						e.printStackTrace();
						juPayListener.onFail("fail");
					}
				}
			}
		}.run();
	}

	private static boolean guidType = false;
	/**
	 * Static, and replaced on each logout call that passes the network check.
	 */
	private static JULogoutListener juLogoutListener;

	/**
	 * 4.SDK账号切换 接口名：logout 说明：账号切换
	 * 
	 * 游戏方切换回调onSuccess()，SDK自带切换账号回调onLogoutSuccess()
	 */
	@Override
	public void logout(final Activity activity, JULogoutListener logoutListener) {
		MyLog.d(TAG, "garralio->调用logout()", MyLog.getLine());
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			// Returns with no callback to either listener.
			return;
		}
		juLogoutListener = logoutListener;
		// The positive button reports to the logout listener; the neutral button reports to the
		// login listener stored by the last login.
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("确定切换账号?")
				.setMessage(
						"1.游戏方切换账号，是指游戏内【切换账号】按钮，调用SDK的logout接口 \n\r"
								+ "2.SDK悬浮窗内切换，是指SDK本身自带的切换账号入口；回调onLogoutSuccess")
				.setPositiveButton("游戏方切换", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Clears both login flags, so the account center stays closed until the
						// next login succeeds.
						isloginSuccess = false;
						isSwitch = false;
						juLogoutListener.onSuccess();
						ToastUtils.showToast(loginActivity, "游戏方切换回调 -> onSuccess");
					}
				})
				.setNeutralButton("SDK自带切换账号", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								isloginSuccess = false;
								isSwitch = false;
								// Relies on the login listener stored by an earlier login call.
								juLoginListener.onLogoutSuccess();
								ToastUtils.showToast(loginActivity, "SDK内切换回调 -> onLogoutSuccess");
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
									// Cancel only closes the dialog; no listener is called and no
									// flag changes.
									dialog.cancel();
							}
				}).create();
		alertDialog.show();
	}

	/**
	 * 5.SDK退出 接口名：exit 说明：退出游戏
	 * 
	 * 确认退出后上报数据并回调onExit()，由游戏进行退出游戏或者销毁操作
	 */
	private static JUExitListener juExitListener;

	@Override
	public void exit(final Activity activity, JUExitListener exitListener) {
		MyLog.d(TAG, "jusdk->调用exit()", MyLog.getLine());
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		juExitListener = exitListener;
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("确定退出游戏?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The flags are cleared and the exit report is sent before onExit,
								// so the report is queued before the game closes.
								isloginSuccess = false;
								isSwitch = false;
								ReportUseInfoUtils.ReportUseInfo(activity, NetConfig.CHANNELNAME, AppConfig.tokenKey, AppConfig.EXITGAME, NetConfig.UNION_ID, roleInfo);//退出游戏
								juExitListener.onExit();
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancel leaves the game running and calls no listener.
								dialog.cancel();
							}
						}).create();
		alertDialog.show();
	}

	

	/**
	 * 6.显示用户中心 提供一个按钮入口给渠道通知SDK用户中心的显示
	 */
	@Override
	public void showAccountCenter(final Activity activity) {
		MyLog.d(TAG, "garralio->调用showAccountCenter()", MyLog.getLine());
		if (NetWorkIsUseUtils.isNetworkAvailable(activity) == false) {
			Toast.makeText(activity, "网络连接失败，请检查网络配置!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Open only after a successful login that no logout or exit has since cleared.
		if (!isloginSuccess) {
			ToastUtils.showToast(activity, "小主，请先登录");
			return;
		}
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("用户中心模拟界面")
				.setMessage(
						"1.切换账号，是模拟用户点击SDK[用户中心界面]的[切换账号]功能；返回回调onLogoutSuccess() \n\r2.切换账号+Login，是模拟用户点击SDK[用户中心界面]的[切换账号]功能，SDK内部主动调用了Login接口；返回登录成功的回调，但logintype=1")
				.setPositiveButton("切换账号", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Unlike logout, this reports onLogoutSuccess but leaves isloginSuccess
						// and isSwitch as they are.
						juLoginListener.onLogoutSuccess();
						ToastUtils.showToast(loginActivity, "用户中心切换账号回调 -> onLogoutSuccess");
					}
				})
				.setNegativeButton("切换账号+Login", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// isSwitch is set first so that the next login success marks
								// loginType "1"; login still checks the network and init state and
								// shows its own dialog.
								isSwitch = true;
								login(activity, juLoginListener);
							}
						}).create();
		alertDialog.show();
	}

	/**
	 * 7.用户数据上传 接口名：submitExtraData 说明：用户数据上传 游戏开发者在游戏执行登录成功、
	 * 创建角色、角色升级、退出游戏、切换场景（练级场景变化、游戏场景变化等）的时候都需要上报游戏的当前场景数据给SDK。
	 */

	@Override
	public String getPlatId(Activity activity) {
		// Always the same platform id, whatever the activity.
		return "1";
	}

	@Override
	public boolean IsSupportUserCenter() {
		return true;
	}

	/**
	 * Does nothing, whatever paramsFloat is.
	 */
	@Override
	public void floatApi(Activity activity, boolean paramsFloat) {

	}

	/**
	 * Each lifecycle hook here only writes a log line.
	 */
	@Override
	public void OnStart(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onStart()", MyLog.getLine());
	}

	@Override
	public void OnReStart(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onReStart()", MyLog.getLine());
	}

	@Override
	public void OnResume(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onResume()", MyLog.getLine());
	}

	@Override
	public void OnPause(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onPause()", MyLog.getLine());
	}

	@Override
	public void OnStop(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onStop()", MyLog.getLine());
	}

	@Override
	public void OnDestory(Activity activity) {
		MyLog.d(TAG, "garralio->调用生命周期onDestory()", MyLog.getLine());
	}

	@Override
	public void OnActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		MyLog.d(TAG, "garralio->调用生命周期onActivityResult()", MyLog.getLine());
	}

	@Override
	public void OnNewIntent(Intent intent) {
		MyLog.d(TAG, "garralio->调用生命周期onNewIntent()", MyLog.getLine());
	}
	@Override
	public void submitExtraData(Activity activity, int extra, JURolerInfo infos) {
		// infos.toString() is called before the switch, so infos must not be null for any extra
		// value.
		MyLog.d(TAG, "garralio->submitExtraData："+extra+" |"+infos.toString(), MyLog.getLine());
				// Codes 16, 17 and 18 each send a usage report with the matching AppConfig event
				// and the given role info.
				switch (extra) {
				case 18: 
					ReportUseInfoUtils.ReportUseInfo(activity, NetConfig.CHANNELNAME, AppConfig.tokenKey, AppConfig.CRTEROLE, NetConfig.UNION_ID, infos);//创建角色
					MyLog.e("garralio->数据上报：创建角色",infos.toString(),MyLog.getLine());

					break;
				case 17: //角色升级
					ReportUseInfoUtils.ReportUseInfo(activity, NetConfig.CHANNELNAME, AppConfig.tokenKey, AppConfig.ROLETOUPGRADE, NetConfig.UNION_ID, infos);//角色升级
					MyLog.e("garralio->数据上报：角色升级",infos.toString(),MyLog.getLine());

					break;
				case 16: //游戏选择直接进入游戏
					ReportUseInfoUtils.ReportUseInfo(activity, NetConfig.CHANNELNAME, AppConfig.tokenKey, AppConfig.LOGINGAME, NetConfig.UNION_ID, infos);//角色选择
					MyLog.e("garralio->数据上报：进入游戏",infos.toString(),MyLog.getLine());

					break;
				case 19: //退出账号或者退出游戏
					// Code 19 is only logged; it sends no report, unlike exit, which sends its
					// own.
					MyLog.e("garralio->数据上报：退出游戏",infos.toString(),MyLog.getLine());
					break;

				// Any other extra value is ignored without a log line.
				default:
					break;
				}
			
	}
}
