/*
 * Defines what the phone authorization presenter may read from or change on its screen: code
 * inputs, code rows and closing. Also declares the presenter's entry points for setup, submission
 * and stopping the status poll.
 */
package com.zaldavia.xdy.auth.phone;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface PhoneAuthActivityContract {
    interface View extends BaseView {

        String getPicStr();

        String getAuthCode();

        void showRlCode();

        void cleanCodeEdt();

        void imageCodeResponse(String authCode);

        void finishActivity();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initWaitDialog();

        public abstract void phoneAuth(String phones, String pwds);

        public abstract void cancelPoll();

    }
}
