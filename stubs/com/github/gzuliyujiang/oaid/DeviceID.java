// Stand-in for the OAID library (not served by any registry here). The OAID comes from a phone
// maker's identifier service; this host has none, so every request reports an error, at once.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device"));
    }
}
