package com.zaldavia.xdy.mainhome.mine;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;
import com.zaldavia.xdy.util.network.response.ProfileResponse;

/**
 * Pairs the "mine" presenter and view.
 */
public interface MineFragmentContact {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUserProfile();

        public abstract void getUnreadMsgCount();

        /**
         * The result picks which pay-password screen opens.
         */
        public abstract void checkPayPwdIsExist();

        /**
         * Opens the evaluation detail, or shows a toast when there is no record.
         */
        public abstract void getMyEvaluate();
    }

    interface View extends BaseView {

        void setUserProfile(ProfileResponse data);

        void setUnreadMsg(int unreadMsgCount);
    }

}
