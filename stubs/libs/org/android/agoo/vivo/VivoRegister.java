// Stand-in for the Umeng vivo push channel (org.android.agoo.vivo): there is no vendor channel here.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
