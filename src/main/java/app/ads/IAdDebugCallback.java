/*
 * Android IInterface callback that receives wrapped ad events and answers yes/no questions about
 * URI events and slot rendering.
 */
package app.ads;

import android.os.IInterface;
import signals.SignalData;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAdDebugCallback extends IInterface {
	void onAdEvent(IObjectWrapper value);

	boolean isEventAllowed(IObjectWrapper value, String uri, String initiator);

	boolean shouldRender(IObjectWrapper slot, SignalData data);
}
