/*
 * Presenter for the detection screen; it adds nothing to its contract.
 */
package com.zaldavia.xdy.loan.detection;

public class PhoneDetectionPresenter extends PhoneDetectionConstract.Presenter {
}
