/*
 * Declares the photo-upload contract: a view with no extra callbacks, and a presenter whose
 * startSubmit takes three bitmaps to submit together.
 */
package com.zaldavia.xdy.loan.uploadphoto;

import android.graphics.Bitmap;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface UploadPhotoContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void startSubmit(Bitmap picOne, Bitmap picTwo, Bitmap picThree);

    }
}
