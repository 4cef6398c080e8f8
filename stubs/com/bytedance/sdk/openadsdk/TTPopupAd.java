// Stand-in for a pop-up ad shown in a dialog; onClose runs once when it closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTPopupAd {

    void show(Activity activity, Runnable onClose);
}
