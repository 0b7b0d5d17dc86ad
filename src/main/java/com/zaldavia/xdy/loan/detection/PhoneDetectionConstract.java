/*
 * Declares the empty view and presenter pair for the phone detection screen.
 */
package com.zaldavia.xdy.loan.detection;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;

public interface PhoneDetectionConstract {
    interface  View extends BaseView{

    }
    abstract class  Presenter extends BasePresenter<View>{

    }
}
