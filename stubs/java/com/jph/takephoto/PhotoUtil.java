// Stand-in for the TakePhoto helper the app calls (com.jph.takephoto.PhotoUtil): it starts a
// camera shot or a gallery pick through the given TakePhoto; the result comes back through the
// TakePhotoActivity callbacks.
// Differs from the real helper: the crop, compress, size and limit settings given to the
// constructors are accepted and not applied (the stand-in TakePhoto hands over the file named by
// stubs.photo as it is).
package com.jph.takephoto;

import android.app.Activity;

import com.jph.takephoto.app.TakePhoto;

public class PhotoUtil {
    private final TakePhoto takePhoto;

    public PhotoUtil(Activity activity, TakePhoto takePhoto, boolean crop, boolean withOwnCrop,
                     int size, int limit) {
        this.takePhoto = takePhoto;
    }

    public PhotoUtil(Activity activity, TakePhoto takePhoto, boolean crop, boolean withOwnCrop,
                     int size, int limit, int aspectX, int aspectY) {
        this(activity, takePhoto, crop, withOwnCrop, size, limit);
    }

    public void takePhotograph() {
        takePhoto.onPickFromCapture();
    }

    public void choosePicture() {
        takePhoto.onPickFromGallery();
    }
}
