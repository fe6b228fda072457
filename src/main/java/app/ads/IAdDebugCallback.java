package app.ads;

import android.os.IInterface;
import signals.SignalData;
import wrapper.ValueWrapper;

/**
 * Binder callback interface; the shown methods all take their subject wrapped in a ValueWrapper.
 */
public interface IAdDebugCallback extends IInterface {
	void onAdEvent(ValueWrapper value);

	boolean isEventAllowed(ValueWrapper value, String uri, String initiator);

	boolean shouldRender(ValueWrapper slot, SignalData data);
}
