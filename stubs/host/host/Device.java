/*
 * The device's side that Robolectric leaves out: a connected network whose type has a name, as
 * on a phone (the app compares the type names, which Robolectric leaves null).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

public final class Device {
	private Device() {
	}

	/** Gives the device a connected mobile network and a disconnected Wi-Fi, both named. */
	public static void connectNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = named(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED), "MOBILE");
		NetworkInfo wifi = named(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED), "WIFI");
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(manager).setActiveNetworkInfo(mobile);
	}

	private static NetworkInfo named(NetworkInfo info, String typeName) {
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}
}
