/*
 * Contract for an evaluation form. The presenter loads phone data, opens pickers that fill a
 * CommonItemView, submits an EvaluateRequest and checks authentication status for it. Its methods
 * are package-private, so implementations must live in this package.
 */
package com.zaldavia.xdy.mainhome.evaluate;

import com.zaldavia.xdy.util.base.BasePresenter;
import com.zaldavia.xdy.util.base.BaseView;
import com.zaldavia.xdy.util.network.response.EvaluateRequest;
import com.zaldavia.xdy.util.view.CommonItemView;

public interface EvaluateContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void initPhoneData();

        abstract void showPickerDialog(CommonItemView commonItemView, int type);

        abstract void showPhonePicker(CommonItemView commonItemView, String phText);

        abstract void submitEvaluate(EvaluateRequest request);

        abstract void checkAuthStatus(EvaluateRequest request);
    }
}
