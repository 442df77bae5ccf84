// Stand-in for com.mylhyl.acp.AcpListener (runtime-permission library, not available here).
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
