package com.zaldavia.xdy.mine.coupon;

import android.app.Activity;

/**
 * 优惠券
 */
public class CouponActivity extends Activity {
}
