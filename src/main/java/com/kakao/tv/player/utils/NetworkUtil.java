/*
 * Classifies connectivity as WiFi, mobile or error by querying ConnectivityManager on every call,
 * with WiFi taking priority. isError and is3G4G are thin checks over that result, and the class
 * also holds connection-type strings and negative error code constants.
 */
package com.kakao.tv.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @class NetworkUtil
 *  
 * @desc  네트워크의 상태를 알 수 있다. 3G4G 와 WIFI 와 ERROR 를 구할 수 있으며 각각을 함수를 통해서 판별 할 수 있다.
 *  
 */
public class NetworkUtil {

	public enum NETWORK_STATUS {
		/**
		 * UNVALID is never returned by getNetworkStatus.
		 */
		_3G4G, WIFI, ERROR, UNVALID
	};

	/**
	 * @return @NETWORK_STATUS
	 * @param context
	 *            Activity 나 Application -> context
	 *            WIFI, 모바일(WiMax 포함) 연결 상태를 확인하여 return
	 */
	public static NETWORK_STATUS getNetworkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi_info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean mobileAvailable = false;
		boolean mobileConnect = false;
		boolean wifiAvailable = false;
		boolean wifiConnect = false;

		// Each network type counts only when its info exists and reports both
		// isConnectedOrConnecting and isAvailable; a missing type leaves both of its flags false.
		if (info != null) {
			mobileAvailable = info.isConnectedOrConnecting();
			mobileConnect = info.isAvailable();
		}
		if (wifi_info != null) {
			wifiAvailable = wifi_info.isConnectedOrConnecting();
			wifiConnect = wifi_info.isAvailable();
		}

		boolean wimaxAvailable = false;
		boolean wimaxConnect = false;
		final int TYPE_WIMAX = 6;
		try {
			// WiMax is looked up by its raw type number, and any exception here is swallowed,
			// leaving WiMax counted as absent.
			NetworkInfo WiMax = manager.getNetworkInfo(TYPE_WIMAX); // WiMax
			if (WiMax != null) {
				wimaxAvailable = manager.getNetworkInfo(TYPE_WIMAX).isConnectedOrConnecting();
				wimaxConnect = manager.getNetworkInfo(TYPE_WIMAX).isAvailable();
			}
		} catch (Exception e) {
		}

		// WiFi wins when both it and mobile are up, and WiMax is folded into the mobile result.
		if (wifiAvailable && wifiConnect) {
			return NETWORK_STATUS.WIFI;
		} else if ((mobileAvailable && mobileConnect) || (wimaxAvailable && wimaxConnect)) {
			return NETWORK_STATUS._3G4G;
		} else {
			return NETWORK_STATUS.ERROR;
		}
	}

	public static final String CONNECTION_TYPE_WIFI = "wifi";
	public static final String CONNECTION_TYPE_MOBILE = "wwan";

	public static boolean isError(Context context) {
		// Each check recomputes the status, so two checks in a row may see different networks.
		return getNetworkStatus(context) == NETWORK_STATUS.ERROR;
	}

	public static boolean is3G4G(Context context) {
		return getNetworkStatus(context) == NETWORK_STATUS._3G4G;
	}

  /**
   * Distinct negative codes, one per named failure kind, running from -1 down to -15.
   */
  public final static int ERROR_UNKNOWN = -1;
  public final static int ERROR_HOST_LOOKUP = -2;
  public final static int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
  public final static int ERROR_AUTHENTICATION = -4;
  public final static int ERROR_PROXY_AUTHENTICATION = -5;
  public final static int ERROR_ConNECT = -6;
  public final static int ERROR_IO = -7;
  public final static int ERROR_TIMEOUT = -8;
  public final static int ERROR_REDIRECT_LOOP = -9;
  public final static int ERROR_UNSUPPORTED_SCHEME = -10;
  public final static int ERROR_FAILED_SSL_HANDSHAKE = -11;
  public final static int ERROR_BAD_URL = -12;
  public final static int ERROR_FILE = -13;
  public final static int ERROR_FILE_NOT_FOUND = -14;
  public final static int ERROR_TOO_MANY_REQUESTS = -15;

}
