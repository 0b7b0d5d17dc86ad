package com.zaldavia.xdy.loan.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.offer.PhoneOfferActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

public class PhoneDetectionActivityTest extends AppTestCase {

    @Test
    public void asksPermissionsCountsToFullThenOpensTheOffer() throws Exception {
        PhoneDetectionActivity detection = start(PhoneDetectionActivity.class, null);
        // Permissions are asked as the screen starts.
        assertTrue(Arrays.asList(shadowOf(detection).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        TextView progress = detection.findViewById(R.id.tv_progress);

        // Back does nothing while the detection runs.
        detection.onBackPressed();
        assertFalse(detection.isFinishing());

        // 3000 ms of looper time runs the progress to 100% and opens the offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("100%", progress.getText().toString());
        assertEquals(PhoneOfferActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(detection.isFinishing());
    }
}
