// Stand-in for the QR scanner screen (io.github.xudaojie.qrcodelib.CaptureActivity).
// Differs from the real one: there is no camera, nothing is shown and nothing is decoded. On
// create it finishes at once: RESULT_OK with String extra "result" = the system property
// stubs.qrcode when that is set, else RESULT_CANCELED.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("stubs.qrcode");
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", code));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
