// Stand-in for TakePhoto's base screen (com.jph.takephoto.app.TakePhotoActivity).
// Like the real one it is a plain Activity that sets no content view and receives the picks in
// takeSuccess / takeFail / takeCancel (which do nothing here; subclasses override them). Differs:
// no camera, gallery or crop screen is started, so it has no onActivityResult routing and no
// saved state; see TakePhotoImpl for where the picked file comes from.
package com.jph.takephoto.app;

import android.app.Activity;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
