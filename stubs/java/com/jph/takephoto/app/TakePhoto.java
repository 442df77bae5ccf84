// Stand-in for TakePhoto's picker interface (com.jph.takephoto.app.TakePhoto).
// Differs from the real one: only the two picks PhotoUtil uses, without crop or compress
// options, plus the result listener. There is no camera or gallery here: the implementation
// (TakePhotoImpl) hands over the file named by the system property stubs.photo, else cancels.
package com.jph.takephoto.app;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    void onPickFromCapture();

    void onPickFromGallery();

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
