// Stand-in for TakePhoto's implementation (com.jph.takephoto.app.TakePhotoImpl).
// Differs from the real one: it starts no camera, gallery or crop screen. Each pick posts to the
// main thread either takeSuccess with the image file named by the system property stubs.photo
// (used as it is: not copied, cropped or compressed), or takeCancel when that property is unset.
package com.jph.takephoto.app;

import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

public class TakePhotoImpl implements TakePhoto {
    private final TakeResultListener listener;

    public TakePhotoImpl(TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture() {
        deliver();
    }

    @Override
    public void onPickFromGallery() {
        deliver();
    }

    private void deliver() {
        final String path = System.getProperty("stubs.photo");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    listener.takeSuccess(new TResult(new TImage(path)));
                } else {
                    listener.takeCancel();
                }
            }
        });
    }
}
