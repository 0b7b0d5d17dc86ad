package com.zaldavia.xdy.mine.invite;

import android.app.Activity;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends Activity {
}
