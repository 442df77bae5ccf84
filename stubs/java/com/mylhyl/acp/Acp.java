// Stand-in for com.mylhyl.acp.Acp (runtime-permission library, not available here). request()
// checks the permissions with ContextCompat.checkSelfPermission: all granted -> onGranted() at
// once; otherwise it starts AcpActivity (transparent, must be in the manifest), which asks the
// system for the missing ones and reports onGranted() or onDenied(the still-denied ones) here.
// Unlike the original there is no rationale dialog and no offer to open the settings screen;
// a request made while another is pending replaces it.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static AcpListener sPendingListener;

    private final Context mContext;

    private Acp(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        sPendingListener = listener;
        Intent intent = new Intent(mContext, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    static void onResult(List<String> denied) {
        AcpListener listener = sPendingListener;
        sPendingListener = null;
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
